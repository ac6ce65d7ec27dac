/*
 * Mutable body for completing a user's profile. It carries the user's id, avatar URL, nickname,
 * type and sex, each set by the caller before the request. No value is checked here, so a field
 * that is never set stays null.
 */
package com.selritor.entity;

/**
 * Body of user/perfectiUserInformation. Sent as JSON made from the getters.
 */
public class perfectiUserInformation_beawn {
    private String id;
    /**
     * Same name as the only field of UpDataImgBean, the bean for an uploaded image's URL.
     */
    private String imageUrl;
    private String nickName;
    /**
     * Type and sex are free strings; nothing here restricts them to fixed values.
     */
    private String userType;
    private String userSex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
