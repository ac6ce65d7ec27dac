/*
 * Holds a single PartyViewBean record, reached through getPartyView and setPartyView. The record
 * is made of String fields, a long createTime and a group of int counters. Every field is private
 * and is read or written only through plain getters and setters, so neither class has any logic,
 * validation or derived values. Nothing ties the counters to one another: each is stored exactly
 * as set. A counter that was never set reads as 0, and a String field that was never set reads as
 * null.
 */
package com.selritor.mvp.model;

public class MessageCountModel {

    /**
     * Null until setPartyView is called, and getPartyView does not create one, so a caller must
     * check for null before reading any counter.
     */
    private PartyViewBean partyView;

    public PartyViewBean getPartyView() {
        return partyView;
    }

    public void setPartyView(PartyViewBean partyView) {
        this.partyView = partyView;
    }

    /**
     * Static nested, so it can be built on its own with new MessageCountModel.PartyViewBean()
     * without an outer instance and then attached through setPartyView.
     */
    public static class PartyViewBean {

        private String id;
        private String nickName;
        private String phone;
        private String parentName;
        private String sex;
        private String address;
        /**
         * Stored as a raw long; this class applies no unit, conversion or formatting, so
         * presenting it is left to the caller.
         */
        private long createTime;
        private String belongSchool;
        private String blongClass;
        private String blongGrade;
        /**
         * An int rather than a boolean, so any integer is accepted; the class does not limit it to
         * particular values.
         */
        private int isModify;
        /**
         * This and the five Qty counters below it are independent ints with no range checks.
         * Negative values are stored unchanged, a total past the int range must be avoided by the
         * caller, and a counter never set reads as 0.
         */
        private int collectQty;
        private int topicQty;
        private int orderQty;
        private int systemQty;
        private int postsQty;
        private int teachQty;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getBelongSchool() {
            return belongSchool;
        }

        public void setBelongSchool(String belongSchool) {
            this.belongSchool = belongSchool;
        }

        public String getBlongClass() {
            return blongClass;
        }

        public void setBlongClass(String blongClass) {
            this.blongClass = blongClass;
        }

        public String getBlongGrade() {
            return blongGrade;
        }

        public void setBlongGrade(String blongGrade) {
            this.blongGrade = blongGrade;
        }

        public int getIsModify() {
            return isModify;
        }

        public void setIsModify(int isModify) {
            this.isModify = isModify;
        }

        public int getCollectQty() {
            return collectQty;
        }

        public void setCollectQty(int collectQty) {
            this.collectQty = collectQty;
        }

        public int getTopicQty() {
            return topicQty;
        }

        public void setTopicQty(int topicQty) {
            this.topicQty = topicQty;
        }

        public int getOrderQty() {
            return orderQty;
        }

        public void setOrderQty(int orderQty) {
            this.orderQty = orderQty;
        }

        public int getSystemQty() {
            return systemQty;
        }

        public void setSystemQty(int systemQty) {
            this.systemQty = systemQty;
        }

        public int getPostsQty() {
            return postsQty;
        }

        public void setPostsQty(int postsQty) {
            this.postsQty = postsQty;
        }

        public int getTeachQty() {
            return teachQty;
        }

        public void setTeachQty(int teachQty) {
            this.teachQty = teachQty;
        }
    }
}
