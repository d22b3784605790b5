/*
 * Pairs a picture id and its picture address string with the id of the commodity it belongs to.
 * The only constructor takes all three values, and toString prints them.
 */
package com.alvenia.b2c.user;

/**商品图片*/

public class DetailGood_item {
	private int picid;
	/**
	 * Unlike the other two fields this one has no access modifier, so same-package code can write
	 * it directly.
	 */
	int commodityid;
	private String picisurl;

    public DetailGood_item(int picid, int commodityid, String picisurl) {
        this.picid = picid;
        this.commodityid = commodityid;
        this.picisurl = picisurl;
    }

    public int getPicid() {
		return picid;
	}
	public void setPicid(int picid) {
		this.picid = picid;
	}
	public int getCommodityid() {
		return commodityid;
	}
	public void setCommodityid(int commodityid) {
		this.commodityid = commodityid;
	}
	public String getPicisurl() {
		return picisurl;
	}
	public void setPicisurl(String picisurl) {
		this.picisurl = picisurl;
	}

	@Override
	public String toString() {
		return "DetailGood_item{" +
				"picid=" + picid +
				", commodityid=" + commodityid +
				", picisurl='" + picisurl + '\'' +
				'}';
	}
}
