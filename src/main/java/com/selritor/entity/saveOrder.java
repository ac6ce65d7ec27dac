package com.selritor.entity;

/**
 * A saved payment order (pay/saveOrder); status "1" means it is already paid.
 */
public class saveOrder {
    private String orderNum;
    /**
     * status is text, so compare it with the String "1", not with a number.
     */
    private String status;

    public String getOrderNum() {
        return orderNum;
    }

    public String getStatus() {
        return status;
    }
}
