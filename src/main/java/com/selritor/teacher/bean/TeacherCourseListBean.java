/*
 * Holds one page of teachers' courseware: the entries in list and a hasNextPage flag that tells
 * whether another page follows. The class has getters only, so none of its methods change a value
 * once it is set.
 */
package com.selritor.teacher.bean;

import java.util.List;

/**
 * A page of teachers' courseware (getNewTeacherCoursewareList, getHotTeacherCoursewareList).
 */
public class TeacherCourseListBean {
    private boolean hasNextPage;
    /**
     * getList hands back this same list, not a copy, so a caller that adds to it changes the page.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String courseTitle;
        private String coverUrl;
        private String grade;
        private int price;
        private int studyNum;

        public String getId() {
            return id;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getGrade() {
            return grade;
        }

        public int getPrice() {
            return price;
        }

        public int getStudyNum() {
            return studyNum;
        }
    }
}
