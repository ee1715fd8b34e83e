/*
 * Asks SmartApplication whether the app is in the foreground.
 */
package com.dravevel.util;

import com.dravevel.activity.SmartApplication;

/**
 * 应用状态
 */
public class Utils {

    /** 有界面可见时为 true */
    public static boolean isAppForeground() {
        return SmartApplication.getInstance().isForeground();
    }
}
