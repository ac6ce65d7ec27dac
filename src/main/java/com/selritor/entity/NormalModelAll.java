package com.selritor.entity;

/**
 * Whole body of a successful image upload, read at the top level: statusCode and imageUrl.
 */
public class NormalModelAll {
    /**
     * This class has no setters, so reflection fills it from the body.
     */
    private int statusCode;
    private String imageUrl;

    public int getStatusCode() {
        return statusCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
