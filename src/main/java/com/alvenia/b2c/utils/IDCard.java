/*
 * Validates an ID number in three steps: format (15 digits, or 17 digits plus a digit or X), then
 * birth date, then the weighted check character for 18-character numbers. It returns the message
 * of the first step that fails.
 */
package com.alvenia.b2c.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验（15 位或 18 位，18 位按 ISO 7064 MOD 11-2 校验末位）。
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** 返回 "" 表示有效，否则为错误信息 */
    public static String IDCardValidate(String idCard) {
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return "身份证号码应为15位或18位";
        }
        // A 15-digit number holds a six-digit yyMMdd date at index 6, taken as 19xx. An 18-digit
        // number holds yyyyMMdd at the same index.
        String birthday = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (date.after(new Date()) || birthday.compareTo("19000101") < 0) {
                return "身份证生日不在有效范围内";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a weighted sum of 167 gives 167 % 11 = 2, so the last character must be
            // '0'.
            if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
                return "身份证校验码无效";
            }
        }
        return "";
    }
}
