/*
 * Holds a page of special-subject classes. Each entry has an id, image, title and visit count.
 * Every field is private and read only through its getter, and list stays null until something
 * fills it.
 */
package com.selritor.fundamental.bean;

import java.util.List;

/**
 * A page of special-subject classes.
 */
public class SpecialClassBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String img;
        private String title;
        private int visitTime;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getVisitTime() {
            return visitTime;
        }
    }
}
