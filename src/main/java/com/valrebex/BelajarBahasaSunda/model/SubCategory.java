/*
 * Mutable holder for one subcategory: an id, a name, an image, the owning category id kept as a
 * String, a level count, and an optional list of Quizplay questions.
 */
package com.valrebex.BelajarBahasaSunda.model;

import java.util.ArrayList;

public class SubCategory {
    public int id;
    public String name;
    public String image, categoryId;
    /**
     * Defaults to 0 when never set.
     */
    public int totalLevel;
    /**
     * Stays null until setQuestionList or a direct assignment; getQuestionList hands back this
     * same list object, so callers share it.
     */
    public ArrayList questionList;

    public String getCategoryId() {
        return categoryId;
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

    public ArrayList<Quizplay>  getQuestionList() {
        return questionList;
    }

    public int getTotalLevel() {
        return totalLevel;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public void setQuestionList(ArrayList<Quizplay> questionList) {
        this.questionList = questionList;
    }

    public void setTotalLevel(int totalLevel) {
        this.totalLevel = totalLevel;
    }
}
