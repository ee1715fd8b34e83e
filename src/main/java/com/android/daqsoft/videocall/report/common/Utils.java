/*
 * Null checks for any object, handing strings to Common.isNotNull, plus a plain activity launch
 * without extras.
 */
package com.android.daqsoft.videocall.report.common;

import android.app.Activity;
import android.content.Intent;

public class Utils {

    /**
     * 对象不为空（字符串不为空串）
     */
    public static boolean isnotNull(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof String) {
            return Common.isNotNull((String) obj);
        }
        // Any object that is not null and not a String counts as present.
        return true;
    }

    public static void goToOtherClass(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
