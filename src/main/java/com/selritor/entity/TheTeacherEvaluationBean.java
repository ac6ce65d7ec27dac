package com.selritor.entity;

import java.util.List;

/**
 * Teacher recommendations (glRecommends/list.htm and get.htm). The items' fields are not read
 * anywhere yet, so they are kept as parsed.
 */
public class TheTeacherEvaluationBean {
    /**
     * The items stay as Object, so reading a field means casting or parsing each item again.
     */
    private List<Object> glRecommendViews;
    private Object glRecommendView;

    public List<Object> getGlRecommendViews() {
        return glRecommendViews;
    }

    public Object getGlRecommendView() {
        return glRecommendView;
    }
}
