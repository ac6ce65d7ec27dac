package com.selritor.entity;

/**
 * URL of an uploaded image.
 */
public class UpDataImgBean {
    /**
     * There is no setter, so the field stays null when the response lacks it.
     */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
