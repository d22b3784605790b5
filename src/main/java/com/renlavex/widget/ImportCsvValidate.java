/*
 * Phone-number checks: mobile numbers go to ValidateHelper, landlines to a regex.
 */
package com.renlavex.widget;

import com.renlavex.common.ValidateHelper;

public class ImportCsvValidate {

    public static boolean checkMobileNumber(String number) {
        return ValidateHelper.isPhoneNumberValid(number);
    }

    /** 固定电话：区号 3-4 位（0 开头），号码 7-8 位，中间可有 "-" */
    public static boolean isFixedPhone(String number) {
        // The whole string must match: "010-12345678" passes, a space in place of the hyphen
        // fails.
        return number.matches("0\\d{2,3}-?\\d{7,8}");
    }
}
