/*
 * Regex checks that must match the whole string; a null argument throws.
 */
package com.renlavex.common;

public class ValidateHelper {

    /** 中国大陆手机号 */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Eleven digits: 1, then 3–9, then nine more.
        return phoneNumber.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
