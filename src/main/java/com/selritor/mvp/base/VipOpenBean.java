package com.selritor.mvp.base;

/**
 * VIP state of the user and the price of opening it (vip/getVipRole): vip is 1 when already a VIP;
 * while useDiscount is set, discountPrice applies until endTime.
 */
public class VipOpenBean {

    /**
     * Kept as an int and not a boolean, so a test must compare with 1 rather than treat it as a
     * flag.
     */
    private int vip;
    /**
     * The prices are text, not numbers, so parse them before any arithmetic or comparison.
     */
    private String price;
    private String discountPrice;
    private boolean useDiscount;
    /**
     * endTime is text, not a parsed time, and it only matters while useDiscount is set.
     */
    private String endTime;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public boolean isUseDiscount() {
        return useDiscount;
    }

    public void setUseDiscount(boolean useDiscount) {
        this.useDiscount = useDiscount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
