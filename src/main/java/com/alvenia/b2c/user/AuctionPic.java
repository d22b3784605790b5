/*
 * A set of package-private String fields with no accessors, so only same-package code or
 * reflection sets them.
 */
package com.alvenia.b2c.user;

public class AuctionPic {
    String commodityPicture;  //图片连接
    String commodityposition;  //商品位置
    String countdown;
    String countup;
    String iscollection;
    String typeid;
}
