package com.selritor.entity;

import java.util.List;

/**
 * Who liked a topic (glStatisticss/list.htm). The items' fields are not read anywhere yet, so they
 * are kept as parsed.
 */
public class ThumbUpListBean {
    /**
     * The items are Objects, so cast or parse them again before reading a field.
     */
    private List<Object> glStatisticsViews;

    public List<Object> getGlStatisticsViews() {
        return glStatisticsViews;
    }
}
