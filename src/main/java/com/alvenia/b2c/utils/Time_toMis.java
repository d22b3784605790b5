/*
 * Turns server time values into dotted date text. getTime rewrites a dash-separated date string,
 * and both MisToGetTime methods format a millisecond timestamp with SimpleDateFormat in the
 * default time zone.
 */
package com.alvenia.b2c.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;

public class Time_toMis {
    // 获取服务器时间转化成yyyy.MM.dd格式的时间
    public static String getTime(String Time) {
        String time = "";
        if (!TextUtils.isEmpty(Time) && !"null".equals(Time)) {
            // Dashes become dots and the first ten characters are kept. A shorter non-empty value
            // throws StringIndexOutOfBoundsException.
            time = Time.replace("-", ".").substring(0, 10);
        }
        return time;
    }

    // 服务器是毫秒级的时间戳
    public static String MisToGetTime(String mis) {
        String newtime = "";
        if (mis == null) {
            newtime = "";
        } else {
            // The text "null" is not filtered here, so it and other non-digit text throw
            // NumberFormatException.
            long time = Long.valueOf(mis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            newtime = sdf.format(Long.valueOf(time));
        }
        return newtime;
    }

    public static String MisToGetTime2(String mis) {
        String newtime = "";
        if (mis == null || "null".equals(mis)) {
            newtime = "";
        } else {
            long time = Long.valueOf(mis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            newtime = sdf.format(Long.valueOf(time));
        }
        return newtime;
    }

}
