/*
 * Wraps the grade the server created; only its id is kept.
 */
package com.selritor.mvp.model;

/**
 * The grade just added (grades/add.htm).
 */
public class GradesAddModel {
    private GradeViewBean gradeView;

    public GradeViewBean getGradeView() {
        return gradeView;
    }

    public static class GradeViewBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
