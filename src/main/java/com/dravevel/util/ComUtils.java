/*
 * Holds small static helpers: the current year-month string, starting an activity of a given
 * instance's class with extras, testing the app's top activity against a class, and turning a
 * filter position into a state parameter.
 */
package com.dravevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.activity.SmartApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用方法
 */
public class ComUtils {

    /** 当前年月, 如 "2018-05" */
    public static String getNowData() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /** 打开 activity 所属类的界面, 带上 bundle */
    public static void hrefActivity(Context context, Activity activity, Bundle bundle) {
        // Only the class of activity is used; the instance itself is neither started nor touched.
        Intent intent = new Intent(context, activity.getClass());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** cls 的界面是否在最上层 */
    public static boolean isActivityTop(Class<?> cls, Context context) {
        Activity top = ((SmartApplication) context.getApplicationContext()).getTopActivity();
        // Exact class equality: a subclass of cls on top does not match.
        return top != null && top.getClass() == cls;
    }

    /** 筛选项的位置转为状态参数: 第 0 项 (全部) 为 "", 其余为其位置 */
    public static String matchTourState(int position) {
        return position == 0 ? "" : String.valueOf(position);
    }
}
