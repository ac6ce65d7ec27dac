package com.selritor.mvp.model;

/**
 * Wraps a single topic under the bbsTopicView key.
 */
public class BbsDetailsModel {
    private BbsTopicViewsBean bbsTopicView;

    public BbsTopicViewsBean getBbsTopicView() {
        return bbsTopicView;
    }

    public void setBbsTopicView(BbsTopicViewsBean bbsTopicView) {
        this.bbsTopicView = bbsTopicView;
    }
}
