/*
 * Mutable holder filled one level at a time, each level as a name plus an id. It is Serializable,
 * so it can be carried in an Intent or Bundle between the screens that do the picking.
 */
package com.selritor.mvp.model;

import java.io.Serializable;

/**
 * Province, city and area chosen step by step on the address screens, with their ids.
 */
public class SelectAddressBean implements Serializable {
    private String province;
    /**
     * Setting a new province does not clear the city or area, so a caller that changes a higher
     * level must reset the lower ones itself.
     */
    private String province_id;
    private String city;
    private String city_id;
    private String area;
    private String area_id;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
