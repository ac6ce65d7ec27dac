package com.selritor.mvp.model;

/**
 * A grade to filter courseware by (background/courseware/getGrade).
 */
public class CourseGradeListBean {
    /**
     * The same id and name shape as CourseSubjectListBean, yet a separate type.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
