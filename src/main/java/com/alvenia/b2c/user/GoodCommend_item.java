/*
 * Holds one line of an order (commodity id, picture string, unit and total price, quantity,
 * evaluation state, star rating and text, refund count and type) and passes it through a Parcel as
 * a Parcelable. writeToParcel and the Parcel constructor share one fixed sequence of two ints and
 * nine strings. Any field added to the parcel therefore has to go into both methods at the same
 * position. GoodCommend carries a list of these items and writes and reads them through this
 * class's CREATOR.
 */
package com.alvenia.b2c.user;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodCommend_item implements Parcelable {
    String margin;
    int CommodityId;
    String picStr;
    String commodityprice;
    String commodityname;

    public String getEvaluatecontent() {
        return evaluatecontent;
    }

    public void setEvaluatecontent(String evaluatecontent) {
        this.evaluatecontent = evaluatecontent;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public int getEvaluatestar() {
        return evaluatestar;
    }

    public void setEvaluatestar(int evaluatestar) {
        this.evaluatestar = evaluatestar;
    }

    String commoditytotalprice;
    String commoditynum;
    String evaluateState;
    String refunnum;
    String commoditytype;
    int evaluatestar;
    String evaluatecontent;
    public GoodCommend_item() {
    }

    /**
     * Reads CommodityId first and evaluatestar tenth, both as ints, matching writeToParcel;
     * reading either one with readString would misalign every value after it.
     */
    protected GoodCommend_item(Parcel in) {
        CommodityId = in.readInt();
        picStr = in.readString();
        commodityprice = in.readString();
        commodityname = in.readString();
        commoditytotalprice = in.readString();
        commoditynum = in.readString();
        evaluateState=in.readString();
        refunnum=in.readString();
        commoditytype=in.readString();
        // evaluatestar is a primitive, so an item built with the two-argument constructor parcels
        // it as 0.
        evaluatestar=in.readInt();
        evaluatecontent=in.readString();
    }
    public String getCommoditytype() {
        return commoditytype;
    }

    public void setCommoditytype(String commoditytype) {
        this.commoditytype = commoditytype;
    }
    public String getRefunnum() {
        return refunnum;
    }

    public void setRefunnum(String refunnum) {
        this.refunnum = refunnum;
    }

    public String getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(String evaluateState) {
        this.evaluateState = evaluateState;
    }
    public String getPicStr() {
        return picStr;
    }

    public void setPicStr(String picStr) {
        this.picStr = picStr;
    }

    public String getCommodityprice() {
        return commodityprice;
    }

    public void setCommodityprice(String commodityprice) {
        this.commodityprice = commodityprice;
    }

    public String getCommodityname() {
        return commodityname;
    }

    public void setCommodityname(String commodityname) {
        this.commodityname = commodityname;
    }

    public String getCommoditytotalprice() {
        return commoditytotalprice;
    }

    public void setCommoditytotalprice(String commoditytotalprice) {
        this.commoditytotalprice = commoditytotalprice;
    }

    public String getCommoditynum() {
        return commoditynum;
    }

    public void setCommoditynum(String commoditynum) {
        this.commoditynum = commoditynum;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: int, eight strings, int, string.
        dest.writeInt(CommodityId);
        dest.writeString(picStr);
        dest.writeString(commodityprice);
        dest.writeString(commodityname);
        dest.writeString(commoditytotalprice);
        dest.writeString(commoditynum);
        dest.writeString(evaluateState);
        dest.writeString(refunnum);
        dest.writeString(commoditytype);
        dest.writeInt(evaluatestar);
        dest.writeString(evaluatecontent);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened item holds no file descriptors.
        return 0;
    }

    /**
     * Needed under this exact name both by the framework and by GoodCommend, which passes it to
     * createTypedArrayList.
     */
    public static final Creator<GoodCommend_item> CREATOR = new Creator<GoodCommend_item>() {
        @Override
        public GoodCommend_item createFromParcel(Parcel in) {
            return new GoodCommend_item(in);
        }

        @Override
        public GoodCommend_item[] newArray(int size) {
            return new GoodCommend_item[size];
        }
    };

    public int getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(int commodityId) {
        CommodityId = commodityId;
    }
    @Override
    public String toString() {
        // Shows only CommodityId and picStr, so GoodCommend.toString prints just these two values
        // per item.
        return "GoodCommend_item{" +
                "CommodityId=" + CommodityId +
                ", picStr='" + picStr + '\'' +
                '}';
    }

    /**
     * Leaves every other field at its default: null strings and evaluatestar 0.
     */
    public GoodCommend_item(int commodityId, String picStr) {
        CommodityId = commodityId;
        this.picStr = picStr;
    }
}
