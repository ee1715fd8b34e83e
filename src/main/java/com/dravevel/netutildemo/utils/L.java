/*
 * Writes info logs through android.util.Log only while the mutable isDebug flag is true.
 */
package com.dravevel.netutildemo.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }
}
