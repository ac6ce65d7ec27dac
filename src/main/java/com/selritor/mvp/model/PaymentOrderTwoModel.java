/*
 * Exposes only the new order's id, nested under soEntityView2. Either level may be null if the
 * response lacks it.
 */
package com.selritor.mvp.model;

/**
 * The course order just created (soEntitys/add.htm).
 */
public class PaymentOrderTwoModel {
    private SoEntityView2Bean soEntityView2;

    public SoEntityView2Bean getSoEntityView2() {
        return soEntityView2;
    }

    public static class SoEntityView2Bean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
