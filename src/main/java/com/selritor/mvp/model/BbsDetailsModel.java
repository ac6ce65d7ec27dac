package com.selritor.mvp.model;

/**
 * Wraps a single topic under the bbsTopicView key, reusing the list item type from
 * LaborTechnologyModel.
 */
public class BbsDetailsModel {
    private LaborTechnologyModel.BbsTopicViewsBean bbsTopicView;

    public LaborTechnologyModel.BbsTopicViewsBean getBbsTopicView() {
        return bbsTopicView;
    }

    public void setBbsTopicView(LaborTechnologyModel.BbsTopicViewsBean bbsTopicView) {
        this.bbsTopicView = bbsTopicView;
    }
}
