/*
 * Parses a string to a double, and reads any input that StringUtils.isNull accepts as "0".
 */
package com.renlavex.utils;

import com.alvenia.b2c.utils.StringUtils;

public class DoubleUtils {

  //字符串转double类型
  public static double parse(String s){
    if(StringUtils.isNull(s)){
      s="0";
    }
    // Text that is not a number still throws NumberFormatException.
    return Double.valueOf(s);
  }
}
