/*
 * Groups a return request as a Serializable bean: token, order id, the thPerson and thTel strings,
 * and a list of RejectGood_item lines. Java serialization of an instance also writes the goodsIv
 * list, so that list and its elements must themselves be serializable at that point.
 */
package com.alvenia.b2c.user;

import java.io.Serializable;
import java.util.List;

public class RejectGood implements Serializable {
    private String token;
    private int Orderid;
    private String thPerson;
    private String thTel;
    private List<RejectGood_item> goodsIv;

    /**
     * Leaves goodsIv null, so iterating it without a check throws a NullPointerException.
     */
    public RejectGood() {
    }

    @Override
    public String toString() {
        // Prints goodsIv through each RejectGood_item's toString, which shows only the item's id,
        // count, prices, picture and name.
        return "RejectGood{" +
                "token='" + token + '\'' +
                ", Orderid=" + Orderid +
                ", thPerson='" + thPerson + '\'' +
                ", thTel='" + thTel + '\'' +
                ", goodsIv=" + goodsIv +
                '}';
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

    public String getThPerson() {
        return thPerson;
    }

    public void setThPerson(String thPerson) {
        this.thPerson = thPerson;
    }

    public String getThTel() {
        return thTel;
    }

    public void setThTel(String thTel) {
        this.thTel = thTel;
    }

    public List<RejectGood_item> getGoodsIv() {
        return goodsIv;
    }

    public void setGoodsIv(List<RejectGood_item> goodsIv) {
        this.goodsIv = goodsIv;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getGoodsIv.
     */
    public RejectGood(String token, int orderid, String thPerson, String thTel, List<RejectGood_item> goodsIv) {
        this.token = token;
        Orderid = orderid;
        this.thPerson = thPerson;
        this.thTel = thTel;
        this.goodsIv = goodsIv;
    }
}
