/*
 * Maps a video path to an encryption flag. Its accessors use the JavaBean boolean property name
 * encryption, not isEncryption.
 */
package com.selritor.entity;

/**
 * 视频加密存储表
 */
public class VideoEncryptionBean {
    private String pathAndName;//视频播放地址
    private boolean isEncryption;//此地址对应的视频是否加密

    public String getPathAndName() {
        return pathAndName;
    }

    public void setPathAndName(String pathAndName) {
        this.pathAndName = pathAndName;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public void setEncryption(boolean encryption) {
        isEncryption = encryption;
    }

    /**
     * Prints both fields; a null path appears as the text null.
     */
    @Override
    public String toString() {
        return "VideoEncryptionBean{" +
                "pathAndName='" + pathAndName + '\'' +
                ", isEncryption=" + isEncryption +
                '}';
    }
}
