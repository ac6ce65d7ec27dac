package com.selritor.entity;

/**
 * Whole body of a failed image upload: statusCode and msg at the top level.
 */
public class SpecialModelAll {
    /**
     * These fields have no setters, and their names differ from SpecialModel's code and message.
     */
    private int statusCode;
    private String msg;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }
}
