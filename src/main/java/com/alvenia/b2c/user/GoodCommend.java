/*
 * Holds one order (token, numeric id, status strings, price, phone, trade number, name and a list
 * of GoodCommend_item lines) and moves it between Android components as a Parcelable.
 * writeToParcel emits the int id, the item list and ten strings in one fixed sequence, and the
 * Parcel constructor reads them back in that same sequence. Adding, removing or reordering a
 * parcelled field therefore has to change both methods together. The fields carry no access
 * modifier, so classes in this package can also set them directly without the setters.
 */
package com.alvenia.b2c.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodCommend implements Parcelable {
    String token;
    int Orderid;
    List<GoodCommend_item> goodList;
    String orderstatus;

    public String getOrderattribute() {
        return orderattribute;
    }

    public void setOrderattribute(String orderattribute) {
        this.orderattribute = orderattribute;
    }

    String ordersendstatus;
    String orderprice;
    String orderisdel;
    String tel;
    String createOrderTime;
    String systemtradeno;
    String ordername;
    String orderattribute;

    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public String getSystemtradeno() {
        return systemtradeno;
    }

    public void setSystemtradeno(String systemtradeno) {
        this.systemtradeno = systemtradeno;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getOrdersendstatus() {
        return ordersendstatus;
    }

    public void setOrdersendstatus(String ordersendstatus) {
        this.ordersendstatus = ordersendstatus;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getOrderisdel() {
        return orderisdel;
    }

    public void setOrderisdel(String orderisdel) {
        this.orderisdel = orderisdel;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        // Only token, Orderid and goodList appear in the output, and the list part relies on each
        // GoodCommend_item's own toString.
        return "GoodCommend{" +
                "token='" + token + '\'' +
                ", Orderid=" + Orderid +
                ", goodList=" + goodList +
                '}';
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOrderid() {
        return Orderid;
    }

    public void setOrderid(int orderid) {
        Orderid = orderid;
    }

    public List<GoodCommend_item> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodCommend_item> goodList) {
        this.goodList = goodList;
    }

    public GoodCommend() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would shift every later value
     * into the wrong field rather than throw.
     */
    protected GoodCommend(Parcel in) {
        token = in.readString();
        Orderid = in.readInt();
        // Uses the item class's CREATOR to rebuild each element; a null list written by
        // writeTypedList comes back as null rather than empty.
        goodList = in.createTypedArrayList(GoodCommend_item.CREATOR);
        orderstatus=in.readString();
        ordersendstatus=in.readString();
        orderprice=in.readString();
        orderisdel=in.readString();
        createOrderTime=in.readString();
        // tel is read after createOrderTime to match the write order, which differs from the field
        // declaration order.
        tel=in.readString();
        systemtradeno=in.readString();
        ordername=in.readString();
        orderattribute=in.readString();
    }

    /**
     * The Android framework looks up this field by the name CREATOR to unparcel a GoodCommend, for
     * example from an Intent extra.
     */
    public static final Creator<GoodCommend> CREATOR = new Creator<GoodCommend>() {
        @Override
        public GoodCommend createFromParcel(Parcel in) {
            return new GoodCommend(in);
        }

        @Override
        public GoodCommend[] newArray(int size) {
            return new GoodCommend[size];
        }
    };

    /**
     * Sets only token, id and item list, so every status, price and text field stays null until
     * its setter runs.
     */
    public GoodCommend(String token, int orderid, List<GoodCommend_item> goodList) {
        this.token = token;
        Orderid = orderid;
        this.goodList = goodList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeInt(Orderid);
        // Each element is flattened through its own writeToParcel, so GoodCommend_item must keep
        // its read and write order in step as well.
        dest.writeTypedList(goodList);
        dest.writeString(orderstatus);
        dest.writeString(ordersendstatus);
        dest.writeString(orderprice);
        dest.writeString(orderisdel);
        dest.writeString(createOrderTime);
        dest.writeString(tel);
        dest.writeString(systemtradeno);
        dest.writeString(ordername);
        dest.writeString(orderattribute);
    }
}
