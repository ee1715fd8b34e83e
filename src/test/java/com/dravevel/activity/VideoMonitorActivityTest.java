package com.dravevel.activity;

import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravevel.TestSupport;
import com.dravevel.entity.User;
import com.dravevel.scenic.ylq.R;
import com.dravevel.stub.StandInServer;
import com.dravevel.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoMonitorActivityTest {

    private static User user(StandInServer server, String vcode) {
        User user = server.find("users", "account", "admin").toJavaObject(User.class);
        user.setVcode(vcode);
        return user;
    }

    @Test
    public void groupsAreStoredShownAndACameraPlays() {
        StandInServer server = TestSupport.server();
        SmartApplication.getInstance().setUser(user(server, "ylq001"));
        VideoMonitorActivity monitor = Robolectric.buildActivity(VideoMonitorActivity.class).setup().get();
        ViewPager pager = (ViewPager) monitor.findViewById(R.id.videoVP);
        waitFor("the groups", () -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("游览区", pager.getAdapter().getPageTitle(1));
        assertTrue(SPUtil.getString("VideoListJson").contains("北湖码头"));

        RecyclerView rv = (RecyclerView) pager.getChildAt(1).findViewById(R.id.videomonitoring__recyview);
        waitFor("the cameras", () -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("东门广场", ((TextView) first.findViewById(R.id.descTV)).getText().toString());
        first.performClick();
        VideoPlayerActivity player = startNext(VideoPlayerActivity.class);
        assertEquals("视频监控", ((TextView) player.findViewById(R.id.headerTitleTV)).getText().toString());
        assertEquals("rtmp://live.example/cam/1", shadowOf((VideoView) player.findViewById(R.id.playerVV)).getVideoURIString());
    }

    @Test
    public void aScenicAreaWithoutCamerasShowsNone() {
        StandInServer server = TestSupport.server();
        SmartApplication.getInstance().setUser(user(server, "nowhere"));
        VideoMonitorActivity monitor = Robolectric.buildActivity(VideoMonitorActivity.class).setup().get();
        TextView empty = (TextView) monitor.findViewById(R.id.videoEmptyTV);
        waitFor("the answer", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无监控", empty.getText().toString());
        assertNull(((ViewPager) monitor.findViewById(R.id.videoVP)).getAdapter());
        assertTrue(SPUtil.getString("VideoListJson") == null || SPUtil.getString("VideoListJson").isEmpty());
    }
}
