package com.selritor.entity;

/**
 * Upload token for cloud storage (videos/getToken.htm).
 */
public class QiNiuTokenBean {
    /**
     * This field has no setter, so only parsing fills upToken.
     */
    private String upToken;

    public String getUpToken() {
        return upToken;
    }
}
