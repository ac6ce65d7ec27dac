package com.selritor.entity;

import java.util.List;

/**
 * One stage of a topic's activity process (topic/getCatalogues), with its steps.
 */
public class ActivityBean {
    private String name;
    /**
     * This keeps the server's field spelling and stays null unless the response fills it.
     */
    private List<ActivitySubBean> childRen;

    public String getName() {
        return name;
    }

    public List<ActivitySubBean> getChildRen() {
        return childRen;
    }
}
