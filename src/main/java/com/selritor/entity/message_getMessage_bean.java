/*
 * One full message, read-only: its title, time and body text.
 */
package com.selritor.entity;

/**
 * One message (message/getMessage).
 */
public class message_getMessage_bean {
    private String title;
    private String createTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
