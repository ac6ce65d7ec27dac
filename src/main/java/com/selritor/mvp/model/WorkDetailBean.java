/*
 * A read-only record of one homework: the titles of the homework and its course, the body, and
 * commitNum as an int count.
 */
package com.selritor.mvp.model;

/**
 * A homework (getHomeworkDetail); content is HTML.
 */
public class WorkDetailBean {
    private String homeworkTitle;
    private String courseTitle;
    private String content;
    private int commitNum;

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getContent() {
        return content;
    }

    public int getCommitNum() {
        return commitNum;
    }
}
