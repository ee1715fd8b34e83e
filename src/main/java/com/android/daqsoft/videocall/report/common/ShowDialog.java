/*
 * Shows modal dialogs: a loading dialog, an enter-meeting dialog and an exit confirmation. The
 * enter flow runs in a fixed order. EnterMeetingDialog copies the meeting's fields into the
 * instance, and its enter button calls getChannelKey. On success, getChannelKey stores the channel
 * key in SpFile and calls getSignKey. On success, getSignKey stores the token and appId and posts
 * message 1 to the handler, which starts LiveActivity with the copied fields. The static dialog
 * and window fields are shared by every method, so each new dialog replaces the reference to the
 * previous one.
 */
package com.android.daqsoft.videocall.report.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.android.daqsoft.videocall.report.http.RequestData;
import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.android.daqsoft.videocall.report.view.AlwaysMarqueeTextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CacheCallback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.util.LogUtil;

public class ShowDialog {

    /**
     * Set by every show method and cleared to null by hideDialog. Only the most recently opened
     * dialog is reachable through these fields.
     */
    public static Window window = null;
    public static AlertDialog dialog = null;
    private Activity mActivity;
    /**
     * Copied from the meeting in EnterMeetingDialog and read later by the handler, so one instance
     * must carry the whole enter flow.
     */
    private String meetingId = "", meetingName = "", agoraType = "", operation = "";

    //Loading
    public static void showDialog(Context context, String txt) {
        // Overwrites the shared dialog field, so a later hideDialog dismisses this dialog only if
        // no other dialog was opened in between.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(true);
        window = dialog.getWindow();
        // The content view is set after show(), so it replaces the AlertDialog's own layout.
        window.setContentView(R.layout.dialog_loading);
        // A null txt keeps the text defined in the dialog_loading layout.
        if (txt != null) {
            TextView content = window.findViewById(R.id.dialog_content);
            content.setText(txt);
        }
    }

    //关闭Loading
    public static void hideDialog() {
        // A second call does nothing, because the first call sets dialog back to null.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            window = null;
        }
    }

    /**
     * 进入会议弹框
     *
     * @param activity
     * @param meeting
     */
    public void EnterMeetingDialog(Activity activity, Meeting meeting) {
        mActivity = activity;
        meetingId = meeting.getId();
        meetingName = meeting.getName();
        agoraType = meeting.getAgoraType();
        operation = meeting.getOperation();
        // This also replaces the static dialog, so the enter and cancel buttons below dismiss
        // whatever dialog the field refers to when they are clicked.
        dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        dialog.setCancelable(true);
        window = dialog.getWindow();
        window.setContentView(R.layout.dialog_meeting);
        AlwaysMarqueeTextView title = window.findViewById(R.id.tv_dialog_meeting_title);
        TextView tvHost = window.findViewById(R.id.tv_dialog_meeting_host);
        TextView startTime = window.findViewById(R.id.tv_dialog_meeting_start_time);
        TextView endTime = window.findViewById(R.id.tv_dialog_meeting_end_time);
        Button enter = window.findViewById(R.id.btn_dialog_enter_meeting);
        ImageView cancel = window.findViewById(R.id.iv_dialog_meeting_cancel);
        title.setText(meeting.getName());
        tvHost.setText("会议发起者：" + meeting.getHostName());
        startTime.setText("会议开始时间：" + meeting.getBeginTime());
        endTime.setText("会议结束时间：" + meeting.getLastTime());
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A user id must be stored under "id". The dialog closes only after the
                    // channel request is started; otherwise it stays open and a toast asks for the
                    // id.
                    if (Utils.isnotNull(SpFile.getString("id"))) {
                        getChannelKey(meetingId, SpFile.getString("id"));
                        dialog.dismiss();
                    } else {
                        Common.showToast("请配置人员id！");
                    }
                } catch (Exception e) {
                    // Any exception thrown while starting the request shows the same toast as a
                    // missing id.
                    Common.showToast("请配置人员id！");
                    e.printStackTrace();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 获取频道的信息
     *
     * @param meetingId 会议id
     * @param userId    人员id
     */
    public void getChannelKey(final String meetingId, final String userId) {
        // The method returns at once, and the rest of the flow continues in the request callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request sends the id read from SpFile, while the userId argument is passed
                // on to getSignKey.
                RequestData.channel(meetingId, SpFile.getString("id"), new CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        // Returning false means the cached value is not used, so the network
                        // response reaches onSuccess.
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // the response carries the channel key, so it is not logged
                        Log.e("会议相关信息----received");
                        try {
                            JSONObject json = new JSONObject(result);
                            // Continues only when code is 0 and data is present. For example,
                            // {"code":0,"data":{"mediaKey":"k"}} stores "k" under channelKey and
                            // then starts the sign-key request. A missing data or mediaKey throws
                            // JSONException and shows the failure toast.
                            if (json.getInt("code") == 0 && Utils.isnotNull(json.getJSONObject("data"))) {
                                SpFile.putString("channelKey", json.getJSONObject("data").getString("mediaKey"));
                                getSignKey(meetingId, userId);
                            } else {
                                Common.showToast("数据获取失败，请稍后重试！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Common.showToast("数据获取失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("error" + ex.toString());
                        Common.showToast("数据获取失败，请稍后重试！");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }).start();

    }

    /**
     * The second step of the enter flow, started only after the channel key has been stored.
     */
    private void getSignKey(String meetingId, String userId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestData.signKey(meetingId, SpFile.getString("id"), new CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // the response carries the token, so it is not logged
                        Log.e("信令---->received");
                        // A null or empty result skips parsing, and no toast is shown.
                        if (Common.isNotNull(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // getString turns a numeric 0 into "0", so both 0 and "0" in the
                                // response pass. Any other code ends the flow here.
                                if ("0".equals(jsonObject.getString("code"))) {

                                    JSONObject json = jsonObject.getJSONObject("data");
                                    SpFile.putString("token", json.getString("token"));
                                    SpFile.putString("appId", json.getString("appid"));
                                    // LiveActivity is started through the handler, so it launches
                                    // on the handler's looper thread rather than the request
                                    // callback's thread.
                                    handler.sendEmptyMessage(1);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Common.showToast("数据获取失败，请稍后重试！");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Common.showToast("数据获取失败，请稍后重试！");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }).start();

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the ShowDialog.
     * From MeetingListAdapter, that is the click listener running on the main thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The extras carry the fields copied in EnterMeetingDialog, with the meeting id
                // placed under "ecHANEL".
                Intent i = new Intent(mActivity, LiveActivity.class);
                i.putExtra("title", meetingName);
                i.putExtra("agoraType", agoraType);
                i.putExtra("operation", operation);
                i.putExtra("ecHANEL", meetingId);
                i.putExtra("xdL_encr_key_", "");
                i.putExtra("tOK_edsx_Mode", "AES-128-XTS");
                mActivity.startActivity(i);
            }
        }
    };

    /**
     * 退出会议弹框
     */
    public static void ExitMeetingDialog(final Activity activity, String content, final int type) {
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCancelable(true);
        window = dialog.getWindow();
        window.setContentView(R.layout.dialog_meeting_exit);
        TextView contents = window.findViewById(R.id.tv_dialog_content);
        TextView cancel = window.findViewById(R.id.btn_dialog_exit_cancel);
        TextView exit = window.findViewById(R.id.btn_dialog_exit_exit);
        contents.setText(content);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 clears the saved password, resets uid to 0 and opens MeetMainActivity.
                // Every other type only closes the dialog and finishes the activity.
                if (type == 2) {
                    SpFile.putString("password", "");
                    SpFile.putInt("uid", 0);
                    Utils.goToOtherClass(activity, MeetMainActivity.class);
                }
                dialog.dismiss();
                // The calling activity is finished on every exit click, whatever the type.
                activity.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
