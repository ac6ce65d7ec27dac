/*
 * A read-only list entry for a homework, with its id, title and commitNum count, and no setters.
 */
package com.selritor.mvp.model;

/**
 * A homework of a course (getHomeworkList).
 */
public class WorkListBean {
    private String id;
    private String title;
    private int commitNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCommitNum() {
        return commitNum;
    }
}
