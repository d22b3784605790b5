/*
 * Holds every attribute of one auction commodity as primitives and Strings. An instance is filled
 * all at once through the only constructor and is then read or changed one field at a time through
 * the getters and setters. No accessor checks or converts anything: each setter stores its
 * argument as given and each getter returns the stored value. toString renders all 34 fields in
 * declaration order on one line. BusCommodity in this package has the same field names but uses
 * boxed numbers, Date times and different types for a few fields, so copying between the two needs
 * explicit conversion.
 */
package com.alvenia.b2c.user;

/**
 * Flat record of one auction commodity. The fields have no access modifier, so any class in
 * com.alvenia.b2c.user can read or write them without going through the setters.
 */
public class AuctionBean_item {


    /**
     * An int id. The long commodityidentifier declared further down is independent of it, and
     * nothing here keeps the two in step.
     */
    int commodityid;
    String commodityname;
    String commodityguarantee;
    /**
     * commodityprice, postageprice, price, spotprice, margin and bidincrement are doubles, so
     * values such as 0.1 are held in binary floating point and sums of them can be off in the last
     * digits.
     */
    double commodityprice;
    int commoditynumber;
    /**
     * marketprice is the only price-like field held as an int, so it cannot keep a fractional
     * value; see setMarketprice.
     */
    int marketprice;
    double postageprice;
    String brandname;
    int commodityisdel;
    int isrecommend;
    int salesmode;
    int recommendgrade;
    int lowerframe;
    double price;
    double spotprice;
    double margin;
    int swinbox;
    double bidincrement;
    /**
     * starttime, endtime and createtime are plain longs, and nothing in this class fixes their
     * unit.
     */
    long starttime;
    long endtime;
    /**
     * A free String; no set of allowed values is checked here.
     */
    String state;
    int applynum;
    /**
     * collectnum and collectnumber are two separate int fields with near-identical names, at
     * constructor positions 23 and 26. Mixing them up compiles without any warning.
     */
    int collectnum;
    /**
     * A String here, while BusCommodity holds paidlisting as an Integer.
     */
    String paidlisting;
    int commentnumber;
    int collectnumber;
    int salenumber;
    long createtime;
    int language;
    String commoditypicture;
    /**
     * An int here, whereas AucMessage and BusCommodity hold user ids as long and Long. A value
     * above 2147483647 cannot be stored in this field.
     */
    int userid;
    long commodityidentifier;
    /**
     * A String here but an Integer in BusCommodity.
     */
    String commoditysort;
    String commoditydesc;

    public int getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(int commodityid) {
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

    public double getCommodityprice() {
        return commodityprice;
    }

    public void setCommodityprice(double commodityprice) {
        this.commodityprice = commodityprice;
    }

    public int getCommoditynumber() {
        return commoditynumber;
    }

    public void setCommoditynumber(int commoditynumber) {
        this.commoditynumber = commoditynumber;
    }

    public int getMarketprice() {
        return marketprice;
    }

    /**
     * Takes an int, so a caller with a double price must cast it, and the cast truncates toward
     * zero: (int) 19.99 stores 19.
     */
    public void setMarketprice(int marketprice) {
        this.marketprice = marketprice;
    }

    public double getPostageprice() {
        return postageprice;
    }

    public void setPostageprice(double postageprice) {
        this.postageprice = postageprice;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public int getCommodityisdel() {
        return commodityisdel;
    }

    /**
     * Any int is accepted; no range of flag values is enforced.
     */
    public void setCommodityisdel(int commodityisdel) {
        this.commodityisdel = commodityisdel;
    }

    public int getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(int isrecommend) {
        this.isrecommend = isrecommend;
    }

    public int getSalesmode() {
        return salesmode;
    }

    public void setSalesmode(int salesmode) {
        this.salesmode = salesmode;
    }

    public int getRecommendgrade() {
        return recommendgrade;
    }

    public void setRecommendgrade(int recommendgrade) {
        this.recommendgrade = recommendgrade;
    }

    public int getLowerframe() {
        return lowerframe;
    }

    public void setLowerframe(int lowerframe) {
        this.lowerframe = lowerframe;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSpotprice() {
        return spotprice;
    }

    public void setSpotprice(double spotprice) {
        this.spotprice = spotprice;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public int getSwinbox() {
        return swinbox;
    }

    public void setSwinbox(int swinbox) {
        this.swinbox = swinbox;
    }

    public double getBidincrement() {
        return bidincrement;
    }

    public void setBidincrement(double bidincrement) {
        this.bidincrement = bidincrement;
    }

    public long getStarttime() {
        return starttime;
    }

    /**
     * Stores the value without comparing it to endtime, so a start later than the end is accepted.
     */
    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getApplynum() {
        return applynum;
    }

    public void setApplynum(int applynum) {
        this.applynum = applynum;
    }

    public int getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(int collectnum) {
        this.collectnum = collectnum;
    }

    public String getPaidlisting() {
        return paidlisting;
    }

    public void setPaidlisting(String paidlisting) {
        this.paidlisting = paidlisting;
    }

    public int getCommentnumber() {
        return commentnumber;
    }

    public void setCommentnumber(int commentnumber) {
        this.commentnumber = commentnumber;
    }

    public int getCollectnumber() {
        return collectnumber;
    }

    public void setCollectnumber(int collectnumber) {
        this.collectnumber = collectnumber;
    }

    public int getSalenumber() {
        return salenumber;
    }

    public void setSalenumber(int salenumber) {
        this.salenumber = salenumber;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getCommoditypicture() {
        return commoditypicture;
    }

    /**
     * Holds a single String, whereas AuctionBean_lb keeps its pictures as a List<Object> in
     * commodityPic.
     */
    public void setCommoditypicture(String commoditypicture) {
        this.commoditypicture = commoditypicture;
    }

    /**
     * Returns an int, so a caller holding a long user id from AucMessage or BusCommodity must
     * narrow it.
     */
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public long getCommodityidentifier() {
        return commodityidentifier;
    }

    public void setCommodityidentifier(long commodityidentifier) {
        this.commodityidentifier = commodityidentifier;
    }

    public String getCommoditysort() {
        return commoditysort;
    }

    public void setCommoditysort(String commoditysort) {
        this.commoditysort = commoditysort;
    }

    public String getCommoditydesc() {
        return commoditydesc;
    }

    public void setCommoditydesc(String commoditydesc) {
        this.commoditydesc = commoditydesc;
    }

    /**
     * The only constructor, so every instance needs all 34 values, passed in field declaration
     * order. Runs of the same type, such as price, spotprice and margin (positions 14 to 16, all
     * double) or the many int counters, mean swapped arguments still compile and end up in the
     * wrong fields.
     */
    public AuctionBean_item(int commodityid, String commodityname, String commodityguarantee, double commodityprice, int commoditynumber, int marketprice, double postageprice, String brandname, int commodityisdel, int isrecommend, int salesmode, int recommendgrade, int lowerframe, double price, double spotprice, double margin, int swinbox, double bidincrement, long starttime, long endtime, String state, int applynum, int collectnum, String paidlisting, int commentnumber, int collectnumber, int salenumber, long createtime, int language, String commoditypicture, int userid, long commodityidentifier, String commoditysort, String commoditydesc) {
        this.commodityid = commodityid;
        this.commodityname = commodityname;
        this.commodityguarantee = commodityguarantee;
        this.commodityprice = commodityprice;
        this.commoditynumber = commoditynumber;
        this.marketprice = marketprice;
        this.postageprice = postageprice;
        this.brandname = brandname;
        this.commodityisdel = commodityisdel;
        this.isrecommend = isrecommend;
        this.salesmode = salesmode;
        this.recommendgrade = recommendgrade;
        this.lowerframe = lowerframe;
        this.price = price;
        this.spotprice = spotprice;
        this.margin = margin;
        this.swinbox = swinbox;
        this.bidincrement = bidincrement;
        this.starttime = starttime;
        this.endtime = endtime;
        this.state = state;
        this.applynum = applynum;
        this.collectnum = collectnum;
        this.paidlisting = paidlisting;
        this.commentnumber = commentnumber;
        this.collectnumber = collectnumber;
        this.salenumber = salenumber;
        this.createtime = createtime;
        this.language = language;
        this.commoditypicture = commoditypicture;
        this.userid = userid;
        this.commodityidentifier = commodityidentifier;
        this.commoditysort = commoditysort;
        this.commoditydesc = commoditydesc;
    }


    /**
     * String fields are wrapped in single quotes and numbers are printed bare. A null String
     * appears as 'null', and a double holding 10 prints as 10.0.
     */
    @Override
    public String toString() {
        return "AuctionBean_item{" +
                "commodityid=" + commodityid +
                ", commodityname='" + commodityname + '\'' +
                ", commodityguarantee='" + commodityguarantee + '\'' +
                ", commodityprice=" + commodityprice +
                ", commoditynumber=" + commoditynumber +
                ", marketprice=" + marketprice +
                ", postageprice=" + postageprice +
                ", brandname='" + brandname + '\'' +
                ", commodityisdel=" + commodityisdel +
                ", isrecommend=" + isrecommend +
                ", salesmode=" + salesmode +
                ", recommendgrade=" + recommendgrade +
                ", lowerframe=" + lowerframe +
                ", price=" + price +
                ", spotprice=" + spotprice +
                ", margin=" + margin +
                ", swinbox=" + swinbox +
                ", bidincrement=" + bidincrement +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ", state='" + state + '\'' +
                ", applynum=" + applynum +
                ", collectnum=" + collectnum +
                ", paidlisting='" + paidlisting + '\'' +
                ", commentnumber=" + commentnumber +
                ", collectnumber=" + collectnumber +
                ", salenumber=" + salenumber +
                ", createtime=" + createtime +
                ", language=" + language +
                ", commoditypicture='" + commoditypicture + '\'' +
                ", userid=" + userid +
                ", commodityidentifier=" + commodityidentifier +
                ", commoditysort='" + commoditysort + '\'' +
                ", commoditydesc='" + commoditydesc + '\'' +
                '}';
    }
}
