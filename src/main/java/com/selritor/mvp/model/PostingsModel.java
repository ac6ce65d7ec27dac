/*
 * Pairs a list of same-package BbsTopicViewsBean entries with two separate int counts, allTopicQty
 * and newTopicQty. The class never checks either count against the list size or against the other
 * count, and it returns the list by reference.
 */
package com.selritor.mvp.model;

import java.util.List;

public class PostingsModel {
    private List<BbsTopicViewsBean> bbsTopicViews;

    public List<BbsTopicViewsBean> getBbsTopicViews() {
        return bbsTopicViews;
    }

    public void setBbsTopicViews(List<BbsTopicViewsBean> bbsTopicViews) {
        this.bbsTopicViews = bbsTopicViews;
    }

    private int allTopicQty;
    private int newTopicQty;

    public int getAllTopicQty() {
        return allTopicQty;
    }

    public void setAllTopicQty(int allTopicQty) {
        this.allTopicQty = allTopicQty;
    }

    public int getNewTopicQty() {
        return newTopicQty;
    }

    public void setNewTopicQty(int newTopicQty) {
        this.newTopicQty = newTopicQty;
    }
}
