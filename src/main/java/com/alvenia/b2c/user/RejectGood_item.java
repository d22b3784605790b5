/*
 * Holds one item of a return request: product id, count, unit and total price, picture and name,
 * plus the images picked for it. It also carries order-level data such as trade numbers, contact,
 * address, refund count, token and order id. Each field is reached only through its getter and
 * setter, with no cross-field checks, so values such as goodTotalPrice are stored as supplied
 * rather than computed from count and unit price. It is Serializable and travels inside
 * RejectGood's goodsIv list.
 */
package com.alvenia.b2c.user;

import com.renlavex.utils.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RejectGood_item implements Serializable {
    private int goodId;
    private String goodNum;
    private double singleGoodPrice;
    private double goodTotalPrice;
    private String picUrl;
    private String goodName;
    /**
     * Starts as the string "0" rather than null, so getEtNumber returns "0" until it is set.
     */
    private String etNumber="0";
    /**
     * Starts as an empty ArrayList so callers can add picked images without a null check;
     * setSelectedItems replaces the list itself and can put null back.
     */
    private List<ImageItem> selectedItems=new ArrayList<>();
    private  String outtradeno;
    private  String ordername;
    private String systemtradeno;
    private String ThPerson;
    private String ThPhone;
    private String orderAttribute;
    private String createTime;
    /**
     * Unlike selectedItems, this list has no initialiser and stays null until setPicUrlList is
     * called.
     */
    private List<String> picUrlList;
    private String sayContent;
    private String refundAddress;
    private String refunnum;
    /**
     * A long here, while RejectGood keeps its own Orderid as an int.
     */
    private long Orderid;
    private String token;

    public RejectGood_item() {
    }

    /**
     * The int prices widen to double, so a price of 12 is stored as 12.0. Fields outside the
     * parameter list, such as token and Orderid, stay at their defaults, while etNumber is "0" and
     * selectedItems is an empty list from their initialisers.
     */
    public RejectGood_item(int goodId, String goodNum, int singleGoodPrice, int goodTotalPrice, String picUrl, String goodName, String refunnum) {
        this.goodId = goodId;
        this.goodNum = goodNum;
        this.singleGoodPrice = singleGoodPrice;
        this.goodTotalPrice = goodTotalPrice;
        this.picUrl = picUrl;
        this.goodName = goodName;
        this.refunnum = refunnum;
    }

    public List<ImageItem> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<ImageItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getRefunnum() {
        return refunnum;
    }

    public void setRefunnum(String refunnum) {
        this.refunnum = refunnum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getOrderid() {
        return Orderid;
    }

    public void setOrderid(long orderid) {
        Orderid = orderid;
    }

    public String getThPerson() {
        return ThPerson;
    }

    public void setThPerson(String thPerson) {
        ThPerson = thPerson;
    }

    public String getThPhone() {
        return ThPhone;
    }

    public void setThPhone(String thPhone) {
        ThPhone = thPhone;
    }

    public String getOuttradeno() {
        return outtradeno;
    }

    public void setOuttradeno(String outtradeno) {
        this.outtradeno = outtradeno;
    }

    public String getSystemtradeno() {
        return systemtradeno;
    }

    public void setSystemtradeno(String systemtradeno) {
        this.systemtradeno = systemtradeno;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getRefundAddress() {
        return refundAddress;
    }

    public void setRefundAddress(String refundAddress) {
        this.refundAddress = refundAddress;
    }

    public String getOrderAttribute() {
        return orderAttribute;
    }

    public void setOrderAttribute(String orderAttribute) {
        this.orderAttribute = orderAttribute;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }
    public String getSayContent() {
        return sayContent;
    }

    public void setSayContent(String sayContent) {
        this.sayContent = sayContent;
    }

    public String getEtNumber() {
        return etNumber;
    }

    public void setEtNumber(String etNumber) {
        this.etNumber = etNumber;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public double getSingleGoodPrice() {
        return singleGoodPrice;
    }

    public void setSingleGoodPrice(double singleGoodPrice) {
        this.singleGoodPrice = singleGoodPrice;
    }

    public double getGoodTotalPrice() {
        return goodTotalPrice;
    }

    public void setGoodTotalPrice(double goodTotalPrice) {
        this.goodTotalPrice = goodTotalPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    @Override
    public String toString() {
        // Leaves out the order, contact, image and refund fields, so log output shows only the
        // product part of the item.
        return "RejectGood_item{" +
                "goodId=" + goodId +
                ", goodNum=" + goodNum +
                ", singleGoodPrice=" + singleGoodPrice +
                ", goodTotalPrice=" + goodTotalPrice +
                ", picUrl='" + picUrl + '\'' +
                ", goodName='" + goodName + '\'' +
                '}';
    }
}
