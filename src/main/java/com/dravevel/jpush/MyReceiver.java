/*
 * Handles JPush broadcasts. Registration, custom-message, rich-push and connection events are only
 * logged. For notifications it reads the JSON "extra" payload and acts on its "type" field. When a
 * notification arrives and the app is in the foreground, it posts EventBus events to the
 * command-centre or live-stream screen if that screen is on top, shows a meeting dialog, or stores
 * and posts a Message. When a notification is tapped, it starts the matching activity with the
 * payload's fields as extras. All work runs inside catch blocks, so a malformed payload is logged
 * or toasted rather than escaping the receiver.
 */
package com.dravevel.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.CommandCentreActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.entity.Message;
import com.dravevel.util.ComUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MyReceiver extends BroadcastReceiver {
	private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
	private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
	private static final String TAG = "JIGUANG-Example";
	private static final int PUSH_NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The outer catch takes anything the inner ones miss, such as a throw from printBundle if
		// getExtras returns null, and logs only the exception message.
		try {

			Bundle bundle = intent.getExtras();
			// printBundle runs before the action check, so the extras of every broadcast are
			// logged whatever its action.
			LogUtils.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
				LogUtils.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				LogUtils.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
				LogUtils.e(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
				LogUtils.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				// EXTRA_EXTRA carries the custom key/value JSON attached to the push; its "type"
				// field picks the branch below.
				String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
				// While the app is in the background a received notification triggers nothing
				// here; it is acted on only if the user taps it, in the OPENED branch.
				if (Utils.isAppForeground()) {
					try {
						JSONObject mgsObj = JSONObject.parseObject(json);
						// A missing payload or a missing "type" field makes this comparison throw,
						// and the catch below turns that into a toast.
						if (mgsObj.getString("type").equals("commandCenter")) {
							// The event is posted only when the command-centre screen is the top
							// activity; otherwise this update is dropped.
							if (ComUtils.isActivityTop(CommandCentreActivity.class, SmartApplication.getInstance())) {
								EventBus.getDefault().post(new MessageEvent(mgsObj.getString("eventId"), mgsObj.getString("rtmpUrl")));
							}

						}else if(mgsObj.getString("type").equals("rtmpUrl")){
							if(ComUtils.isActivityTop(RtmpLiveActivity.class, SmartApplication.getInstance())){
								MessageEvent event = new MessageEvent();
								event.setEventid(mgsObj.getString("eventId"));
								event.setRtmpUrl(mgsObj.getString("rtmpUrl"));
								event.setStatus(mgsObj.getString("onoff"));
								// An "onoff" of "1" picks the request to turn streaming off, and
								// any other value, e.g. "0", picks the request to turn it on.
								if(mgsObj.getString("onoff").equals("1")){
									event.setStatusStr("领导发来消息,请求关闭推流功能!");
								}else{
									event.setStatusStr("领导发来消息,请求开启推流功能!");
								}
								EventBus.getDefault().post(event);
							}
						}else if(mgsObj.getString("type").equals("meetingReminder")){
							// A meeting reminder needs no payload fields; it only shows the
							// application-level dialog.
							SmartApplication.showDialog();
						}else if(mgsObj.getString("type").equals("messageNotification")){
							Message mag =new Message();
							mag.setContent(mgsObj.getString("message"));
							mag.setTitle("来自客户端的消息");
							// The notice gets the fixed id -11, starts unread, and is handed to
							// SmartApplication.setmMsgList before it is posted on EventBus.
							mag.setId(-11);
							mag.setRead(false);
							mag.setInfoType("通知");
							SmartApplication.setmMsgList(mag);
							EventBus.getDefault().post(mag);
						}

					} catch (Exception e) {
						ToastUtils.showShortToast("获取消息失败!");
						e.printStackTrace();
					}

				}
			} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				LogUtils.e(TAG, "[MyReceiver] 用户点击打开了通知");
				String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
				// The foreground and background branches below run the same dispatch; only their
				// log line differs.
				if (Utils.isAppForeground()) {
					LogUtils.e( "前台");
					try {
						JSONObject mgsObj = JSONObject.parseObject(json);
						if (mgsObj.getString("type").equals("commandCenter")) {
							Intent cIntent = new Intent(context, CommandCentreActivity.class);

							Bundle extras = new Bundle();
							extras.putString("eventid", mgsObj.getString("eventId"));
							extras.putString("rtmpUrl", mgsObj.getString("rtmpUrl"));
							cIntent.putExtras(extras);
							// FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is
							// not an Activity.
							cIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(cIntent);
						} else if (mgsObj.getString("type").equals("eventList")) {
							Intent i = new Intent(context, PoliceListActivity.class);
							// CLEAR_TOP finishes any activities above an existing
							// PoliceListActivity in the task and brings it forward.
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						} else if (mgsObj.getString("type").equals("rtmpUrl")) {
							Intent i = new Intent(context, RtmpLiveActivity.class);
							Bundle extras = new Bundle();
							extras.putString("rtmpUrl", mgsObj.getString("rtmpUrl"));
							extras.putString("eventid", mgsObj.getString("eventId"));
							// The extra keys are "eventid" and "status", while the payload uses
							// "eventId" and "onoff", so the receiving activity must read the
							// lower-case names.
							extras.putString("status", mgsObj.getString("onoff"));
							i.putExtras(extras);

							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						}else if(mgsObj.getString("type").equals("meetingReminder")){

						}


					} catch (Exception e) {
						// Here exceptions are only printed, with no toast as in the received
						// branch; a meetingReminder tap matches but does nothing.
						e.printStackTrace();
					}

				}else{
					// This block repeats the foreground dispatch line for line, so a change to one
					// must be mirrored in the other.
					LogUtils.e("后台");
					try {
						JSONObject mgsObj = JSONObject.parseObject(json);
						if (mgsObj.getString("type").equals("commandCenter")) {
							Intent cIntent = new Intent(context, CommandCentreActivity.class);

							Bundle extras = new Bundle();
							extras.putString("eventid", mgsObj.getString("eventId"));
							extras.putString("rtmpUrl", mgsObj.getString("rtmpUrl"));
							cIntent.putExtras(extras);
							cIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(cIntent);
						} else if (mgsObj.getString("type").equals("eventList")) {
							Intent i = new Intent(context, PoliceListActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						} else if (mgsObj.getString("type").equals("rtmpUrl")) {
							Intent i = new Intent(context, RtmpLiveActivity.class);
							Bundle extras = new Bundle();
							extras.putString("rtmpUrl", mgsObj.getString("rtmpUrl"));
							extras.putString("eventid", mgsObj.getString("eventId"));
							extras.putString("status", mgsObj.getString("onoff"));
							i.putExtras(extras);

							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						}else if(mgsObj.getString("type").equals("meetingReminder")){

						}


					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
				LogUtils.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

			} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
				// The connection state comes from the intent itself and defaults to false when
				// absent.
				boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
				LogUtils.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				LogUtils.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}


	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "\nkey:..., value:..." line per bundle key, reading the notification id and
		// the connection flag with their typed getters.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// Missing or empty extra JSON is logged and adds no line.
				if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
					LogUtils.e(TAG, "This message has no Extra data");
					continue;
				}

				try {
					org.json.JSONObject json = new org.json.JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						// Each top-level JSON field becomes its own line under the EXTRA key; for
						// example, {"type":"rtmpUrl","onoff":"1"} gives lines with "[type -
						// rtmpUrl]" and "[onoff - 1]".
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Invalid JSON adds nothing for this key, and the loop still prints the
					// remaining keys.
					LogUtils.e(TAG, "Get message extra JSON error!");
				}

			} else {
				// Any other value is printed through string concatenation, so a null value shows
				// as "null".
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}
}
