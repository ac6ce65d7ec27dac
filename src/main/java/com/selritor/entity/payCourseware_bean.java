/*
 * Mutable body for paying for one courseware: which courseware, at what price, and of what type,
 * each set by the caller before sending.
 */
package com.selritor.entity;

/**
 * Body of teacher/courseware/payCourseware. Sent as JSON made from the getters.
 */
public class payCourseware_bean {
    private String coursewareId;
    /**
     * Price and type are free strings; no setter checks a format or a range.
     */
    private String price;
    private String type;

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
