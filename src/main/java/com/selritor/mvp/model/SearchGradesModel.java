/*
 * Holds the list of grade categories, each with an id and a display name. The list is null, not
 * empty, if nothing fills it.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * Grades to filter by (cates/lists.htm).
 */
public class SearchGradesModel {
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
