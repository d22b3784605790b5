/*
 * Holds one commodity record, used both as a product listing and as a shopping-cart row, with
 * nearly every value kept as a String. The xUtils annotations let it be stored as a database row:
 * the id field is the key and compileState is left out of the table. It also implements
 * Serializable, so the whole object, compileState included, can be passed around in serialized
 * form. The only method with logic is setProtity, which merges JSON-encoded property maps with
 * Gson. The cart-only fields isChecked and num start at "1" and 1.
 */
package com.alvenia.b2c.bean;

import com.google.gson.Gson;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.HashMap;

public class HoneAdapterEntity implements Serializable{
    /**
     * Fixed so that instances serialized before a field change still deserialize; changing this
     * value makes those older serialized forms fail to load.
     */
    private static final long serialVersionUID = 3624988207631L;

    /**
     * The xUtils database layer uses this int as the row's primary key; it stays 0 until setId is
     * called.
     */
    @Id
    private int id;//数据库id

    private String recommendgrade;//递增数


    private String paidlisting;//上架方式（1直接点击立即发布才上架，2定时上架会有开始时间 结束时间 和 状态）

    private String state;//拍卖状态

    private String createtime;//商品生成时间

    private String Etnumber;//竞拍时间

    private String language;//语言类型1中文2英文3韩语4日语

    private String commoditypicture;//商品的一个图片

    private String userid;//用户id

    private String postageprice;//邮费

    private String marketprice;//市场价格

    private String salenumber;//销量


    private String isrecommend;//现在是否推荐

    private String commentnumber;//商品评论数量

    private String collectnumber;//商品收藏数量

    /**
     * Free-form description text; it is one of the few commodity fields that toString prints.
     */
    private String commoditydesc;

    private String commoditynumber;//商品浏览数量


    private String commodityname;//商品名称


    private String commodityid;//商品id

    private String commodityisdel;//商品是否删除

    private String commodityguarantee;//商品保障

    private String commodityprice;//商品价格

    private String collectnum;//用户收藏


    private String bidincrement;//添加竞拍加价幅度

    private String starttime;//竞拍上架开始时间

    private String endtime;//竞拍上架结束时间

    private String applynum;//商品申请人数

    private String salesmode;//售卖形式

    private String lowerframe;//下架时间

    private String price;//现价

    private String spotprice;//扫单价

    private String swinbox;//收入囊中倒计时


    private String commodityposition;//商品位置信息
    private String commodityidentifier;// 商品唯一表示
    private String setProtityId;// 上传服务器map(使用)



    /**
     * The xUtils annotation only affects the database table; the field is not Java-transient, so
     * it still travels with Java serialization.
     */
    @Transient//不在表中生成这个字段
    private String compileState;//用于在编辑购物车的时候 判断价格是否改变
    public String getEtnumber() {
        return Etnumber;
    }

    /**
     * The field name starts with a capital E, so the lowercase parameter does not shadow it and no
     * "this." is needed.
     */
    public void setEtnumber(String etnumber) {
        Etnumber = etnumber;
    }

    private String commodityproperty;//商品属性

    public String getCommodityproperty() {
        return commodityproperty;
    }

    public void setCommodityproperty(String commodityproperty) {
        this.commodityproperty = commodityproperty;
    }
    /**
     * Holds JSON object text produced by setProtity, not the raw argument; getProtity returns that
     * merged result.
     */
    private String protity;//设置的属性

    public String getProtity() {
        return protity;
    }

    public String getSetProtityId() {
        return setProtityId;
    }

    /**
     * Replaces the value outright, unlike setProtity, which merges into what is already stored.
     */
    public void setSetProtityId(String setProtityId) {
        this.setProtityId = setProtityId;
    }

    // 将新属性合并进已有属性（JSON 形式的 map）
    public void setProtity(String pro) {
        // A fresh Gson per call; no parser state is shared between calls.
        Gson gson = new Gson();
        // On the first call protity is still null, fromJson returns null, and the else branch
        // simply adopts the incoming map.
        HashMap<String, String> pM = gson.fromJson(protity, HashMap.class);
        HashMap<String, String> pP = gson.fromJson(pro, HashMap.class);
        // When both sides parse, incoming keys overwrite matching ones. Example: stored
        // {"color":"red","size":"M"} plus {"size":"L"} gives {"color":"red","size":"L"}.
        if (pM != null && pP != null) {
            pM.putAll(pP);
        } else {
            // If either map is null, the incoming one replaces the stored map entirely, so a null
            // argument drops the stored properties. Malformed JSON in either string makes fromJson
            // throw before this point, which leaves protity unchanged.
            pM = pP;
        }
        // Re-serialized from a HashMap, so the key order in the stored text follows hash iteration
        // order rather than insertion order.
        this.protity = gson.toJson(pM);
    }

    private  String iscollection;//true收藏  false未收藏
    /**
     * Stays 0 until setTime is called.
     */
    private long time; //添加购物车时间
    /**
     * Kept as the string "1" rather than a boolean, so callers compare text; a new instance starts
     * with this value.
     */
    private String isChecked = "1"; //是否选中

    public String getIscollection() {
        return iscollection;
    }

    public void setIscollection(String iscollection) {
        this.iscollection = iscollection;
    }

    /**
     * setNum stores any int as given; no lower bound is enforced.
     */
    private int num=1; //默认为1

    /**
     * Returns a field declared further down; Java resolves instance fields regardless of where
     * they are declared.
     */
    public String getTypeid() {

        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    private String typeid;//商品类型id


    public String getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public String getCommodityname() {
        return commodityname;
    }

    public void setCommodityname(String commodityname) {
        this.commodityname = commodityname;
    }

    public String getCommodityguarantee() {
        return commodityguarantee;
    }

    public void setCommodityguarantee(String commodityguarantee) {
        this.commodityguarantee = commodityguarantee;
    }

    public String getCommodityprice() {
        return commodityprice;
    }

    public void setCommodityprice(String commodityprice) {
        this.commodityprice = commodityprice;
    }

    public String getCommoditynumber() {
        return commoditynumber;
    }

    public void setCommoditynumber(String commoditynumber) {
        this.commoditynumber = commoditynumber;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getPostageprice() {
        return postageprice;
    }

    public void setPostageprice(String postageprice) {
        this.postageprice = postageprice;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    private String brandname;


    public String getCommodityisdel() {
        return commodityisdel;
    }

    public void setCommodityisdel(String commodityisdel) {
        this.commodityisdel = commodityisdel;
    }

    public String getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
    }

    public String getSalesmode() {
        return salesmode;
    }

    public void setSalesmode(String salesmode) {
        this.salesmode = salesmode;
    }

    public String getRecommendgrade() {
        return recommendgrade;
    }

    public void setRecommendgrade(String recommendgrade) {
        this.recommendgrade = recommendgrade;
    }

    public String getLowerframe() {
        return lowerframe;
    }

    public void setLowerframe(String lowerframe) {
        this.lowerframe = lowerframe;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpotprice() {
        return spotprice;
    }

    public void setSpotprice(String spotprice) {
        this.spotprice = spotprice;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    private String margin;

    public String getSwinbox() {
        return swinbox;
    }

    public void setSwinbox(String swinbox) {
        this.swinbox = swinbox;
    }

    public String getBidincrement() {
        return bidincrement;
    }

    public void setBidincrement(String bidincrement) {
        this.bidincrement = bidincrement;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getApplynum() {
        return applynum;
    }

    public void setApplynum(String applynum) {
        this.applynum = applynum;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public String getPaidlisting() {
        return paidlisting;
    }

    public void setPaidlisting(String paidlisting) {
        this.paidlisting = paidlisting;
    }

    public String getCommentnumber() {
        return commentnumber;
    }

    public void setCommentnumber(String commentnumber) {
        this.commentnumber = commentnumber;
    }

    public String getCollectnumber() {
        return collectnumber;
    }

    public void setCollectnumber(String collectnumber) {
        this.collectnumber = collectnumber;
    }

    public String getSalenumber() {
        return salenumber;
    }

    public void setSalenumber(String salenumber) {
        this.salenumber = salenumber;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCommoditypicture() {
        return commoditypicture;
    }

    public void setCommoditypicture(String commoditypicture) {
        this.commoditypicture = commoditypicture;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCommodityidentifier() {
        return commodityidentifier;
    }

    public void setCommodityidentifier(String commodityidentifier) {
        this.commodityidentifier = commodityidentifier;
    }

    public String getCommoditydesc() {
        return commoditydesc;
    }

    public void setCommoditydesc(String commoditydesc) {
        this.commoditydesc = commoditydesc;
    }

    public String getCommodityposition() {
        return commodityposition;
    }

    public void setCommodityposition(String commodityposition) {
        this.commodityposition = commodityposition;
    }
    /**
     * Returns the database key described on the id field.
     */
    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public int getNum() {
        return num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public String getCompileState() {
        return compileState;
    }

    public void setCompileState(String compileState) {
        this.compileState = compileState;
    }

    @Override
    public String toString() {
        // Prints only the cart state (id, time, isChecked, num) and five commodity fields; prices
        // other than commodityprice, the auction data and the properties are left out of logs.
        return "HoneAdapterEntity{" +
                "id=" + id +
                ", time=" + time +
                ", isChecked=" + isChecked +
                ", num=" + num +
                ", commodityid='" + commodityid + '\'' +
                ", commodityname='" + commodityname + '\'' +
                ", commodityprice='" + commodityprice + '\'' +
                ", commoditydesc='" + commoditydesc + '\'' +
                ", commoditypicture='" + commoditypicture + '\'' +
                '}';
    }
}
