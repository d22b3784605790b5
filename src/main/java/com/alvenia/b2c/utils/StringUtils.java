/*
 * Treats null, an empty string and the literal text "null" alike as no value.
 */
package com.alvenia.b2c.utils;

import android.text.TextUtils;

public class StringUtils {
	/**
	 * 空串处理
	 */
	public static boolean isNull(String string) {
		return TextUtils.isEmpty(string) || "null".equals(string);
	}

}
