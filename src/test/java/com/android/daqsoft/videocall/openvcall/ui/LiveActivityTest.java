/*
 * Drives LiveActivity under Robolectric. It seeds the stored user and opens the room, then has two
 * more engine instances join the same channel. It checks the participant list, picking a
 * broadcaster through UserListActivity, and what happens when that broadcaster leaves and when the
 * activity exits. LiveActivity.userList and operationMap are static and read directly, so the test
 * waits on them with waitFor. server() is called first so the test server and its seed data are
 * fresh.
 */
package com.android.daqsoft.videocall.openvcall.ui;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.text;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.report.common.Constant;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.entity.User;
import com.android.daqsoft.videocall.report.ui.UserListActivity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * Creates a second RtcEngine on the test application and joins channel "101" under the given
     * account, so the room sees one more participant. The caller must leave the channel to end
     * that session.
     */
    private static RtcEngine joinAs(String userId) {
        RtcEngine other = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
        });
        other.joinChannelWithUserAccount(null, "101", userId);
        return other;
    }

    @Test
    public void participantsAreListedAndTheChosenBroadcasterIsWatched() {
        server();
        // Grants the permissions BaseActivity asks for up front, so setup is not held at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseActivity.PERMISSIONS);
        SpFile.initSpFile(RuntimeEnvironment.getApplication(), Constant.SpFileName);
        SpFile.putString("id", "u1001");
        SpFile.putString("name", "张建国");
        SpFile.putString("job", "主任");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("title", "景区安全工作例会").putExtra("agoraType", "1").putExtra("operation", "1")
                .putExtra("ecHANEL", "101").putExtra("xdL_encr_key_", "").putExtra("tOK_edsx_Mode", "AES-128-XTS");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, i).setup();
        LiveActivity live = controller.get();
        // With only the local user joined, the list holds one entry and the label shows that user
        // as the one being watched.
        waitFor("me in the room", () -> LiveActivity.userList.size() == 1);
        assertEquals("当前观看：张建国（主任）", text(live, R.id.tv_live_watching));

        RtcEngine audience = joinAs("u1002");
        RtcEngine broadcaster = joinAs("u1003");
        // Also waits for every name to be non-empty, so the name assertions below do not race the
        // list filling in.
        waitFor("three people with their operations", () -> LiveActivity.userList.size() == 3
                && LiveActivity.operationMap.size() == 3
                && LiveActivity.userList.stream().noneMatch(u -> u.getName().isEmpty()));
        // u1002 has operation "0" and is the one left out of the pick list below, which holds only
        // those who may broadcast.
        assertEquals("0", LiveActivity.operationMap.get("u1002"));
        assertEquals("李明", LiveActivity.userList.get(1).getName());

        live.findViewById(R.id.tv_live_users).performClick();
        UserListActivity users = startNext(UserListActivity.class);
        assertEquals("参会总人数： 3 人", text(users, R.id.tv_user_total_call));
        ListView list = (ListView) users.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount()); // only those who may broadcast
        assertEquals("u1001", ((User) list.getAdapter().getItem(0)).getId());
        assertEquals("u1003", ((User) list.getAdapter().getItem(1)).getId());
        // Picks the second row, u1003. UserListActivity is then expected to set result code 1 and
        // finish.
        list.performItemClick(null, 1, 1);
        ShadowActivity shadowUsers = shadowOf(users);
        assertEquals(1, shadowUsers.getResultCode());
        assertTrue(users.isFinishing());

        // Robolectric does not pass results between activities by itself, so the user list's
        // result is handed back to LiveActivity here.
        shadowOf(live).receiveResult(shadowOf(live).getNextStartedActivityForResult().intent, 1,
                shadowUsers.getResultIntent());
        assertEquals("当前观看：王芳（办事员）", text(live, R.id.tv_live_watching));

        // When the watched broadcaster leaves, the list drops to two and the label falls back to
        // saying no video is watched.
        broadcaster.leaveChannel();
        waitFor("u1003 left", () -> LiveActivity.userList.size() == 2);
        assertEquals("当前没有观看的视频", text(live, R.id.tv_live_watching));

        live.findViewById(R.id.iv_live_exit).performClick();
        ShowDialog.window.findViewById(R.id.btn_dialog_exit_exit).performClick();
        assertTrue(live.isFinishing());
        // Destroying the activity and then leaving with the last extra engine is checked to leave
        // the static userList empty, so later tests start with no participants.
        controller.destroy();
        audience.leaveChannel();
        assertTrue(LiveActivity.userList.isEmpty());
    }
}
