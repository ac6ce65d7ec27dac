package com.selritor.entity;

/**
 * Result of a failed call: the server's code and message, or -1 with a local text when the request
 * or parsing failed.
 */
public class SpecialModel {
    /**
     * A server code of -1 would read the same as a local failure.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
