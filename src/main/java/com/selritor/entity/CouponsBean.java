package com.selritor.entity;

/**
 * A coupon of the user (coupon/getList). type, status and expired are numeric flags; priceLimit is
 * the minimum order amount.
 */
public class CouponsBean {
    private String id;
    private int type;
    /**
     * Amounts are text, so parse them before comparing. As strings "9" sorts after "10".
     */
    private String price;
    private String priceLimit;
    private String limitTime;
    private int status;
    private int expired;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public int getStatus() {
        return status;
    }

    public int getExpired() {
        return expired;
    }
}
