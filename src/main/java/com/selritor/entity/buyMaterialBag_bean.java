/*
 * Mutable body for buying one material bag. The caller fills the bag id and the delivery details
 * through the setters. No setter checks, trims or defaults its value, so a field that is never set
 * stays null. Nine of the ten fields share their names with getMaterialBagAddress_bean's fields,
 * so a fetched address can be copied across field by field.
 */
package com.selritor.entity;

/**
 * Body of materialBag/buyMaterialBag: the bag and the delivery address. Sent as JSON made from the
 * getters.
 */
public class buyMaterialBag_bean {
    /**
     * The only field with no counterpart in getMaterialBagAddress_bean; it picks the bag and is
     * independent of the address.
     */
    private String materialBagId;
    private String userName;
    private String mobile;
    /**
     * Each region level is sent both as an id and as a display name; nothing here makes sure the
     * two match.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * The free-text street part, below the province, city and area levels.
     */
    private String address;

    public String getMaterialBagId() {
        return materialBagId;
    }

    public void setMaterialBagId(String materialBagId) {
        this.materialBagId = materialBagId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
