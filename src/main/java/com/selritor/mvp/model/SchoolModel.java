/*
 * Returns the added school's id and name under schoolView. The wrapper or its bean is null when
 * the response omits them.
 */
package com.selritor.mvp.model;

/**
 * The school just added (schools/add.htm).
 */
public class SchoolModel {
    private SchoolViewBean schoolView;

    public SchoolViewBean getSchoolView() {
        return schoolView;
    }

    public static class SchoolViewBean {
        private String id;
        private String school;

        public String getId() {
            return id;
        }

        public String getSchool() {
            return school;
        }
    }
}
