/*
 * Checks MeetMainActivity's meeting list under Robolectric. It covers the rows for a user, the
 * empty view when there are no meetings or the server fails, and entering a running meeting
 * through the confirm dialog into LiveActivity. open starts the activity with a user's id, name
 * and job as extras. list and cell read rows straight from the PullDownView's adapter. leave tears
 * down the RTC engine and any dialog after each test, so that static state does not carry into the
 * next test.
 */
package com.android.daqsoft.videocall.report.ui;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.view.PullDownView;
import com.dravevel.stub.StandInServer;

import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeetMainActivityTest {

    /**
     * Grants BaseActivity's permissions first, so setup reaches the list load instead of stopping
     * at a permission request.
     */
    private MeetMainActivity open(String userId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseActivity.PERMISSIONS);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MeetMainActivity.class)
                .putExtra("id", userId).putExtra("name", "李明").putExtra("job", "安保员");
        return Robolectric.buildActivity(MeetMainActivity.class, i).setup().get();
    }

    private static ListAdapter list(MeetMainActivity a) {
        return ((PullDownView) a.findViewById(R.id.pull_meet_list))
                .getListView().getAdapter();
    }

    private static TextView cell(ListAdapter adapter, int row, int id) {
        // Binds a new row view with a null parent on each call rather than finding one on screen.
        // Clicking it still runs the listeners the adapter set.
        return (TextView) adapter.getView(row, null, null).findViewById(id);
    }

    @After
    public void leave() {
        // Releases the engine a joined LiveActivity leaves behind, and clears the static dialog
        // that later tests assert on.
        RtcEngine.destroy();
        ShowDialog.hideDialog();
    }

    @Test
    public void listsTheMeetingsOfTheUserWithTheirStates() {
        server();
        MeetMainActivity a = open("u1001");
        ListAdapter adapter = list(a);
        waitFor("meetings", () -> adapter.getCount() == 4);
        // Child 0 of the animator is the list; child 1 is shown both for no meetings and for a
        // failed load.
        assertEquals(0, ((ViewAnimator) a.findViewById(R.id.animator_meet)).getDisplayedChild());
        assertEquals("景区安全工作例会", cell(adapter, 0, R.id.tv_item_live_title).getText().toString());
        assertEquals("主持人：张建国", cell(adapter, 0, R.id.tv_item_live_host).getText().toString());
        // This user's meetings come back with one state per row, in this order.
        String[] states = {"进行中", "未开始", "已结束", "已废止"};
        for (int i = 0; i < 4; i++) {
            assertEquals(states[i], cell(adapter, i, R.id.tv_item_live_state).getText().toString());
        }
        // Opening the activity stores the id from the extras in SpFile.
        assertEquals("u1001", SpFile.getString("id"));
    }

    @Test
    public void noMeetingsAndAFailingServerShowTheEmptyView() {
        server();
        MeetMainActivity none = open("u9999");
        ViewAnimator animator = (ViewAnimator) none.findViewById(R.id.animator_meet);
        waitFor("empty view", () -> animator.getDisplayedChild() == 1);
        assertEquals(0, list(none).getCount());

        // Calling server() again resets the seed data. Setting "meetings" to "down" then makes the
        // load fail, which shows the same animator child along with a network error toast.
        StandInServer s = server();
        s.data.put("meetings", "down");
        MeetMainActivity failed = open("u1001");
        ViewAnimator animator2 = (ViewAnimator) failed.findViewById(R.id.animator_meet);
        waitFor("error view", () -> animator2.getDisplayedChild() == 1);
        assertEquals("网络连接错误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRunningMeetingIsEnteredAndAnEndedOneIsNot() {
        server();
        MeetMainActivity a = open("u1002");
        ListAdapter adapter = list(a);
        waitFor("meetings", () -> adapter.getCount() == 3);

        // The entry of an ended meeting opens no dialog.
        cell(adapter, 2, R.id.tv_item_live_entry).performClick(); // 已结束
        assertNull(ShowDialog.dialog);

        // The entry of a running meeting opens the confirm dialog with the meeting's title, and
        // confirming it starts LiveActivity.
        cell(adapter, 0, R.id.tv_item_live_entry).performClick(); // 进行中
        TextView title = (TextView) ShowDialog.window.findViewById(R.id.tv_dialog_meeting_title);
        assertEquals("景区安全工作例会", title.getText().toString());
        ShowDialog.window.findViewById(R.id.btn_dialog_enter_meeting).performClick();

        LiveActivity live = startNext(LiveActivity.class);
        Intent i = live.getIntent();
        // The intent carries channel "101", operation "0" for this user and agoraType "1".
        // Entering also stores the app id, token and channel key in SpFile.
        assertEquals("101", i.getStringExtra("ecHANEL"));
        assertEquals("0", i.getStringExtra("operation"));
        assertEquals("1", i.getStringExtra("agoraType"));
        assertEquals("景区安全工作例会", ((TextView) live.findViewById(R.id.tv_live_title)).getText().toString());
        assertEquals("standin-videocall-app", SpFile.getString("appId"));
        assertTrue(SpFile.getString("token").length() > 0 && SpFile.getString("channelKey").length() > 0);
        waitFor("joined", () -> LiveActivity.userList.size() == 1);
    }
}
