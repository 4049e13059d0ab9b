/*
 * Immutable holder for one category row; the fields are final and public, so the getters and
 * direct field reads give the values set once in the constructor.
 */
package com.valrebex.BelajarBahasaSunda.TheoryModel;

/**
 * One theory category: a row of the categories table (id, name, icon path in the assets).
 */
public class Categorie {
    public final int id;
    public final String name;
    public final String icon;

    public Categorie(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
