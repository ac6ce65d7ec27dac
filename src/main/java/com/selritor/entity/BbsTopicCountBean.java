/*
 * Holds bbs and like counts one level deep, in the shape shown below. The outer getter returns
 * null until it is set, so check it before reading the counts.
 */
package com.selritor.entity;

public class BbsTopicCountBean {

    /**
     * bbsTopicCountView : {"bbsQty":0,"likeQty":0}
     */

    private BbsTopicCountViewBean bbsTopicCountView;

    public BbsTopicCountViewBean getBbsTopicCountView() {
        return bbsTopicCountView;
    }

    public void setBbsTopicCountView(BbsTopicCountViewBean bbsTopicCountView) {
        this.bbsTopicCountView = bbsTopicCountView;
    }

    /**
     * Both counts are ints, so an unset value reads as 0.
     */
    public static class BbsTopicCountViewBean {
        /**
         * bbsQty : 0
         * likeQty : 0
         */

        private int bbsQty;
        private int likeQty;

        public int getBbsQty() {
            return bbsQty;
        }

        public void setBbsQty(int bbsQty) {
            this.bbsQty = bbsQty;
        }

        public int getLikeQty() {
            return likeQty;
        }

        public void setLikeQty(int likeQty) {
            this.likeQty = likeQty;
        }
    }
}
