/*
 * Read-only delivery address, with the same nine fields as the address part of
 * buyMaterialBag_bean. It has no setters, so it is filled reflectively, and because it is
 * Serializable it can be passed between screens as one Intent extra.
 */
package com.selritor.entity;

import java.io.Serializable;

/**
 * The user's delivery address for material bags (materialBag/getMaterialBagAddress).
 */
public class getMaterialBagAddress_bean implements Serializable {
    private String userName;
    private String mobile;
    /**
     * As in the purchase body, each region level comes as an id plus a name.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String address;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
