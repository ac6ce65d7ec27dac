package com.selritor.mvp.model;

/**
 * A subject or material type to filter by (getCate, getMaterialBagType).
 */
public class CourseSubjectListBean {
    /**
     * The same id and name pair as CourseGradeListBean.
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
