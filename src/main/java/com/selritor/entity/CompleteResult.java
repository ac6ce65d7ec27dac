package com.selritor.entity;

/**
 * Result of a new-format call handed to a CompleteCallback: the message block and the JSON text of
 * data.
 */
public class CompleteResult {
    private Message message;
    /**
     * data stays a JSON string so that each caller can parse it into its own bean.
     */
    private String data;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The response's message block: status (200 = success), business code (0 = OK) and text.
     */
    public static class Message {
        private int status;
        private int code;
        /**
         * This field shares its name with the class Message; getMessage returns this text.
         */
        private String message;

        public void setStatus(int status) {
            this.status = status;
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
}
