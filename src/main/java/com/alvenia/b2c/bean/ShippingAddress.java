package com.alvenia.b2c.bean;

import java.io.Serializable;

/**
 * 收货地址，shippingisdefault 为 "1" 表示默认地址
 */
public class ShippingAddress implements Serializable {

    private String shippingaddrid;
    private String shippingname;
    private String shippingphonenum;
    private String provinceid;
    private String provincename;
    private String cityid;
    private String cityname;
    private String districtid;
    private String districname;
    private String shippingaddrdetail;
    private String addressinfo;
    private String shippingisdefault;

    public String getShippingaddrid() {
        return shippingaddrid;
    }

    public void setShippingaddrid(String shippingaddrid) {
        this.shippingaddrid = shippingaddrid;
    }

    public String getShippingname() {
        return shippingname;
    }

    public void setShippingname(String shippingname) {
        this.shippingname = shippingname;
    }

    public String getShippingphonenum() {
        return shippingphonenum;
    }

    public void setShippingphonenum(String shippingphonenum) {
        this.shippingphonenum = shippingphonenum;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getDistricname() {
        return districname;
    }

    public void setDistricname(String districname) {
        this.districname = districname;
    }

    public String getShippingaddrdetail() {
        return shippingaddrdetail;
    }

    public void setShippingaddrdetail(String shippingaddrdetail) {
        this.shippingaddrdetail = shippingaddrdetail;
    }

    public String getAddressinfo() {
        return addressinfo;
    }

    public void setAddressinfo(String addressinfo) {
        this.addressinfo = addressinfo;
    }

    public String getShippingisdefault() {
        return shippingisdefault;
    }

    public void setShippingisdefault(String shippingisdefault) {
        this.shippingisdefault = shippingisdefault;
    }
}
