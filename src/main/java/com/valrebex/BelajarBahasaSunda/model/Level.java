/*
 * Immutable pair of a level's title and an int lock value, both fixed once in the constructor.
 */
package com.valrebex.BelajarBahasaSunda.model;

public class Level {

    public final String englishTitle;

    public final int lock;

    public Level(String ls, String l, int i) {
        this.englishTitle = l;

        this.lock = i;
    }

    public String getEnglishTitle() {
        return this.englishTitle;
    }

    public int getlock() {
        return this.lock;
    }

}
