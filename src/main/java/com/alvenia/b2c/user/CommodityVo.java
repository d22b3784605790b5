/*
 * Adds display fields to BusCommodity as a plain bean. Each private field has a getter and setter
 * that store and return the value as given, with no checks.
 */
package com.alvenia.b2c.user;

import java.util.List;

public class CommodityVo extends BusCommodity {

	/**
	 * Integer rather than int, so these fields can be null, and unboxing them without a check
	 * would throw.
	 */
	private Integer commodityposition;

	private Integer iscollection;

	private String CommodityPicture;//封面图片地址
	
	private String countup;
	
	private String countdown;
	
	private List<BusCommodityPic> commodityPic;
	
	/**
	 * typeid (Long) and typeId (String) are separate fields with separate accessors, getTypeid and
	 * getTypeId. Setting one never updates the other.
	 */
	private Long typeid; // 类型id
	private String typeId;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getCommodityPicture() {
		return CommodityPicture;
	}

	public void setCommodityPicture(String commodityPicture) {
		CommodityPicture = commodityPicture;
	}

	public Integer getCommodityposition() {
		return commodityposition;
	}

	public void setCommodityposition(Integer commodityposition) {
		this.commodityposition = commodityposition;
	}

	public Integer getIscollection() {
		return iscollection;
	}

	public void setIscollection(Integer iscollection) {
		this.iscollection = iscollection;
	}
	
	

	public String getCountup() {
		return countup;
	}

	public void setCountup(String countup) {
		this.countup = countup;
	}

	public String getCountdown() {
		return countdown;
	}

	public void setCountdown(String countdown) {
		this.countdown = countdown;
	}

	public List<BusCommodityPic> getCommodityPic() {
		return commodityPic;
	}

	public void setCommodityPic(List<BusCommodityPic> commodityPic) {
		this.commodityPic = commodityPic;
	}

	public Long getTypeid() {
		return typeid;
	}

	public void setTypeid(Long typeid) {
		this.typeid = typeid;
	}
	
	
}
