/*
 * Carries the list of courses for the order-confirmation screen. Unlike the read-only response
 * models it has setters, so a screen can build one itself around a single course. It is
 * Serializable, so it can be written with Java serialization, for example into an Android Intent
 * or Bundle.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The courses of an order to confirm (soEntitys/getComfireOrderByCartId), or the one course the
 * screen puts in itself.
 */
public class MakeSureTheOrderModel implements Serializable {
    /**
     * Stays null until it is set or filled. The List instance stored here must itself be
     * serializable, or writing the enclosing object fails.
     */
    private List<CartItemViewsBean> cartItemViews;

    public List<CartItemViewsBean> getCartItemViews() {
        return cartItemViews;
    }

    public void setCartItemViews(List<CartItemViewsBean> cartItemViews) {
        this.cartItemViews = cartItemViews;
    }

    /**
     * Must stay Serializable because the outer model holds it. id has a setter but no getter here.
     */
    public static class CartItemViewsBean implements Serializable {
        private String id;
        private String name;
        private double listPrice;
        private String mainCloudPath;
        private int videoQty;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getListPrice() {
            return listPrice;
        }

        public void setListPrice(double listPrice) {
            this.listPrice = listPrice;
        }

        public String getMainCloudPath() {
            return mainCloudPath;
        }

        public void setMainCloudPath(String mainCloudPath) {
            this.mainCloudPath = mainCloudPath;
        }

        public int getVideoQty() {
            return videoQty;
        }

        public void setVideoQty(int videoQty) {
            this.videoQty = videoQty;
        }
    }
}
