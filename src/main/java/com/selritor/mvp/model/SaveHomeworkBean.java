/*
 * A write-only request body: it has setters but no getters, so its fields are read only by
 * whatever turns it into JSON.
 */
package com.selritor.mvp.model;

/**
 * Body of saveStudentHomework, sent as JSON.
 */
public class SaveHomeworkBean {
    private String homeworkId;
    private String content;

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
