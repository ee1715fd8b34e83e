/*
 * Stand-in for the JPush client's JPushInterface (cn.jpush.android.api), which is not served here.
 * It keeps the client's public intent actions and extras, and carries a message into the app as
 * the client does: a broadcast to this package's receivers.
 * It fetches nothing.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static int notificationId;

    /** Nothing in the app stops the client. */
    public static boolean isPushStopped(Context context) {
        return false;
    }

    /** The client registers the alias with the push server, which does not run here. */
    public static void setAlias(Context context, int sequence, String newAlias) {
    }

    /**
     * Delivers one push as the client would: action is one of the ACTION_ constants, extra the
     * payload (the custom message for ACTION_MESSAGE_RECEIVED, else the notification's JSON extras).
     */
    public static void deliver(Context context, String action, String extra) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            bundle.putString(EXTRA_MESSAGE, extra);
        } else {
            bundle.putInt(EXTRA_NOTIFICATION_ID, ++notificationId);
            bundle.putString(EXTRA_EXTRA, extra);
        }
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
