/*
 * Writes error messages to the system log under one fixed tag, and String.valueOf turns a null
 * message into "null".
 */
package com.android.daqsoft.videocall.report.common;

public class Log {

    public static final String TAG = "videocall";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
