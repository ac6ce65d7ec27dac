package com.selritor.entity;

/**
 * One step inside an activity stage.
 */
public class ActivitySubBean {
    /**
     * The id is 0 unless the response sets it, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
