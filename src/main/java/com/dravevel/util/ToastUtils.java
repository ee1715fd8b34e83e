/*
 * Shows short or long Toasts with the application instance as context, so callers pass only the
 * message text.
 */
package com.dravevel.util;

import android.widget.Toast;

import com.dravevel.activity.SmartApplication;

/**
 * 提示
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(SmartApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(SmartApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
