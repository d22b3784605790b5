/*
 * Removes brace, quote, parenthesis, backslash and plus characters from a commodity type string,
 * then trims it.
 */
package com.alvenia.b2c.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExProtype {


	public static String getType(String commoditytype){
		// Null input gives an empty string, while an empty string is returned as null.
		String type = null;
		if(commoditytype==null){
			type= "";
		}else if(commoditytype!=null&&!"".equals(commoditytype)){
			String regEx="[{}\\\"(\\\\+)\\\"]";
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(commoditytype);
			type = m.replaceAll("").trim();
		}
		return type;
	}

}
