/*
 * Holds one page of courseware: the items in list and a hasNextPage flag. A paging caller appends
 * list to what it has and asks for the next page only while hasNextPage is true.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * A page of courseware (getDesignList, getSpecialList).
 */
public class CourseListBean {
    /**
     * When this is false, the last page has arrived and no further request should be made.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One course card on the page. It is lighter than CourseDetailBean and has no lessons or
     * purchase state.
     */
    public static class ListBean {
        private String id;
        private String subject;
        private String img;
        private int price;
        private int studyNum;
        private String gradeName;
        private String cateName;
        /**
         * A String, so it can hold text, not only a number.
         */
        private String age;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getImg() {
            return img;
        }

        public int getPrice() {
            return price;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getCateName() {
            return cateName;
        }

        public String getAge() {
            return age;
        }
    }
}
