/*
 * Carries one shipping address: the ids and names of the province, city and district, the
 * recipient name and phone, a detail line, an area line and a default flag. It is Parcelable so it
 * can be handed between Android components. writeToParcel and CREATOR move the thirteen fields in
 * one fixed order, and that order is the only thing linking the two sides.
 */
package com.alvenia.b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopingAddressBean implements Parcelable {

    /**
     * Identifies the address record; it is the first int written to and read from the Parcel.
     */
    private int shippingaddrid;

    private String shippingaddrdetail;
    private int userid;
    /**
     * Each region id has a matching name field (provincename, cityname, districname); both are
     * parcelled and nothing here keeps them in sync.
     */
    private int provinceid;
    private int cityid;
    private int districtid;
    private String shippingname;
    private String shippingphonenum;
    /**
     * Kept as an int flag rather than a boolean; the values it takes are not defined here.
     */
    private int shippingisdefault;
    private String provincename;
    private String cityname;
    private String districname;
    private String shippingareaaddr;

    public int getShippingaddrid() {
        return shippingaddrid;
    }

    public void setShippingaddrid(int shippingaddrid) {
        this.shippingaddrid = shippingaddrid;
    }

    public String getShippingaddrdetail() {
        return shippingaddrdetail;
    }

    public void setShippingaddrdetail(String shippingaddrdetail) {
        this.shippingaddrdetail = shippingaddrdetail;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(int provinceid) {
        this.provinceid = provinceid;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getDistrictid() {
        return districtid;
    }

    public void setDistrictid(int districtid) {
        this.districtid = districtid;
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

    public int getShippingisdefault() {
        return shippingisdefault;
    }

    public void setShippingisdefault(int shippingisdefault) {
        this.shippingisdefault = shippingisdefault;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistricname() {
        return districname;
    }

    public void setDistricname(String districname) {
        this.districname = districname;
    }

    public String getShippingareaaddr() {
        return shippingareaaddr;
    }

    public void setShippingareaaddr(String shippingareaaddr) {
        this.shippingareaaddr = shippingareaaddr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence is int, String, four ints, two Strings, int, then four Strings.
        // createFromParcel relies on this exact order, and a mismatch silently shifts values into
        // the wrong fields.
        dest.writeInt(this.shippingaddrid);
        dest.writeString(this.shippingaddrdetail);
        dest.writeInt(this.userid);
        dest.writeInt(this.provinceid);
        dest.writeInt(this.cityid);
        dest.writeInt(this.districtid);
        dest.writeString(this.shippingname);
        dest.writeString(this.shippingphonenum);
        dest.writeInt(this.shippingisdefault);
        dest.writeString(this.provincename);
        dest.writeString(this.cityname);
        dest.writeString(this.districname);
        dest.writeString(this.shippingareaaddr);
    }

    /**
     * Android looks up this static field by name when rebuilding the object from a Parcel.
     */
    public static final Creator<ShopingAddressBean> CREATOR = new Creator<ShopingAddressBean>() {
        @Override
        public ShopingAddressBean createFromParcel(Parcel source) {
            // Rebuilds through the implicit no-arg constructor and sets fields directly, reading
            // them in the same order writeToParcel wrote them.
            ShopingAddressBean shopingAddressBean = new ShopingAddressBean();
            shopingAddressBean.shippingaddrid=source.readInt();
            shopingAddressBean.shippingaddrdetail=source.readString();
            shopingAddressBean.userid=source.readInt();
            shopingAddressBean.provinceid=source.readInt();
            shopingAddressBean.cityid=source.readInt();
            shopingAddressBean.districtid=source.readInt();
            shopingAddressBean.shippingname=source.readString();
            shopingAddressBean.shippingphonenum=source.readString();
            shopingAddressBean.shippingisdefault=source.readInt();
            shopingAddressBean.provincename=source.readString();
            shopingAddressBean.cityname=source.readString();
            shopingAddressBean.districname=source.readString();
            shopingAddressBean.shippingareaaddr=source.readString();
            return shopingAddressBean;
        }

        @Override
        public ShopingAddressBean[] newArray(int size) {
            // Called by Android when unparceling arrays of addresses; every slot starts out null.
            return new ShopingAddressBean[size];
        }
    };
}
