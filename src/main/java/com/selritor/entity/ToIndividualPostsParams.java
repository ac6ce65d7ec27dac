/*
 * Holds the three values that identify whose posts a screen should show. Because it is
 * Serializable, one instance can be handed to another screen as a single Intent or Bundle extra.
 * No setter checks its value, so a field that is never set stays null.
 */
package com.selritor.entity;

import java.io.Serializable;

/**
 * Whose posts to show: the user's id, nickname and avatar.
 */
public class ToIndividualPostsParams implements Serializable {
    private String userId;
    private String nickName;
    private String headUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
