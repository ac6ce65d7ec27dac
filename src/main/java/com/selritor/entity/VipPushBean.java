/*
 * Push payload holding orderId, payWay and origin as public Strings.
 */
package com.selritor.entity;

public class VipPushBean {

    /**
     * orderId:123456
     * payWay : 0，1，2
     * origin : PtjxVip(平台教学会员),EJiang(推荐码)
     */
    public String orderId;
    public String payWay;
    public String origin;
}
