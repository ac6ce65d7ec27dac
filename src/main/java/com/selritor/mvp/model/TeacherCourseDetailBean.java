/*
 * Holds one courseware's details and its file list. Apart from purchase, every value is read-only.
 * It is Serializable, with a Serializable file bean, so the whole detail can be written into an
 * Intent or Bundle.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's courseware (teacher/courseware/getTeacherCoursewareDetail): courseDesc is HTML,
 * purchase says whether the user bought it.
 */
public class TeacherCourseDetailBean implements Serializable {
    private String id;
    private String courseTitle;
    private String courseDesc;
    /**
     * price is an int, so it holds no fractional amount, unlike the double listPrice of the cart
     * models.
     */
    private int price;
    private int studyNum;
    private boolean purchase;
    private List<CoursewareFileListBean> coursewareFileList;

    public String getId() {
        return id;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public int getPrice() {
        return price;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public boolean isPurchase() {
        return purchase;
    }

    /**
     * The only setter in this class. It lets a caller change the flag on the held object, for
     * example to true, without making a new request.
     */
    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

    public List<CoursewareFileListBean> getCoursewareFileList() {
        return coursewareFileList;
    }

    public static class CoursewareFileListBean implements Serializable {
        private String id;
        private String name;
        private String path;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
