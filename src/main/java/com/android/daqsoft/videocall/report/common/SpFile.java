/*
 * Wraps a single SharedPreferences file held in static fields. initSpFile must run before any put
 * or get: until then, puts are silently dropped and gets return "", 0, 0 or false. Writes use
 * apply(), so later reads see them at once while the write to disk happens in the background.
 */
package com.android.daqsoft.videocall.report.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SpFile {

    /**
     * Set only once, so later initSpFile calls with a different file name are ignored while sp is
     * non-null.
     */
    protected static SharedPreferences sp = null;
    /**
     * A single editor is reused for every write, and each put applies immediately.
     */
    protected static SharedPreferences.Editor editor = null;

    /**
     * 初始化sharedpreferences 文件
     *
     * @param context 上下文对象
     * @param file    文件名
     */
    public static void initSpFile(Context context, String file) {
        if (sp == null) {
            sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    /**
     * 清除所有的数据
     */
    public static void clearData() {
        if (sp != null && editor != null) {
            // Removes every key in this one preferences file.
            editor.clear().apply();
        }
    }

    public static void putString(String key, String val) {
        if (sp != null && editor != null) {
            editor.putString(key, val).apply();
        }
    }

    public static void putInt(String key, int val) {
        if (sp != null && editor != null) {
            editor.putInt(key, val).apply();
        }
    }

    public static void putFloat(String key, float val) {
        if (sp != null && editor != null) {
            editor.putFloat(key, val).apply();
        }
    }

    public static void putBoolean(String key, boolean b) {
        if (sp != null && editor != null) {
            editor.putBoolean(key, b).apply();
        }
    }

    public static String getString(String key) {
        if (sp == null) {
            return "";
        }
        // A missing key reads as "". For example, getString("token") returns "" until the enter
        // flow has stored a token.
        return sp.getString(key, "");
    }

    public static int getInt(String key) {
        if (sp == null) {
            return 0;
        }
        return sp.getInt(key, 0);
    }

    public static float getFloat(String key) {
        if (sp == null) {
            return 0;
        }
        return sp.getFloat(key, 0);
    }

    public static boolean getBoolean(String key) {
        if (sp == null) {
            return false;
        }
        return sp.getBoolean(key, false);
    }
}
