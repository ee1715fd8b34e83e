/*
 * Hides the soft keyboard using the window token of the activity's decor view, so it works
 * whichever view in that window has focus; the 0 flag adds no extra hide conditions.
 */
package com.android.daqsoft.videocall.report.common;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class WindowUtils {

    /**
     * 关闭视图管理器内的输入状态输入框
     */
    public static void hideInputWindow(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
