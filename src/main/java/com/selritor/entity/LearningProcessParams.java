/*
 * Both dates are plain strings with no format or order check, so an end before the start passes
 * through. Being Serializable lets the object be put in an Android Bundle.
 */
package com.selritor.entity;

import java.io.Serializable;

/**
 * Date range of the learning-process list.
 */
public class LearningProcessParams implements Serializable {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
