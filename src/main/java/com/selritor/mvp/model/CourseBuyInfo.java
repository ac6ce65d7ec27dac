/*
 * Carries the buy screen's course data in mutable fields with setters. It is Serializable, so one
 * object can be written whole and read back.
 */
package com.selritor.mvp.model;

import java.io.Serializable;

/**
 * The course the buy screen shows: id, name, cover, number of lessons and price.
 */
public class CourseBuyInfo implements Serializable {
    private String courseId;
    private String courseName;
    private String courseImgUrl;
    /**
     * Number of lessons, not a byte size.
     */
    private int courseVideoSize;
    /**
     * A double holds a value such as 19.9 only approximately, so round or format it before showing
     * or comparing it.
     */
    private double price;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImgUrl() {
        return courseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    public int getCourseVideoSize() {
        return courseVideoSize;
    }

    public void setCourseVideoSize(int courseVideoSize) {
        this.courseVideoSize = courseVideoSize;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
