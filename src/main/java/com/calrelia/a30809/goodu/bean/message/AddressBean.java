/*
 * Holds the address resolved from a latitude and longitude: province, city, district and detailed
 * street address, each a string read through a getter.
 */
package com.calrelia.a30809.goodu.bean.message;

/**
 * 经纬度对应的地址
 */
public class AddressBean {
    private String province;//省
    private String city;//市
    private String dist;//区
    private String address;//详细地址

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDist() {
        return dist;
    }

    public String getAddress() {
        return address;
    }
}
