package com.selritor.entity;

/**
 * Profile of a user (user/getUserInfoById): nickname and class.
 */
public class getUserInfoById_bean {
    private String nickName;
    /**
     * There are no setters; both fields stay null when the response omits them.
     */
    private String theClass;

    public String getNickName() {
        return nickName;
    }

    public String getTheClass() {
        return theClass;
    }
}
