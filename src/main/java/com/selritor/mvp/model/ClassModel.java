/*
 * Holds a list of class entries, each an id and a theClass string. This is the same shape as
 * ClassAddModel's single entry, but declared as its own nested type.
 */
package com.selritor.mvp.model;

import java.util.List;

public class ClassModel {

    private List<TheClassViewsBean> theClassViews;

    /**
     * Returns the stored list itself, so a caller's edits change this model; returns null if the
     * list was never set.
     */
    public List<TheClassViewsBean> getTheClassViews() {
        return theClassViews;
    }

    public void setTheClassViews(List<TheClassViewsBean> theClassViews) {
        this.theClassViews = theClassViews;
    }

    public static class TheClassViewsBean {
        private String id;
        private String theClass;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTheClass() {
            return theClass;
        }

        public void setTheClass(String theClass) {
            this.theClass = theClass;
        }
    }
}
