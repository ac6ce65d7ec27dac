package com.selritor.mvp.model;

import java.util.List;

/**
 * Help-centre entries (glConfigs/list.htm), kept as parsed; HelpActivity reads each item's
 * "title" and "key".
 */
public class HelpCenterModel {
    /**
     * Untyped, so each item has to be cast before its fields are read.
     */
    private List<Object> glConfigViews;

    public List<Object> getGlConfigViews() {
        return glConfigViews;
    }
}
