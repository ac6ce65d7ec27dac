package com.selritor.entity;

/**
 * A saved delivery address (materialBagOrder/getAddressList). isDefault is not sent by the server:
 * the order screen marks the chosen address with it.
 */
public class AddressBean {
    private int addressId;
    private String userName;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String details;
    /**
     * This is client-side state: it defaults to false and is never filled from the response. The
     * order screen sets it on the chosen address.
     */
    public boolean isDefault;

    public int getAddressId() {
        return addressId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDetails() {
        return details;
    }
}
