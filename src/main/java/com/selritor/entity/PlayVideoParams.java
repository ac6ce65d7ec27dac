package com.selritor.entity;

import java.io.Serializable;

/**
 * What the video screen plays: the video's URL or local path, its thumbnail and whether it is a
 * local file.
 */
public class PlayVideoParams implements Serializable {
    private String videoUrl;
    private String videoThumbnailUrl;
    /**
     * This decides whether videoUrl is read as a URL or a device path. It defaults to false, so
     * set it for a local file.
     */
    private boolean localVideo;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public boolean isLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }
}
