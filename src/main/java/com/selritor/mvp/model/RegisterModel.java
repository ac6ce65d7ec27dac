/*
 * Accumulates the user's registration and profile input as plain mutable properties. Nothing here
 * validates or derives any value, so every field stays null until some screen calls its setter. It
 * is Serializable, so a partly filled instance can be handed from one screen to the next in an
 * Intent or Bundle and completed there.
 */
package com.selritor.mvp.model;

import java.io.Serializable;

/**
 * Registration and profile fields collected across several screens: account, parent and child,
 * school, contact address with province, city and area names and ids, and regionInfo, the text of
 * the chosen region.
 */
public class RegisterModel implements Serializable {
    private String phone;
    private String smsCode;
    private String password;
    private String parentName;
    private String nickName;
    private String sex;
    private String profile;
    private String belongSchool;
    /**
     * Only this model has blongGrade; the profile model from the server carries belongSchool and
     * blongClass but no grade.
     */
    private String blongGrade;
    private String blongClass;
    /**
     * contact and contactPhone are separate from the account phone, so changing one never touches
     * the other.
     */
    private String contact;
    private String contactPhone;
    private String address;
    private String detailAddress;
    /**
     * Held as a String, so leading zeros in a postal code survive.
     */
    private String zipCode;
    /**
     * Nothing here builds regionInfo from prName, ciName and arName. Setting those leaves it
     * unchanged, so the caller must keep the two in step.
     */
    private String regionInfo;
    private String prName;
    /**
     * Each ...Rid field holds the id that goes with the name field before it. Set both together,
     * because nothing here checks that a name and its id match.
     */
    private String prRid;
    private String ciName;
    private String ciRid;
    private String arName;
    /**
     * An area id set without a city id is not rejected, so whatever reads this model has to cope
     * with any partial choice.
     */
    private String arRid;

    public String getPhone() {
        return phone;
    }

    /**
     * No format check is made, so any text, including null or an empty string, is stored as given.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getBelongSchool() {
        return belongSchool;
    }

    public void setBelongSchool(String belongSchool) {
        this.belongSchool = belongSchool;
    }

    public String getBlongGrade() {
        return blongGrade;
    }

    public void setBlongGrade(String blongGrade) {
        this.blongGrade = blongGrade;
    }

    public String getBlongClass() {
        return blongClass;
    }

    public void setBlongClass(String blongClass) {
        this.blongClass = blongClass;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getRegionInfo() {
        return regionInfo;
    }

    public void setRegionInfo(String regionInfo) {
        this.regionInfo = regionInfo;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public String getPrRid() {
        return prRid;
    }

    public void setPrRid(String prRid) {
        this.prRid = prRid;
    }

    public String getCiName() {
        return ciName;
    }

    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getCiRid() {
        return ciRid;
    }

    public void setCiRid(String ciRid) {
        this.ciRid = ciRid;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public String getArRid() {
        return arRid;
    }

    public void setArRid(String arRid) {
        this.arRid = arRid;
    }
}
