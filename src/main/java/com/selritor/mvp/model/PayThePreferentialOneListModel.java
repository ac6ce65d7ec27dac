/*
 * Flattens both coupon kinds into one mutable record so that a single list can hold them. Its
 * fields have the same names and types as the two beans in PayThePreferentialModel, so they can be
 * copied across one by one through the setters.
 */
package com.selritor.mvp.model;

/**
 * A coupon of either kind in the one list the coupon screen shows; exchangeAmout is 0 for a cash
 * coupon.
 */
public class PayThePreferentialOneListModel {
    private String id;
    private String partyId;
    private double amout;
    /**
     * This field tells the two kinds apart. A full-reduction coupon carries its threshold here,
     * for example 100, while a cash coupon leaves the default 0.0 of an unset double.
     */
    private double exchangeAmout;
    /**
     * Epoch milliseconds, copied unchanged from either source bean.
     */
    private long endTime;
    private String exchangeCode;
    private int exchangeType;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public double getAmout() {
        return amout;
    }

    public void setAmout(double amout) {
        this.amout = amout;
    }

    public double getExchangeAmout() {
        return exchangeAmout;
    }

    public void setExchangeAmout(double exchangeAmout) {
        this.exchangeAmout = exchangeAmout;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
