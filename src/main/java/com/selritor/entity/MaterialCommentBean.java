package com.selritor.entity;

import java.util.List;

/**
 * A page of evaluations of a material bag (materialBagEvaluate/getList).
 */
public class MaterialCommentBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One evaluation; imgs is a comma-separated list of image URLs.
     */
    public static class ListBean {
        private String nickName;
        private String icon;
        private String userEvaluate;
        /**
         * Splitting an empty string on commas gives one empty entry, so check for empty before
         * splitting. For example "a.jpg,b.jpg" gives two URLs.
         */
        private String imgs;
        private String sellerReply;

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public String getUserEvaluate() {
            return userEvaluate;
        }

        public String getImgs() {
            return imgs;
        }

        public String getSellerReply() {
            return sellerReply;
        }
    }
}
