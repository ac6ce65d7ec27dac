/*
 * Wraps the list of order notifications returned by the server. Only getters exist, so the data is
 * read here but never changed.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Order notifications (orderLogs/list.htm).
 */
public class OrderMessageModel {
    /**
     * The outer model is not Serializable, so only the single beans, not this wrapper, can be
     * written with Java serialization.
     */
    private List<OrderLogViewsBean> orderLogViews;

    public List<OrderLogViewsBean> getOrderLogViews() {
        return orderLogViews;
    }

    /**
     * An order notification; entityId is the course, isSee is "0" once seen, createTime is epoch
     * milliseconds.
     */
    public static class OrderLogViewsBean implements Serializable {
        private String id;
        private String entityId;
        private String title;
        private String img;
        /**
         * amout is a double, so money sums built from it can carry binary rounding; for example,
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double amout;
        private int videoQty;
        private int status;
        private long createTime;
        private String isSee;

        public String getId() {
            return id;
        }

        public String getEntityId() {
            return entityId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public double getAmout() {
            return amout;
        }

        public int getVideoQty() {
            return videoQty;
        }

        public int getStatus() {
            return status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getIsSee() {
            return isSee;
        }
    }
}
