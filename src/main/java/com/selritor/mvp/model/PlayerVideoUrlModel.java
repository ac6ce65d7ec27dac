package com.selritor.mvp.model;

/**
 * A lesson offered for caching: title, URL and whether it is already cached.
 */
public class PlayerVideoUrlModel {
    private String title;
    private String url;
    /**
     * This is false until setThere is called, so an unset lesson reads as not cached.
     */
    private boolean there;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isThere() {
        return there;
    }

    public void setThere(boolean there) {
        this.there = there;
    }
}
