/*
 * Holds the cart rows from the server plus one client-side flag per row. The screen changes select
 * through its setter, while every other field stays read-only.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * The course cart (cartItems/list.htm).
 */
public class ShoppingCartModel {
    private List<CartItemViewsBean> cartItemViews;

    public List<CartItemViewsBean> getCartItemViews() {
        return cartItemViews;
    }

    /**
     * A cart row; saleId is the course, select the row's check box on screen.
     */
    public static class CartItemViewsBean {
        private String id;
        private String saleId;
        private String name;
        private double listPrice;
        private String mainCloudPath;
        /**
         * videoQty is a String here but an int in MakeSureTheOrderModel.CartItemViewsBean. Copying
         * it across needs Integer.parseInt, which throws NumberFormatException on non-numeric
         * text.
         */
        private String videoQty;
        /**
         * Defaults to false until setSelect is called, unless the filled data itself carries a
         * value for it.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getSaleId() {
            return saleId;
        }

        public String getName() {
            return name;
        }

        public double getListPrice() {
            return listPrice;
        }

        public String getMainCloudPath() {
            return mainCloudPath;
        }

        public String getVideoQty() {
            return videoQty;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
