package com.dravevel.jpush;

import static cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_OPENED;
import static cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_RECEIVED;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.text;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.dravevel.TestSupport;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.CommandCentreActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.entity.User;
import com.dravevel.scenic.ylq.R;
import com.dravevel.stub.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        SmartApplication.getInstance().setUser(server.find("users", "account", "admin").toJavaObject(User.class));
    }

    /**
     * Sends one push; extras are flat key/value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException on extras[i + 1].
     */
    private static void push(String action, String... extras) {
        // The fastjson ordered flag keeps the keys in the order they are passed.
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < extras.length; i += 2) {
            json.put(extras[i], extras[i + 1]);
        }
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), action, json.toJSONString());
        // Idling the main looper runs whatever the receiver posted, so the caller can assert on
        // views, dialogs and started activities right after push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void arrivingPushesReachTheScreenOnTop() {
        // The command centre screen for event e1 is the one on top, so a commandCenter push for e1
        // must rewrite its live URL label.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommandCentreActivity.class).putExtra("eventid", "e1");
        CommandCentreActivity centre = Robolectric.buildActivity(CommandCentreActivity.class, i).setup().get();
        push(ACTION_NOTIFICATION_RECEIVED, "type", "commandCenter", "eventId", "e1", "rtmpUrl", "rtmp://live.example/police/e1b");
        assertEquals("观看直播:rtmp://live.example/police/e1b", text(centre, R.id.liveUrlTV));

        push(ACTION_NOTIFICATION_RECEIVED, "type", "messageNotification", "message", "东门临时封闭");
        // The message text is expected at index 0 of the application's shared message list.
        assertEquals("东门临时封闭", SmartApplication.getmMsgList().get(0).getContent());

        push(ACTION_NOTIFICATION_RECEIVED, "type", "meetingReminder");
        // A meetingReminder with no other extras opens a dialog, and confirming it starts the
        // meeting screen.
        AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click posts its work, so the looper is idled again before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent meet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeetMainActivity.class.getName(), meet.getComponent().getClassName());
        // The three extras are joined with spaces so one assertion checks id, name and job
        // together.
        assertEquals("u1001 张建国 主任", meet.getStringExtra("id") + " " + meet.getStringExtra("name") + " " + meet.getStringExtra("job"));

        i = new Intent(RuntimeEnvironment.getApplication(), RtmpLiveActivity.class)
                .putExtra("rtmpUrl", "rtmp://live.example/push/e2").putExtra("eventid", "e2").putExtra("status", "1");
        RtmpLiveActivity live = Robolectric.buildActivity(RtmpLiveActivity.class, i).setup().get();
        assertEquals("开启推流", text(live, R.id.rtmpSwitchTV));
        // Status "1" showed one switch label; a push with onoff "0" for the same event must set
        // the status line and flip the label.
        push(ACTION_NOTIFICATION_RECEIVED, "type", "rtmpUrl", "eventId", "e2", "rtmpUrl", "rtmp://live.example/push/e2b", "onoff", "0");
        assertEquals("领导发来消息,请求开启推流功能!", text(live, R.id.rtmpStatusTV));
        assertEquals("关闭推流", text(live, R.id.rtmpSwitchTV));
        JSONObject e2 = server.data.getJSONObject("police").getJSONArray("events").getJSONObject(1);
        waitFor("the switch reported", () -> "0".equals(e2.getString("onoff")));
        assertEquals("rtmp://live.example/push/e2b", e2.getString("rtmpUrl"));
    }

    @Test
    public void openedPushesOpenTheirScreens() {
        push(ACTION_NOTIFICATION_OPENED, "type", "commandCenter", "eventId", "e2", "rtmpUrl", "rtmp://live.example/police/e2");
        // An opened commandCenter push starts the command centre screen; startNext builds the
        // activity that was started.
        CommandCentreActivity centre = startNext(CommandCentreActivity.class);
        waitFor("the event", () -> "游船故障".equals(text(centre, R.id.eventNameTV)));
        assertEquals("观看直播:rtmp://live.example/police/e2", text(centre, R.id.liveUrlTV));

        push(ACTION_NOTIFICATION_OPENED, "type", "eventList");
        // An eventList push carries no id and only has to start the police list screen.
        startNext(PoliceListActivity.class);

        push(ACTION_NOTIFICATION_OPENED, "type", "rtmpUrl", "eventId", "e3", "rtmpUrl", "rtmp://live.example/push/e3", "onoff", "1");
        RtmpLiveActivity live = startNext(RtmpLiveActivity.class);
        // The opened rtmpUrl push hands its URL and onoff "1" to the live screen.
        assertEquals("推流地址:rtmp://live.example/push/e3", text(live, R.id.rtmpUrlTV));
        assertEquals("开启推流", text(live, R.id.rtmpSwitchTV));
    }

    @Test
    public void payloadsTheReceiverRejects() {
        // in the background an arriving push only shows the system notification: the app takes no message
        int messages = SmartApplication.getmMsgList().size();
        push(ACTION_NOTIFICATION_RECEIVED, "type", "messageNotification", "message", "东门临时封闭");
        // With no activity built in this test, the message count must stay unchanged.
        assertEquals(messages, SmartApplication.getmMsgList().size());
        // no "type": opening starts nothing, arriving in the foreground tells the user
        push(ACTION_NOTIFICATION_OPENED, "eventId", "e1");
        // Nothing may start when the payload has no "type".
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Building the police list screen puts an activity on top, so the next arriving push
        // counts as foreground.
        Robolectric.buildActivity(PoliceListActivity.class).setup();
        push(ACTION_NOTIFICATION_RECEIVED, "eventId", "e1");
        assertEquals("获取消息失败!", ShadowToast.getTextOfLatestToast());
        // a broadcast without extras is only logged, as an error
        ShadowToast.reset();
        ShadowLog.reset();
        // onReceive is called directly with a bare intent, bypassing push, so no extras reach the
        // receiver.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(ACTION_NOTIFICATION_RECEIVED));
        // The resets above make index 0 this call's log entry and make any toast one from this
        // call.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("LogUtils").get(0).type);
        assertNull(ShadowToast.getLatestToast());
    }
}
