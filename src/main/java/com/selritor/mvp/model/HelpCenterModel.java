package com.selritor.mvp.model;

import java.util.List;

/**
 * Help-centre entries (glConfigs/list.htm). The items' fields are not read anywhere yet, so they
 * are kept as parsed.
 */
public class HelpCenterModel {
    private List<Object> glConfigViews;

    public List<Object> getGlConfigViews() {
        return glConfigViews;
    }
}
