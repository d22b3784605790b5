/*
 * Shipping address bean that can travel in Intents as a Parcelable and carries an xUtils @Id field
 * for database storage. Province, city and district each keep an id and a name, and addressinfo is
 * the text ListAddressAdapter shows. writeToParcel and CREATOR must agree field by field: the int
 * id first, then the twelve strings in declaration order.
 */
package com.alvenia.b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 收货地址，shippingisdefault 为 "1" 表示默认地址
 */
public class ShippingAddress implements Parcelable {

    /**
     * There is no getter or setter for it; besides the database annotation it is only copied
     * through the parcel.
     */
    @Id
    private int id;//数据库id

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
    /**
     * ListAddressAdapter compares this with "1" to show the default mark; any other value counts
     * as not default.
     */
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.shippingaddrid);
        dest.writeString(this.shippingname);
        dest.writeString(this.shippingphonenum);
        dest.writeString(this.provinceid);
        dest.writeString(this.provincename);
        dest.writeString(this.cityid);
        dest.writeString(this.cityname);
        dest.writeString(this.districtid);
        dest.writeString(this.districname);
        dest.writeString(this.shippingaddrdetail);
        dest.writeString(this.addressinfo);
        dest.writeString(this.shippingisdefault);
    }

    /**
     * Required by Parcelable for rebuilding: it creates an empty address and fills the private
     * fields directly, which works because the creator is nested inside the class.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel source) {
            // Relies on the implicit no-argument constructor, so the class must keep one.
            ShippingAddress address = new ShippingAddress();
            address.id = source.readInt();
            address.shippingaddrid = source.readString();
            address.shippingname = source.readString();
            address.shippingphonenum = source.readString();
            address.provinceid = source.readString();
            address.provincename = source.readString();
            address.cityid = source.readString();
            address.cityname = source.readString();
            address.districtid = source.readString();
            address.districname = source.readString();
            address.shippingaddrdetail = source.readString();
            address.addressinfo = source.readString();
            // The last read matches the last write; writeString and readString carry null, so an
            // unset string comes back as null.
            address.shippingisdefault = source.readString();
            return address;
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            // Used when a parcel holds an array of addresses; the new elements start as null.
            return new ShippingAddress[size];
        }
    };
}
