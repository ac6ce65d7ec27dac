package com.selritor.utils.eventbus;

/**
 * App event with a type and a text. Types in use: 1003 WeChat pay result and 1004 Alipay pay
 * result ("true"/"false"), 1005 course bought ("success"), 1006 homework submitted.
 */
public class MyEventMessage {

    private int msgType;
    /**
     * This may be null. For pay results it is the text "true" or "false", not a boolean.
     */
    private String message;

    public MyEventMessage(int msgType, String message) {
        this.msgType = msgType;
        this.message = message;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMessage() {
        return message;
    }
}
