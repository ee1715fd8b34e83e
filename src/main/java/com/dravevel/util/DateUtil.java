/*
 * Parses dates with a new SimpleDateFormat on each call, in the China locale, so no formatter is
 * shared between callers.
 */
package com.dravevel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期
 */
public class DateUtil {

    /** 按 pattern 解析, 解析不了时返回 null */
    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
