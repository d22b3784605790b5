/*
 * A package-private holder for the fields of one auction commodity, with no constructor, getters
 * or setters. Only code in com.alvenia.b2c.user, or reflection, can fill it, and every field
 * starts at its Java default.
 */
package com.alvenia.b2c.user;

import java.util.List;

public class AuctionBean_lb {

    int commodityid;
    String commoditysort;
    String commoditydesc;
    int salesmode;
    String commodityname;
    /**
     * The element type is Object, so anyone reading the list must cast each picture entry.
     */
    List<Object> commodityPic;
    String commodityguarantee;
    long commodityidentifier;
    double commodityprice;
    String brandname;
    double price;
    double spotprice;   //现价
    double margin;  //保证金
    int swinbox;
    double bidincrement;
    long starttime;
    long endtime;
    int collectnum;
    int applynum;
    int marketprice;
    String  state;
    int lowerframe;
    int isrecommend;
    double postageprice;  //运费
    String paidlisting;
    int commentnumber;
    int commoditynumber;
    int collectnumber;
    int recommendgrade;
    int commodityisdel;
    int salenumber;
    long createtime;
    int language;
    int userid;
}
