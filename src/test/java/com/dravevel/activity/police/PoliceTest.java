package com.dravevel.activity.police;

import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.TestSupport;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.VideoPlayerActivity;
import com.dravevel.activity.police.bean.ChatEntity;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.entity.User;
import com.dravevel.scenic.ylq.R;
import com.dravevel.stub.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoliceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        signIn("admin");
    }

    private void signIn(String account) {
        SmartApplication.getInstance().setUser(server.find("users", "account", account).toJavaObject(User.class));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int listId, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static Intent centre(String eventid, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), CommandCentreActivity.class).putExtra("eventid", eventid).putExtra("rtmpUrl", url);
    }

    @Test
    public void policeListPagesTheUsersEventsAndOpensTheCommandCentre() {
        PoliceListActivity list = Robolectric.buildActivity(PoliceListActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.policeRV);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        waitFor("page 1", () -> adapter.getData().size() == 10 && row(list, R.id.policeRV, 0) != null);
        assertEquals("2026-12-17 12:15", ((TextView) row(list, R.id.policeRV, 0).findViewById(R.id.policeTimeTV)).getText().toString());
        rv.scrollToPosition(10);
        waitFor("page 2", () -> adapter.getData().size() == 12);

        row(list, R.id.policeRV, 0).performClick();
        CommandCentreActivity centre = startNext(CommandCentreActivity.class);
        assertEquals("e2", centre.getIntent().getStringExtra("eventid"));
        waitFor("the event", () -> "游船故障".equals(text(centre, R.id.eventNameTV)));
        assertEquals("观看直播:rtmp://live.example/police/e2", text(centre, R.id.liveUrlTV));

        // another user sees only what was pushed to him
        signIn("staff");
        PoliceListActivity staff = Robolectric.buildActivity(PoliceListActivity.class).setup().get();
        waitFor("staff page", () -> row(staff, R.id.policeRV, 0) != null);
        assertEquals(1, ((BaseQuickAdapter) ((RecyclerView) staff.findViewById(R.id.policeRV)).getAdapter()).getData().size());
    }

    @Test
    public void commandCentreShowsTheEventItsChatAndItsLiveStream() {
        CommandCentreActivity centre = Robolectric.buildActivity(CommandCentreActivity.class, centre("e1", "")).setup().get();
        waitFor("the event", () -> "游客走失".equals(text(centre, R.id.eventNameTV)));
        assertEquals("事发地址:景区东门", text(centre, R.id.eventAddressTV));
        assertEquals("暂无直播", text(centre, R.id.liveUrlTV));
        RecyclerView rv = (RecyclerView) centre.findViewById(R.id.chatRV);
        waitFor("the chat", () -> rv.getAdapter().getItemCount() == 4 && row(centre, R.id.chatRV, 2) != null);
        int[] types = {ChatEntity.MASTER_VOICE, ChatEntity.ME_VOICE, ChatEntity.MASTER_VIDEO, ChatEntity.ME_VIDEO};
        for (int i = 0; i < 4; i++) {
            assertEquals(types[i], rv.getAdapter().getItemViewType(i));
        }
        assertEquals("5″", ((TextView) row(centre, R.id.chatRV, 0).findViewById(R.id.tv_time_voice)).getText().toString());

        // a new stream address for another event changes nothing, for this one it replaces it
        EventBus.getDefault().post(new MessageEvent("e2", "rtmp://live.example/police/x"));
        EventBus.getDefault().post(new MessageEvent("e1", "rtmp://live.example/police/e1c"));
        assertEquals("观看直播:rtmp://live.example/police/e1c", text(centre, R.id.liveUrlTV));
        centre.findViewById(R.id.liveUrlTV).performClick();
        VideoPlayerActivity stream = startNext(VideoPlayerActivity.class);
        assertEquals("rtmp://live.example/police/e1c", shadowOf((VideoView) stream.findViewById(R.id.playerVV)).getVideoURIString());

        row(centre, R.id.chatRV, 2).findViewById(R.id.img_play).performClick();
        VideoPlayerActivity player = startNext(VideoPlayerActivity.class);
        assertEquals("视频播放", text(player, R.id.headerTitleTV));
        assertEquals("http://files.example/video/m3.mp4", shadowOf((VideoView) player.findViewById(R.id.playerVV)).getVideoURIString());

        CommandCentreActivity unknown = Robolectric.buildActivity(CommandCentreActivity.class, centre("e9", "")).setup().get();
        waitFor("unknown event", () -> "事件不存在".equals(text(unknown, R.id.eventNameTV))
                && unknown.findViewById(R.id.chatEmptyTV).getVisibility() == View.VISIBLE);
    }

    @Test
    public void liveScreenPushesAndReportsItsSwitch() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RtmpLiveActivity.class)
                .putExtra("rtmpUrl", "rtmp://live.example/push/e3").putExtra("eventid", "e3").putExtra("status", "0");
        RtmpLiveActivity live = Robolectric.buildActivity(RtmpLiveActivity.class, i).setup().get();
        assertEquals("关闭推流", text(live, R.id.rtmpSwitchTV));
        JSONArray switches = server.data.getJSONObject("police").getJSONArray("switches");
        waitFor("opening reported", () -> switches.size() == 1);
        assertEquals("u1001", switches.getJSONObject(0).getString("userid"));
        assertEquals("0", switches.getJSONObject(0).getString("onoff"));

        live.findViewById(R.id.rtmpSwitchTV).performClick();
        assertEquals("开启推流", text(live, R.id.rtmpSwitchTV));
        waitFor("closing reported", () -> switches.size() == 2);
        JSONObject e3 = server.data.getJSONObject("police").getJSONArray("events").getJSONObject(2);
        assertEquals("1", e3.getString("onoff"));
        assertEquals("rtmp://live.example/push/e3", e3.getString("rtmpUrl"));

        // the leader's request to close, then to open at a new address
        MessageEvent close = new MessageEvent("e3", "");
        close.setStatus("1");
        close.setStatusStr("领导发来消息,请求关闭推流功能!");
        EventBus.getDefault().post(close);
        assertEquals("领导发来消息,请求关闭推流功能!", text(live, R.id.rtmpStatusTV));
        assertEquals("开启推流", text(live, R.id.rtmpSwitchTV));
    }
}
