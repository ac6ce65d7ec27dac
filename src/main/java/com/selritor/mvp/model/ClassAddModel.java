/*
 * Holds a single class entry, made of an id and a theClass string, wrapped under theClassView;
 * nothing here checks the values.
 */
package com.selritor.mvp.model;

public class ClassAddModel {
    /**
     * Null until set, so getTheClassView returns null rather than an empty bean.
     */
    private TheClassViewBean theClassView;

    public TheClassViewBean getTheClassView() {
        return theClassView;
    }

    public void setTheClassView(TheClassViewBean theClassView) {
        this.theClassView = theClassView;
    }

    public static class TheClassViewBean {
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
