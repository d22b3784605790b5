/*
 * Parses amount strings from the server, turning anything StringUtils.isNull flags into 0.
 */
package com.alvenia.b2c.utils;

import java.text.DecimalFormat;

public class Money {
	
	/**
	 * 获取服务器返回的钱
	 */
	public static String getDollery(String money){
		if(StringUtils.isNull(money))money = "0";
		double dollery = Double.valueOf(money);
		// Drops trailing zeros and grouping: "12.50" becomes "12.5" and "3.000" becomes "3".
		DecimalFormat decimalFormat=new DecimalFormat("###################.###########");
		return decimalFormat.format(dollery);
	}
	
	public static Double getDollery2(String money){
		if(StringUtils.isNull(money))money = "0";
		double dollery = Double.valueOf(money);
		return dollery;
	}
}
