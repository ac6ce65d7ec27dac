/*
 * Holds one cart order line: ids, buy count, stock and price fields. The counts and ids are ints
 * that read 0 when absent. The name, price and cost fields are typed Object, so their runtime type
 * depends on whatever filled them.
 */
package com.selritor.entity;

public class SaveCarOrderBean {

    private int orderId;
    /**
     * Typed Object even though it is an id, so callers must check instanceof before casting.
     */
    private Object materialBagId;
    private Object materialBagName;
    /**
     * Nothing ties buyCount to stock; any limit check happens outside this bean.
     */
    private int buyCount;
    private int attrId;
    private Object attrName;
    private int stock;
    /**
     * price, discountPrice and expressCost are Object, so arithmetic needs a runtime type test and
     * a conversion first; null means unset.
     */
    private Object price;
    private Object discountPrice;
    private Object expressCost;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Object getMaterialBagId() {
        return materialBagId;
    }

    public void setMaterialBagId(Object materialBagId) {
        this.materialBagId = materialBagId;
    }

    public Object getMaterialBagName() {
        return materialBagName;
    }

    public void setMaterialBagName(Object materialBagName) {
        this.materialBagName = materialBagName;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public Object getAttrName() {
        return attrName;
    }

    public void setAttrName(Object attrName) {
        this.attrName = attrName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Object discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Object getExpressCost() {
        return expressCost;
    }

    public void setExpressCost(Object expressCost) {
        this.expressCost = expressCost;
    }
}
