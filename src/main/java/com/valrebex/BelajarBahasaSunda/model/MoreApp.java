/*
 * Immutable value for one feed entry: an id, a title, an image location that MoreAdapter loads
 * with Glide, and a link that it opens on a tap. The getters return the public final fields.
 */
package com.valrebex.BelajarBahasaSunda.model;

/**
 * One entry of the more-apps feed.
 */
public class MoreApp {
    public final int id;
    public final String title;
    public final String image;
    public final String link;

    public MoreApp(int id, String title, String image, String link) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
