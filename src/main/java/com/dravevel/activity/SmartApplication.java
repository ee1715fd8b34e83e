/*
 * Process-wide application object: getInstance exposes it, and it carries the logged-in user, the
 * role permission map and the pushed message list. Lifecycle callbacks track the resumed activity
 * and a count of started activities; these give getTopActivity and isForeground. showDialog builds
 * on this by showing a meeting prompt over the top activity and starting the meeting list with the
 * user's details. Picasso's shared instance is set the first time onCreate runs.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.dravevel.entity.Message;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.netutildemo.activities.DaqApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用: 登录用户及其权限, 推送消息, 当前界面 (网络模块的 DaqApplication 也由它充当)
 */
public class SmartApplication extends DaqApplication {

    private static SmartApplication mInstance;
    /** 后台服务的 Intent, 未启动服务时为 null */
    private static Intent mIntent;
    private static List<Message> mMsgList = new ArrayList<>();
    /** Picasso 的全局实例只能设置一次 (每个进程) */
    private static boolean picassoSet;

    private User user;
    private Map<String, List<RolePermission>> roleMap = new LinkedHashMap<>();
    private Activity topActivity;
    private int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
        if (!picassoSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
            picassoSet = true;
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Started minus stopped counts the visible activities, so isForeground is true
                // while it is above zero.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The last resumed activity is the one on top.
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only cleared when the destroyed activity is still the one recorded, so a newer
                // top activity is kept.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static SmartApplication getInstance() {
        return mInstance;
    }

    public static Intent getIntent() {
        return mIntent;
    }

    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Map<String, List<RolePermission>> getRoleMap() {
        return roleMap;
    }

    /** 最上层的界面, 没有时为 null */
    public Activity getTopActivity() {
        return topActivity;
    }

    /** 有界面可见时应用在前台 */
    public boolean isForeground() {
        return startedCount > 0;
    }

    public static List<Message> getmMsgList() {
        return mMsgList;
    }

    public static void setmMsgList(Message message) {
        // New messages are inserted at index 0, so the list runs newest first.
        mMsgList.add(0, message);
    }

    /**
     * 会议提醒: 在最上层界面弹出, 确定后进入会议列表
     */
    public static void showDialog() {
        // Relies on mInstance, so it must run after onCreate; with no activity on top nothing is
        // shown.
        final Activity activity = mInstance.topActivity;
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("会议提醒")
                .setMessage("您有新的会议, 是否查看会议列表?")
                .setNegativeButton("取消", null)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        User user = mInstance.user;
                        Intent intent = new Intent(activity, MeetMainActivity.class);
                        // Without a logged-in user the meeting list starts without id, name or job
                        // extras.
                        if (user != null) {
                            intent.putExtra("id", user.getUserId());
                            intent.putExtra("name", user.getName());
                            intent.putExtra("job", user.getDuty());
                        }
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
