/*
 * Holds one commodity's details: its id, name, guarantee text and number, brand, several prices as
 * doubles, and int fields such as the deletion, recommendation, sales-mode and listing values. The
 * fields have no access modifier, so code in the same package can read and write them directly,
 * not only through the getters and setters. The only constructor takes all eighteen values, so
 * there is no way to build an empty object with new.
 */
package com.alvenia.b2c.user;

/**
 * 商品信息
 */
public class DetailGood_Object {
	/**
	 * Package-private, so same-package code can change this without going through setCommodityid.
	 */
	int commodityid;
	String commodityname;
	String commodityguarantee;
	public int getCommodityid() {
		return commodityid;
	}

	/**
	 * Prints all eighteen fields. Strings are in single quotes and numbers are bare; for example
	 * id 5 and name Tea begin DetailGood_Object{commodityid=5, commodityname='Tea'.
	 */
	@Override
	public String toString() {
		return "DetailGood_Object{" +
				"commodityid=" + commodityid +
				", commodityname='" + commodityname + '\'' +
				", commodityguarantee='" + commodityguarantee + '\'' +
				", commodityprice=" + commodityprice +
				", commoditynumber='" + commoditynumber + '\'' +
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
				'}';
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

	public String getCommoditynumber() {
		return commoditynumber;
	}

	public void setCommoditynumber(String commoditynumber) {
		this.commoditynumber = commoditynumber;
	}

	public double getMarketprice() {
		return marketprice;
	}

	public void setMarketprice(double marketprice) {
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

	/**
	 * Arguments must follow this order. Runs of doubles such as marketprice and postageprice, and
	 * of ints from commodityisdel to lowerframe, can be swapped by mistake and still compile.
	 */
	public DetailGood_Object(int commodityid, String commodityname, String commodityguarantee, double commodityprice, String commoditynumber, double marketprice, double postageprice, String brandname, int commodityisdel, int isrecommend, int salesmode, int recommendgrade, int lowerframe, double price, double spotprice, double margin, int swinbox, double bidincrement) {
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
	}

	/**
	 * These fields are declared after the constructor, which is allowed in Java. Unset doubles and
	 * ints read as 0.
	 */
	double commodityprice;
	String commoditynumber;
	double marketprice;
	double postageprice;
    String brandname;

    /**
     * The setters store any int with no range check.
     */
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
}
