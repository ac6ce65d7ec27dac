/*
 * Carries the three levels of an address choice, each as an id and a display name kept side by
 * side. Every field has a setter, so the dialog can fill levels one by one.
 */
package com.selritor.entity;

/**
 * Province, city and area picked in the address dialog, with their ids.
 */
public class DialogSelectAddressBean {
    /**
     * The six fields are independent: setting a province leaves the city and area fields as they
     * were, so stale lower levels must be reset by the caller.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;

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
}
