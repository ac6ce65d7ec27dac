/*
 * Holds the two coupon kinds from one response side by side, each as its own read-only bean list.
 * The fields of both bean types match PayThePreferentialOneListModel, which can hold either kind
 * in a single list. Either list may be null when nothing fills it, so callers must check before
 * iterating.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * The user's coupons that fit an order amount (couponExchanges/listByPartyId.htm): cash coupons and
 * full-reduction coupons.
 */
public class PayThePreferentialModel {
    /**
     * Holds the cash coupons, and is null if nothing fills it.
     */
    private List<CouponExchangeViewBean> couponExchangeView;
    /**
     * Holds the full-reduction coupons, kept apart from the cash coupons because each one also
     * carries a threshold, exchangeAmout.
     */
    private List<CouponExchangeMJViewBean> couponExchangeMJView;

    public List<CouponExchangeViewBean> getCouponExchangeView() {
        return couponExchangeView;
    }

    public List<CouponExchangeMJViewBean> getCouponExchangeMJView() {
        return couponExchangeMJView;
    }

    /**
     * A cash coupon; endTime is epoch milliseconds.
     */
    public static class CouponExchangeViewBean {
        private String id;
        private String partyId;
        private double amout;
        /**
         * A long, because epoch milliseconds overflow an int. Compare it against a millisecond
         * clock such as System.currentTimeMillis() to tell whether a coupon has expired.
         */
        private long endTime;
        private String exchangeCode;
        private int exchangeType;
        private int status;

        public String getId() {
            return id;
        }

        public String getPartyId() {
            return partyId;
        }

        public double getAmout() {
            return amout;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * A full-reduction coupon: amout off when the order reaches exchangeAmout.
     */
    public static class CouponExchangeMJViewBean {
        private String id;
        private String partyId;
        private double amout;
        /**
         * Example: with amout 10 and exchangeAmout 100, an order of 120 drops to 110, while an
         * order of 90 reaches no threshold and gets nothing off.
         */
        private double exchangeAmout;
        private long endTime;
        private String exchangeCode;
        private int exchangeType;
        private int status;

        public String getId() {
            return id;
        }

        public String getPartyId() {
            return partyId;
        }

        public double getAmout() {
            return amout;
        }

        public double getExchangeAmout() {
            return exchangeAmout;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public int getStatus() {
            return status;
        }
    }
}
