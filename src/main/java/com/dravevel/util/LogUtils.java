/*
 * Wraps android.util.Log at error and info level, using the fixed LogUtils tag unless a tag is
 * given, and shows short Toasts through t.
 */
package com.dravevel.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志; t 以短提示显示给用户
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void t(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
