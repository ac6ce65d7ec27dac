/*
 * Pairs a recharge price with a gift-coin amount, both held as Strings, so callers must parse them
 * before doing any arithmetic.
 */
package com.selritor.entity;

public class RechargeBean {
    private String rechargePrice;
    private String giveCoin;

    public String getRechargePrice() {
        return rechargePrice;
    }

    public void setRechargePrice(String rechargePrice) {
        this.rechargePrice = rechargePrice;
    }

    public String getGiveCoin() {
        return giveCoin;
    }

    public void setGiveCoin(String giveCoin) {
        this.giveCoin = giveCoin;
    }
}
