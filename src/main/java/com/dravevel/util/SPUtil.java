/*
 * Reads and writes strings in the app's private preferences file named config, fetched from
 * SmartApplication on each call. putString uses apply, so the write reaches disk asynchronously.
 */
package com.dravevel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevel.activity.SmartApplication;

/**
 * 应用的 SharedPreferences
 */
public class SPUtil {

    private static final String NAME = "config";

    private static SharedPreferences sp() {
        return SmartApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 没有时返回 "" */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
