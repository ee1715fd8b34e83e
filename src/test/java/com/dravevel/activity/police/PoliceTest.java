/*
 * Robolectric tests for the police screens against StandInServer: the event list, the command
 * centre for one event, and the live-push screen. setUp signs in the seeded admin before each
 * test. The helpers build activities with setup() and read recycler rows, and a row stays null
 * until it is laid out, so each check polls with waitFor. The tests cover paging and per-user
 * lists, chat row types, EventBus stream addresses matched by event id, starting the player, and
 * the open and close reports the live screen writes into the server's police data.
 */
package com.dravevel.activity.police;

import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.text;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
    /**
     * Shared server; its data and tables are read back to check what the screens sent.
     */
    private StandInServer server;


    @Before
    public void setUp() {
        server = TestSupport.server();
        signIn("admin");
    }

    /**
     * Replaces the application's user with the seeded row for that account, converted to a User.
     * Only activities built after the call see the change.
     */
    private void signIn(String account) {
        SmartApplication.getInstance().setUser(server.find("users", "account", account).toJavaObject(User.class));
    }

    /**
     * Returns null instead of failing while the position has no holder, such as before layout or
     * when scrolled off, so it can be polled inside waitFor.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Passes the event id as the "eventid" extra and runs the command centre through setup().
     */
    private static CommandCentreActivity centre(String eventid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommandCentreActivity.class).putExtra("eventid", eventid);
        return Robolectric.buildActivity(CommandCentreActivity.class, i).setup().get();
    }

    @Test
    public void policeListPagesTheUsersEventsAndOpensTheCommandCentre() {
        PoliceListActivity list = Robolectric.buildActivity(PoliceListActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.policeRV);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The adapter can hold its data before the rows are laid out, so the wait checks both the
        // first page of 10 and the first row view.
        waitFor("page 1", () -> adapter.getData().size() == 10 && row(rv, 0) != null);
        assertEquals("2026-12-17 12:15", ((TextView) row(rv, 0).findViewById(R.id.policeTimeTV)).getText().toString());
        // Scrolling to position 10 reaches past the 10 loaded rows and brings in the next page. A
        // total of 12 means the second page added 2.
        rv.scrollToPosition(10);
        waitFor("page 2", () -> adapter.getData().size() == 12);
        // Row 0 must be bound again before it can be tapped, because row() gives null for
        // positions that are off screen.
        rv.scrollToPosition(0);
        waitFor("back at the top", () -> row(rv, 0) != null);

        row(rv, 0).performClick();
        CommandCentreActivity centre = startNext(CommandCentreActivity.class);
        waitFor("the event", () -> "游客走失".equals(text(centre, R.id.eventNameTV)));
        assertEquals("观看直播:rtmp://live.example/police/e1", text(centre, R.id.liveUrlTV));

        // A list built after switching to the staff account holds a single event, so the list
        // depends on the signed-in user.
        signIn("staff");
        RecyclerView staff = (RecyclerView) Robolectric.buildActivity(PoliceListActivity.class).setup().get().findViewById(R.id.policeRV);
        waitFor("staff page", () -> row(staff, 0) != null);
        assertEquals(1, staff.getAdapter().getItemCount());
    }

    @Test
    public void commandCentreShowsTheEventItsChatAndItsLiveStream() {
        CommandCentreActivity centre = centre("e1");
        waitFor("the event", () -> "游客走失".equals(text(centre, R.id.eventNameTV)));
        assertEquals("事发地址:景区东门", text(centre, R.id.eventAddressTV));
        assertEquals("暂无直播", text(centre, R.id.liveUrlTV));
        RecyclerView rv = (RecyclerView) centre.findViewById(R.id.chatRV);
        // The seeded chat for e1 has four messages, one of each view type in the order asserted
        // below.
        waitFor("the chat", () -> rv.getAdapter().getItemCount() == 4 && row(rv, 0) != null);
        assertEquals(ChatEntity.MASTER_VOICE, rv.getAdapter().getItemViewType(0));
        assertEquals(ChatEntity.ME_VOICE, rv.getAdapter().getItemViewType(1));
        assertEquals(ChatEntity.MASTER_VIDEO, rv.getAdapter().getItemViewType(2));
        assertEquals(ChatEntity.ME_VIDEO, rv.getAdapter().getItemViewType(3));
        assertEquals("5″", ((TextView) row(rv, 0).findViewById(R.id.tv_time_voice)).getText().toString());

        // a stream address for another event changes nothing
        EventBus.getDefault().post(new MessageEvent("e2", "rtmp://live.example/police/x"));
        // The assertion right after the post does not wait, so the matching subscriber must update
        // the label during the post itself.
        EventBus.getDefault().post(new MessageEvent("e1", "rtmp://live.example/police/e1c"));
        assertEquals("观看直播:rtmp://live.example/police/e1c", text(centre, R.id.liveUrlTV));
        centre.findViewById(R.id.liveUrlTV).performClick();
        VideoPlayerActivity stream = startNext(VideoPlayerActivity.class);
        assertEquals("rtmp://live.example/police/e1c", shadowOf((VideoView) stream.findViewById(R.id.playerVV)).getVideoURIString());

        // Positions 2 and 3 are the video rows. Scrolling first makes sure position 2 is bound
        // before its play button is tapped.
        rv.scrollToPosition(2);
        waitFor("the video rows", () -> row(rv, 2) != null);
        row(rv, 2).findViewById(R.id.img_play).performClick();
        VideoPlayerActivity player = startNext(VideoPlayerActivity.class);
        assertEquals("视频播放", text(player, R.id.headerTitleTV));
        assertEquals("http://files.example/video/m3.mp4", shadowOf((VideoView) player.findViewById(R.id.playerVV)).getVideoURIString());

        // An id the server lacks gives the not-found name and also shows the empty chat label.
        // Both go in one wait because they may arrive at different times.
        CommandCentreActivity unknown = centre("e9");
        waitFor("unknown event", () -> "事件不存在".equals(text(unknown, R.id.eventNameTV))
                && unknown.findViewById(R.id.chatEmptyTV).getVisibility() == View.VISIBLE);
    }

    @Test
    public void liveScreenPushesAndReportsItsSwitch() {
        // Status "0" in the extras starts the screen pushing, so its switch shows the close label
        // straight away and reports the opening.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RtmpLiveActivity.class)
                .putExtra("rtmpUrl", "rtmp://live.example/push/e3").putExtra("eventid", "e3").putExtra("status", "0");
        RtmpLiveActivity live = Robolectric.buildActivity(RtmpLiveActivity.class, i).setup().get();
        assertEquals("关闭推流", text(live, R.id.rtmpSwitchTV));
        // switches is the live array inside the server's data. It grows as reports arrive, so one
        // reference taken here is enough to poll.
        JSONArray switches = server.data.getJSONObject("police").getJSONArray("switches");
        waitFor("opening reported", () -> switches.size() == 1);
        // The report carries the user id of the signed-in admin.
        assertEquals("u1001", switches.getJSONObject(0).getString("userid"));

        // A tap flips the switch to the open label and sends a second report.
        live.findViewById(R.id.rtmpSwitchTV).performClick();
        assertEquals("开启推流", text(live, R.id.rtmpSwitchTV));
        waitFor("closing reported", () -> switches.size() == 2);
        // Index 2 of the stored events is taken to be e3. After closing, its onoff is "1" and it
        // holds the push address.
        JSONObject e3 = server.data.getJSONObject("police").getJSONArray("events").getJSONObject(2);
        assertEquals("1", e3.getString("onoff"));
        assertEquals("rtmp://live.example/push/e3", e3.getString("rtmpUrl"));
    }
}
