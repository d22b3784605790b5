/*
 * Holds one commodity as a plain mutable bean: 34 private fields with a getter and a setter each.
 * Numbers are boxed (Long ids, Integer counts and codes, Double prices) and times are Date, so
 * every field can be null and starts out null. The field names match AuctionBean_item, but several
 * types differ, so converting between the two needs explicit work for each field. No equals or
 * hashCode is declared, so two instances with equal fields are still unequal under equals.
 */
package com.alvenia.b2c.user;

import java.util.Date;

public class BusCommodity {

    /**
     * Only the implicit no-arg constructor exists, so this field and all the others stay null
     * until set.
     */
    private Long commodityid;
    private String commodityname;
    private String commodityguarantee;
    /**
     * Prices are Double except marketprice, which is an Integer and so cannot hold a fractional
     * market price.
     */
    private Double commodityprice;
    private Integer commoditynumber;
    private Integer marketprice;
    private Double postageprice;
    private String brandname;
    private Integer commodityisdel;
    private Integer isrecommend;
    private Integer salesmode;
    private Integer recommendgrade;
    private Integer lowerframe;
    private Double price;
    private Double spotprice;
    private Double margin;
    private Integer swinbox;
    private Double bidincrement;
    /**
     * starttime, endtime and createtime are java.util.Date here, where AuctionBean_item uses long.
     * Date is mutable and the getters return the stored object, so calling setTime on a returned
     * Date changes this bean.
     */
    private Date starttime;
    private Date endtime;
    private String state;
    private Integer applynum;
    private Integer collectnum;
    /**
     * An Integer here but a String in AuctionBean_item, so moving the value across needs parsing
     * or formatting.
     */
    private Integer paidlisting;
    private Integer commentnumber;
    private Integer collectnumber;
    private Integer salenumber;
    private Date createtime;
    private Integer language;
    private String commoditypicture;
    /**
     * A Long here, while AuctionBean_item stores userid as an int, which cannot hold values above
     * 2147483647.
     */
    private Long userid;
    /**
     * commodityid and commodityidentifier are both Longs and are set independently; nothing links
     * them.
     */
    private Long commodityidentifier;
    /**
     * An Integer here but a String in AuctionBean_item.
     */
    private Integer commoditysort;
    private String commoditydesc;

    /**
     * Returns null until setCommodityid is called, and unboxing that null into a long throws a
     * NullPointerException. The same holds for every boxed getter, for example int n =
     * getCommoditynumber() on a new instance.
     */
    public Long getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(Long commodityid) {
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

    public Double getCommodityprice() {
        return commodityprice;
    }

    public void setCommodityprice(Double commodityprice) {
        this.commodityprice = commodityprice;
    }

    public Integer getCommoditynumber() {
        return commoditynumber;
    }

    public void setCommoditynumber(Integer commoditynumber) {
        this.commoditynumber = commoditynumber;
    }

    public Integer getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(Integer marketprice) {
        this.marketprice = marketprice;
    }

    public Double getPostageprice() {
        return postageprice;
    }

    public void setPostageprice(Double postageprice) {
        this.postageprice = postageprice;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public Integer getCommodityisdel() {
        return commodityisdel;
    }

    public void setCommodityisdel(Integer commodityisdel) {
        this.commodityisdel = commodityisdel;
    }

    public Integer getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(Integer isrecommend) {
        this.isrecommend = isrecommend;
    }

    public Integer getSalesmode() {
        return salesmode;
    }

    public void setSalesmode(Integer salesmode) {
        this.salesmode = salesmode;
    }

    public Integer getRecommendgrade() {
        return recommendgrade;
    }

    public void setRecommendgrade(Integer recommendgrade) {
        this.recommendgrade = recommendgrade;
    }

    public Integer getLowerframe() {
        return lowerframe;
    }

    public void setLowerframe(Integer lowerframe) {
        this.lowerframe = lowerframe;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getSpotprice() {
        return spotprice;
    }

    public void setSpotprice(Double spotprice) {
        this.spotprice = spotprice;
    }

    public Double getMargin() {
        return margin;
    }

    public void setMargin(Double margin) {
        this.margin = margin;
    }

    public Integer getSwinbox() {
        return swinbox;
    }

    public void setSwinbox(Integer swinbox) {
        this.swinbox = swinbox;
    }

    public Double getBidincrement() {
        return bidincrement;
    }

    public void setBidincrement(Double bidincrement) {
        this.bidincrement = bidincrement;
    }

    public Date getStarttime() {
        return starttime;
    }

    /**
     * Not checked against endtime, so any order of start and end is accepted.
     */
    public void setStarttime(Date starttime) {
        this.starttime = starttime;
    }

    public Date getEndtime() {
        return endtime;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getApplynum() {
        return applynum;
    }

    public void setApplynum(Integer applynum) {
        this.applynum = applynum;
    }

    public Integer getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(Integer collectnum) {
        this.collectnum = collectnum;
    }

    public Integer getPaidlisting() {
        return paidlisting;
    }

    public void setPaidlisting(Integer paidlisting) {
        this.paidlisting = paidlisting;
    }

    public Integer getCommentnumber() {
        return commentnumber;
    }

    public void setCommentnumber(Integer commentnumber) {
        this.commentnumber = commentnumber;
    }

    public Integer getCollectnumber() {
        return collectnumber;
    }

    public void setCollectnumber(Integer collectnumber) {
        this.collectnumber = collectnumber;
    }

    public Integer getSalenumber() {
        return salenumber;
    }

    public void setSalenumber(Integer salenumber) {
        this.salenumber = salenumber;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public Integer getLanguage() {
        return language;
    }

    /**
     * An Integer here, while BaseCategory_item keeps language as an int, so copying a null value
     * into it fails on unboxing.
     */
    public void setLanguage(Integer language) {
        this.language = language;
    }

    public String getCommoditypicture() {
        return commoditypicture;
    }

    public void setCommoditypicture(String commoditypicture) {
        this.commoditypicture = commoditypicture;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public Long getCommodityidentifier() {
        return commodityidentifier;
    }

    public void setCommodityidentifier(Long commodityidentifier) {
        this.commodityidentifier = commodityidentifier;
    }

    public Integer getCommoditysort() {
        return commoditysort;
    }

    public void setCommoditysort(Integer commoditysort) {
        this.commoditysort = commoditysort;
    }

    public String getCommoditydesc() {
        return commoditydesc;
    }

    public void setCommoditydesc(String commoditydesc) {
        this.commoditydesc = commoditydesc;
    }
}
