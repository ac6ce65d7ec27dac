/*
 * Wraps a post count and a list of BbsPostsViewsBean; nothing in this class ties the count to the
 * list's size.
 */
package com.selritor.entity;

import java.util.List;

public class BbsPostsViewsBeanAll {

    private int bbsPostsQty;
    private List<BbsPostsViewsBean> bbsPostsViews;

    public int getBbsPostsQty() {
        return bbsPostsQty;
    }

    public void setBbsPostsQty(int bbsPostsQty) {
        this.bbsPostsQty = bbsPostsQty;
    }

    public List<BbsPostsViewsBean> getBbsPostsViews() {
        return bbsPostsViews;
    }

    public void setBbsPostsViews(List<BbsPostsViewsBean> bbsPostsViews) {
        this.bbsPostsViews = bbsPostsViews;
    }


}
