/*
 * Immutable holder for one article row; text is kept as given, and OpenArticleRunnable passes it
 * on unchanged as the detail extra.
 */
package com.valrebex.BelajarBahasaSunda.TheoryModel;

/**
 * One theory article: a row of the items table (id, title, HTML text, icon).
 */
public class ItemListview {
    public final int id;
    public final String title;
    public final String text;
    public final String icon;

    public ItemListview(int id, String title, String text, String icon) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
