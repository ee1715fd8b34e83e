/*
 * Static string-check and toast helpers.
 */
package com.android.daqsoft.videocall.report.common;

import android.widget.Toast;

import org.xutils.x;

public class Common {

    /**
     * 字符串是否有内容
     */
    public static boolean isNotNull(String str) {
        // Blank after trimming, or exactly "null", counts as empty; " null " with spaces still
        // passes because only the untrimmed string is compared.
        return str != null && !str.trim().isEmpty() && !"null".equals(str);
    }

    public static void showToast(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }
}
