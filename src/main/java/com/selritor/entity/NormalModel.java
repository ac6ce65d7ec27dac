package com.selritor.entity;

/**
 * Result of an old-format or new-format call that succeeded; data is the JSON text of the
 * response's data. For new-format calls MyHttpUtil puts message.status in code and message.code in
 * status.
 */
public class NormalModel {
    /**
     * For a new-format success, code reads 200 and status reads 0, so know the call's format
     * before comparing either one.
     */
    private int code;
    private String message;
    private String data;
    private int status;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
