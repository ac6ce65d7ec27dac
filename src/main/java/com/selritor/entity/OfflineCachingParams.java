/*
 * Carries the logged-in user's phone for a download; no code here enforces the not-empty rule
 * noted on the field.
 */
package com.selritor.entity;

/**
 * 描述： 下载中的传的实体类
 */

public class OfflineCachingParams {

    private String currentUserPhone;//当前登录用户的账号 不能为空

    public OfflineCachingParams() {
    }

    public String getCurrentUserPhone() {
        return currentUserPhone;
    }

    public void setCurrentUserPhone(String currentUserPhone) {
        this.currentUserPhone = currentUserPhone;
    }
}
