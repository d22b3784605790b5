/*
 * A serializable bean that carries one order's return data. It holds a token, commodity and order
 * ids, a list of RejectGood_item, contact, trade-number and address strings, an int attribute and
 * a creation time. Objects are built empty and filled through setters, or filled at once through
 * the full constructor, and toString prints every field.
 */
package com.alvenia.b2c.user;

import java.io.Serializable;
import java.util.List;

public class CommontObject implements Serializable{

	private String token;
	/**
	 * The ids are primitive longs, so an unset value reads as 0, never null.
	 */
	private long CommodityId;
	private long Orderid;
	/**
	 * The constructor and setter keep the caller's list itself, not a copy. Serializing this
	 * object also serializes each element, so the elements must be serializable too.
	 */
	private List<RejectGood_item> goodsIv ;
	private String ThPerson;
	private String ThPhone;
	private String outtradeno;
	private String systemtradeno;
	private String ordername;
	private int orderAttribute;
	private String orderCreateTime;
	
	/**
	 * Prints all twelve fields: strings in single quotes, numbers and the list bare, and a null
	 * string as 'null'.
	 */
	@Override
	public String toString() {
		return "CommontObject{" +
				"token='" + token + '\'' +
				", CommodityId=" + CommodityId +
				", Orderid=" + Orderid +
				", goodsIv=" + goodsIv +
				", ThPerson='" + ThPerson + '\'' +
				", ThPhone='" + ThPhone + '\'' +
				", outtradeno='" + outtradeno + '\'' +
				", systemtradeno='" + systemtradeno + '\'' +
				", ordername='" + ordername + '\'' +
				", refundAddress='" + refundAddress + '\'' +
				", orderAttribute=" + orderAttribute +
				", orderCreateTime='" + orderCreateTime + '\'' +
				'}';
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getCommodityId() {
		return CommodityId;
	}

	public void setCommodityId(long commodityId) {
		CommodityId = commodityId;
	}

	public long getOrderid() {
		return Orderid;
	}

	public void setOrderid(long orderid) {
		Orderid = orderid;
	}

	public List<RejectGood_item> getGoodsIv() {
		return goodsIv;
	}

	public void setGoodsIv(List<RejectGood_item> goodsIv) {
		this.goodsIv = goodsIv;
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

	/**
	 * Declared after its accessors; where a field is declared in the class does not change its
	 * use.
	 */
	private String refundAddress;

	public int getOrderAttribute() {
		return orderAttribute;
	}

	public void setOrderAttribute(int orderAttribute) {
		this.orderAttribute = orderAttribute;
	}

	public String getOrderCreateTime() {
		return orderCreateTime;
	}

	public void setOrderCreateTime(String orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	/**
	 * Arguments must follow this order. Several neighbours share a type, such as the two longs and
	 * the run of Strings, so swapping two of them still compiles.
	 */
	public CommontObject(String token, long commodityId, long orderid, List<RejectGood_item> goodsIv, String thPerson, String thPhone, String outtradeno, String systemtradeno, String ordername, String refundAddress, int orderAttribute, String orderCreateTime) {
		this.token = token;
		CommodityId = commodityId;
		Orderid = orderid;
		this.goodsIv = goodsIv;
		ThPerson = thPerson;
		ThPhone = thPhone;
		this.outtradeno = outtradeno;
		this.systemtradeno = systemtradeno;
		this.ordername = ordername;
		this.refundAddress = refundAddress;
		this.orderAttribute = orderAttribute;
		this.orderCreateTime = orderCreateTime;
	}
	/**
	 * Leaves every field at its default: null for references, 0 for the long and int fields.
	 */
	public CommontObject() {
	}

	
}
