/*
 * Holds the grade list as id and name pairs; getCateViews returns the stored list, which stays
 * null if nothing filled it.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * Grades (cates/lists.htm with typeKey grade).
 */
public class ChooseTheGradeModel {
    private List<CateViewsBean> cateViews;

    public List<CateViewsBean> getCateViews() {
        return cateViews;
    }

    public static class CateViewsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
