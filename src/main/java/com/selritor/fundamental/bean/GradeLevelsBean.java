package com.selritor.fundamental.bean;

/**
 * An id and name pair from topic/getGradeLevels, topic/getCategorys and the enrolment school, grade
 * and class lists.
 */
public class GradeLevelsBean {
    /**
     * Fields are public, so callers can set them directly as well as read them through the
     * getters.
     */
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
