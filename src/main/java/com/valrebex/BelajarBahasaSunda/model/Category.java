/*
 * Mutable holder for one category: a numeric id, a display name, an image string, and a list of
 * subcategories that is filled only through setSubCategoryList or the public field.
 */
package com.valrebex.BelajarBahasaSunda.model;

import java.util.ArrayList;

public class Category {
    public int id;
    public String name;
    public String image;
    public ArrayList subCategoryList;

    /**
     * This constructor leaves subCategoryList null until it is set; the no-argument constructor
     * leaves every field at its default.
     */
    public Category(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public Category() {

    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubCategoryList(ArrayList<SubCategory> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }
}
