package com.dravevel.jpush;

import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private StandInServer server;
    private Context app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        SmartApplication.getInstance().setUser(server.find("users", "account", "admin").toJavaObject(User.class));
    }

    private void push(String action, String extra) {
        JPushInterface.deliver(app, action, extra);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent live(String url, String eventid, String status) {
        return new Intent(RuntimeEnvironment.getApplication(), RtmpLiveActivity.class)
                .putExtra("rtmpUrl", url).putExtra("eventid", eventid).putExtra("status", status);
    }

    @Test
    public void arrivingPushesReachTheScreenOnTop() {
        Intent i = new Intent(app, CommandCentreActivity.class).putExtra("eventid", "e1").putExtra("rtmpUrl", "rtmp://live.example/police/e1");
        CommandCentreActivity centre = Robolectric.buildActivity(CommandCentreActivity.class, i).setup().get();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"commandCenter\",\"eventId\":\"e1\",\"rtmpUrl\":\"rtmp://live.example/police/e1b\"}");
        assertEquals("观看直播:rtmp://live.example/police/e1b", text(centre, R.id.liveUrlTV));

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"messageNotification\",\"message\":\"东门临时封闭\"}");
        assertEquals("东门临时封闭", SmartApplication.getmMsgList().get(0).getContent());
        assertEquals("来自客户端的消息", SmartApplication.getmMsgList().get(0).getTitle());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"meetingReminder\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());

        // the leader asks the policeman on the live screen to open his push
        RtmpLiveActivity live = Robolectric.buildActivity(RtmpLiveActivity.class, live("rtmp://live.example/push/e2", "e2", "1")).setup().get();
        assertEquals("开启推流", text(live, R.id.rtmpSwitchTV));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"rtmpUrl\",\"eventId\":\"e2\",\"rtmpUrl\":\"rtmp://live.example/push/e2b\",\"onoff\":\"0\"}");
        assertEquals("领导发来消息,请求开启推流功能!", text(live, R.id.rtmpStatusTV));
        assertEquals("关闭推流", text(live, R.id.rtmpSwitchTV));
        waitFor("the push reported", () -> "0".equals(event("e2").getString("onoff")));
        assertEquals("rtmp://live.example/push/e2b", event("e2").getString("rtmpUrl"));
        // the command centre below is not on top: its address stays
        assertEquals("观看直播:rtmp://live.example/police/e1b", text(centre, R.id.liveUrlTV));
    }

    private com.alibaba.fastjson.JSONObject event(String id) {
        for (Object o : server.data.getJSONObject("police").getJSONArray("events")) {
            if (id.equals(((com.alibaba.fastjson.JSONObject) o).getString("id"))) {
                return (com.alibaba.fastjson.JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void openedPushesOpenTheirScreens() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"commandCenter\",\"eventId\":\"e2\",\"rtmpUrl\":\"rtmp://live.example/police/e2\"}");
        CommandCentreActivity centre = startNext(CommandCentreActivity.class);
        waitFor("the event", () -> "游船故障".equals(text(centre, R.id.eventNameTV)));
        assertEquals("观看直播:rtmp://live.example/police/e2", text(centre, R.id.liveUrlTV));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"eventList\"}");
        startNext(PoliceListActivity.class);

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"rtmpUrl\",\"eventId\":\"e3\",\"rtmpUrl\":\"rtmp://live.example/push/e3\",\"onoff\":\"1\"}");
        RtmpLiveActivity live = startNext(RtmpLiveActivity.class);
        assertEquals("推流地址:rtmp://live.example/push/e3", text(live, R.id.rtmpUrlTV));
        assertEquals("开启推流", text(live, R.id.rtmpSwitchTV));
    }

    @Test
    public void payloadsTheReceiverRejects() {
        // in the background an arriving push only shows the system notification
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"eventId\":\"e1\"}");
        assertNull(ShadowToast.getTextOfLatestToast());
        // no "type": opening starts nothing, arriving in the foreground tells the user
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"eventId\":\"e1\"}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Robolectric.buildActivity(PoliceListActivity.class).setup();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"eventId\":\"e1\"}");
        assertEquals("获取消息失败!", ShadowToast.getTextOfLatestToast());
        // a broadcast without extras is only logged
        ShadowToast.reset();
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
