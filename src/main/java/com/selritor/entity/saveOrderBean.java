/*
 * Mutable body for creating a payment order: the pay method, the price, the order type and an
 * optional coupon, each set by the caller.
 */
package com.selritor.entity;

/**
 * Body of pay/saveOrder. Sent as JSON made from the getters.
 */
public class saveOrderBean {
    private String payWay;
    private String price;
    private String type;
    /**
     * Optional in practice: nothing requires it, and it stays null unless setCouponId is called.
     */
    private String couponId;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
