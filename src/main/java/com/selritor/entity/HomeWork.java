package com.selritor.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Media the student picked for a submission: all of it, and the images and videos apart.
 */
public class HomeWork {
    /**
     * The three lists are set independently; nothing here keeps imageList and videoList in step
     * with mediaList.
     */
    private List<LocalMedia> mediaList;
    private List<LocalMedia> imageList;
    private List<LocalMedia> videoList;

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public List<LocalMedia> getImageList() {
        return imageList;
    }

    public void setImageList(List<LocalMedia> imageList) {
        this.imageList = imageList;
    }

    public List<LocalMedia> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<LocalMedia> videoList) {
        this.videoList = videoList;
    }
}
