package com.selritor.study.adapter.process;

import java.io.Serializable;

/**
 * One speech under a discussion step of an activity process (the "comments" of a
 * getStudentActivityList item). Serializable because ProcessCommentActivity receives the list
 * through its intent; createTime is text such as "2021-05-03 10:20".
 */
public class Comment implements Serializable {
    /**
     * Only getters: values come from the parsed response, and the app never builds or changes a
     * Comment.
     */
    private String nickName;
    private String profile;
    private String createTime;
    private String content;

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
