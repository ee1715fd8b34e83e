/*
 * Robolectric tests for the video-monitor screen. Each test signs in the seeded admin user with a
 * chosen scenic-area code, builds the activity, then polls with waitFor until the asynchronous
 * load has reached the views. With a code the server knows, the groups become pager pages, the
 * second page fills with cameras, and tapping a camera starts the player on its stream address.
 * With an unknown code, the empty label appears and the stored list preference stays empty.
 */
package com.dravevel.activity;

import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravevel.TestSupport;
import com.dravevel.entity.User;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoMonitorActivityTest {

    /**
     * The user must be on the application before setup(), since building the activity runs create,
     * start and resume, and the load that follows needs the user's code.
     */
    private static VideoMonitorActivity open(String vcode) {
        User user = TestSupport.server().find("users", "account", "admin").toJavaObject(User.class);
        user.setVcode(vcode);
        SmartApplication.getInstance().setUser(user);
        return Robolectric.buildActivity(VideoMonitorActivity.class).setup().get();
    }

    @Test
    public void groupsAreStoredShownAndACameraPlays() {
        ViewPager pager = (ViewPager) open("ylq001").findViewById(R.id.videoVP);
        waitFor("the groups", () -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("游览区", pager.getAdapter().getPageTitle(1));
        // Page index 1 is the second group. Its list is looked up inside the pager's child at that
        // index, so that page must already be laid out.
        RecyclerView rv = (RecyclerView) pager.getChildAt(1).findViewById(R.id.videomonitoring__recyview);
        waitFor("the cameras", () -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("东门广场", ((TextView) first.findViewById(R.id.descTV)).getText().toString());
        // Tapping the first camera row should start VideoPlayerActivity, which startNext takes
        // from the queue of started activities.
        first.performClick();
        VideoPlayerActivity player = startNext(VideoPlayerActivity.class);
        assertEquals("视频监控", ((TextView) player.findViewById(R.id.headerTitleTV)).getText().toString());
        assertEquals("rtmp://live.example/cam/1", shadowOf((VideoView) player.findViewById(R.id.playerVV)).getVideoURIString());
    }

    @Test
    public void aScenicAreaWithoutCamerasShowsNone() {
        VideoMonitorActivity monitor = open("nowhere");
        TextView empty = (TextView) monitor.findViewById(R.id.videoEmptyTV);
        waitFor("the answer", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无监控", empty.getText().toString());
        // An answer with no cameras must leave the "VideoListJson" preference as the empty string.
        assertEquals("", SPUtil.getString("VideoListJson"));
    }
}
