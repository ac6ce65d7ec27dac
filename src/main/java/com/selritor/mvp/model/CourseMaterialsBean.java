/*
 * Describes one recommended material bag, with its cover image and a price kept as a String.
 */
package com.selritor.mvp.model;

/**
 * A material bag recommended for a course (background/courseware/getMaterialBagList).
 */
public class CourseMaterialsBean {
    private String id;
    private String name;
    private String cover;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }
}
