/*
 * Describes one video file on the device, with the same fields used both for downloaded files and
 * for play history. All fields but thumbPath have setters, and the class holds a decoded Bitmap in
 * memory beside the path to its thumbnail file.
 */
package com.selritor.entity;

import android.graphics.Bitmap;

/**
 * A downloaded or watched video kept on the device: file path, size in bytes, duration, thumbnail,
 * and for the history the user and time it was played.
 */
public class MyVideoBean {
    private String id;
    private String title;
    private String path;
    /**
     * A long, so a file over 2,147,483,647 bytes (the int limit) still fits.
     */
    private long size;
    private long duration;
    /**
     * Has a getter but no setter, so outside code can only read it.
     */
    private String thumbPath;
    /**
     * Holds the image itself rather than a path, so every bean kept in a list keeps its bitmap's
     * memory alive.
     */
    private Bitmap bitmap;
    /**
     * Empty until setCurrentUser is called, as it is with playTime below; a bean that is not part
     * of the history leaves both null.
     */
    private String currentUser;
    private String playTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }
}
