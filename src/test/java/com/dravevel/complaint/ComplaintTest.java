/*
 * Robolectric tests for the complaint lists and detail screens against StandInServer. Each test
 * signs in as a seeded account, which also loads that account's "ykts" tab permissions. It then
 * opens the management list in manager or operator mode and polls each tab's adapter for its
 * complaint ids in order. Lists opened through openList are kept in `lists` so the @After method
 * can destroy them and reset any Rx scheduler handler. The scenarios cover the status tabs and
 * refresh dots, paging, staff-only lists, the manager's confirm and reassign, and the operator's
 * processing with a photo and a second round after bad feedback.
 */
package com.dravevel.complaint;

import static com.dravevel.TestSupport.picked;
import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.activity.BigImageActivity;
import com.dravevel.activity.ChooseMemberActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.SignMember;
import com.dravevel.entity.User;
import com.dravevel.scenic.ylq.R;
import com.dravevel.stub.StandInServer;
import com.dravevel.util.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The complaint tabs, a manager confirms and reassigns, the staff member processes. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    /**
     * Server shared by the helpers; complaint() and the log checks read from it.
     */
    private StandInServer s;
    /**
     * Every list controller a test opens, so closeLists can destroy each one. The paging test adds
     * its own controller here as well, because it builds that list by hand.
     */
    private final List<ActivityController<ComplaintManagementActivity>> lists = new ArrayList<>();

    @Before
    public void start() {
        s = server();
    }

    /** Stops the lists' 60 s tick and their EventBus subscriptions. */
    @After
    public void closeLists() {
        for (ActivityController<ComplaintManagementActivity> c : lists) {
            // Runs the controller through pause, stop and destroy, the order the lifecycle
            // requires.
            c.pause().stop().destroy();
        }
        // Clears scheduler handlers such as the TestScheduler the paging test installs, so later
        // tests use the normal schedulers.
        RxJavaPlugins.reset();
    }

    /** Signs in as the login answer would: user, account and the "ykts" tabs of that user. */
    private void signIn(String account) {
        // s.find gives the live seed row. The User is parsed from that row's JSON text.
        JSONObject u = s.find("users", "account", account);
        SmartApplication.getInstance().setUser(JSON.parseObject(u.toJSONString(), User.class));
        // The account is also stored in the "acc" preference.
        SPUtil.putString("acc", account);
        // In the seed the "ykts" permissions are a JSON string rather than an array, so the code
        // reads them with getString and then parses them with parseArray.
        SmartApplication.getInstance().getRoleMap().put("ykts",
                JSON.parseArray(u.getJSONObject("rolePermission").getString("ykts"), RolePermission.class));
    }

    /**
     * "mPageType" picks manager or operator mode. The controller is recorded before it is returned
     * so it is always torn down.
     */
    private ComplaintManagementActivity openList(String pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintManagementActivity.class).putExtra("mPageType", pageType);
        ActivityController<ComplaintManagementActivity> c = Robolectric.buildActivity(ComplaintManagementActivity.class, intent).setup();
        lists.add(c);
        return c.get();
    }

    /**
     * The fragment at index tab is taken to be that tab's list, so the fragments must have been
     * added in tab order.
     */
    private static RecyclerView list(ComplaintManagementActivity a, int tab) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        return (RecyclerView) f.getView().findViewById(R.id.complaint_rv);
    }

    @SuppressWarnings("unchecked")
    private static String ids(ComplaintManagementActivity a, int tab) {
        StringBuilder sb = new StringBuilder();
        for (ComplainList.RowsBean row : ((BaseQuickAdapter<ComplainList.RowsBean, ?>) list(a, tab).getAdapter()).getData()) {
            sb.append(sb.length() == 0 ? "" : ",").append(row.getId());
        }
        return sb.toString();
    }

    private static void waitIds(ComplaintManagementActivity a, int tab, String ids) {
        // The ids must match exactly, so both the order and the count are checked.
        waitFor("tab " + tab + " = " + ids, () -> ids.equals(ids(a, tab)));
    }

    private static void open(ComplaintManagementActivity a, int tab, int position) {
        ((ViewGroup) a.mTab.getChildAt(0)).getChildAt(tab).performClick();
        RecyclerView rv = list(a, tab);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static boolean dot(ComplaintManagementActivity a, int tab) {
        ViewGroup tabs = (ViewGroup) a.mTab.getChildAt(0);
        // The second child of a tab view is its dot. The result is true while that child is
        // visible.
        return ((ViewGroup) tabs.getChildAt(tab)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** A bound view's click: the debouncing listener takes one click per main-looper turn. */
    private static void click(View v) {
        // Idling first lets the previous click's debounce window end, so this click is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private JSONObject complaint(String id) {
        return s.find("complaints", "id", id);
    }

    @Test
    public void managerTabsListByStatusAndTheTickDotsNewComplaints() {
        signIn("admin");
        ComplaintManagementActivity a = openList("manager");
        assertEquals("投诉管理", a.headerTitleTV.getText().toString());
        // Manager mode builds four fragments, one per status tab.
        assertEquals(4, a.getSupportFragmentManager().getFragments().size());
        waitIds(a, 0, "c2,c1");
        waitIds(a, 1, "c3");
        waitIds(a, 3, "c4");
        // The log records request URLs. The first manager tab asks for processingStatus 1 with
        // page size 15 and page 1.
        assertTrue(s.log().toString().contains("management/manager?vcode=ylq001&processingStatus=1&complaintType=&size=15&page=1"));

        // A clone is used so the seeded c2 is left untouched. The copy gets the new id c5 and a
        // later time, so it sorts first.
        JSONObject fresh = (JSONObject) complaint("c2").clone();
        fresh.put("id", "c5");
        fresh.put("complaintTime", "2026-12-17 08:00");
        s.table("complaints").add(fresh);
        // Posting this event with setRefreshTime(true) reloads the lists. Only tab 0 gains a
        // complaint, so only its dot shows.
        ComplaintEventbus tick = new ComplaintEventbus(false);
        tick.setRefreshTime(true);
        EventBus.getDefault().post(tick);
        waitIds(a, 0, "c5,c2,c1");
        assertTrue(dot(a, 0));
        assertFalse(dot(a, 1));

        open(a, 0, 0);
        // Opening row 0 of tab 0 passes the complaint id c5 to the details screen in the "id"
        // extra.
        assertEquals("c5", startNext(ComplaintDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aLongListLoadsItsNextPageAtTheEnd() {
        // Eighteen more copies of c2, m10 to m27, with times rising with i. Tab 0 then holds 20
        // complaints, newest first, so m10 comes last. That is a full page of 15 plus 5 more.
        for (int i = 10; i < 28; i++) {
            JSONObject more = (JSONObject) complaint("c2").clone();
            more.put("id", "m" + i);
            more.put("complaintTime", "2026-11-" + i + " 08:00");
            s.table("complaints").add(more);
        }
        signIn("admin");
        // The computation scheduler is swapped before create, so the list's timer only fires when
        // triggerActions is called.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintManagementActivity.class).putExtra("mPageType", "manager");
        // Only create and start run here. The timer fires before the rest of the lifecycle, so
        // page 1 is asked for a second time before the first answer is handled.
        ActivityController<ComplaintManagementActivity> c = Robolectric.buildActivity(ComplaintManagementActivity.class, intent).create().start();
        lists.add(c);
        RecyclerView rv = list(c.get(), 0);
        // Counts whole data-set changes, which here means one per first-page answer.
        int[] firstPages = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                firstPages[0]++;
            }
        });
        // the timer's first tick asks for page 1 again before the first answer is handled
        clock.triggerActions();
        // The remaining lifecycle steps run after the early tick.
        ComplaintManagementActivity a = c.postCreate(null).resume().visible().get();
        // Two changes are expected, yet the count stays 16 for a page size of 15, so the doubled
        // first page does not stack up twice.
        waitFor("both first pages", () -> firstPages[0] == 2 && rv.getAdapter().getItemCount() == 16);
        // Scrolling to position 15, the end of the first page, brings in page 2.
        rv.scrollToPosition(15);
        waitFor("second page", () -> ids(a, 0).endsWith("m12,m11,m10"));
        // Twenty rows in all: the second page adds the last 5, with nothing repeated.
        assertEquals(20, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertTrue(s.log().toString().contains("processingStatus=1&complaintType=&size=15&page=2"));
    }

    @Test
    public void staffTabsListOnlyTheirComplaints() {
        signIn("staff");
        ComplaintManagementActivity a = openList("operator");
        waitIds(a, 0, "c3");
        waitIds(a, 2, "c4");
        // The operator list asks for processingStatus 2 and the signed-in account.
        assertTrue(s.log().toString().contains("operation/list?vcode=ylq001&processingStatus=2&account=staff"));
        open(a, 0, 0);
        // Operator mode opens ComplaintOperatorDetailsActivity, not the manager's details screen.
        assertEquals("c3", startNext(ComplaintOperatorDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    /** Manager on c1: a confirm without a type is refused, then type 票务价格, then reassigned to 李明. */
    @Test
    public void managerConfirmsTypeAndReassigns() throws Exception {
        signIn("admin");
        ComplaintManagementActivity a = openList("manager");
        waitIds(a, 0, "c2,c1");
        open(a, 0, 1);
        ComplaintDetailsActivity d = startNext(ComplaintDetailsActivity.class);
        waitFor("c1", () -> "售票处排队时间过长".equals(d.mTitle.getText().toString()));
        assertEquals("待确认", d.mTopType.getText().toString());
        // Two images are stored with c1.
        assertEquals(2, d.mImgRv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.mVaBottomType.getVisibility());
        click(d.ll_phone);
        // Tapping the phone row shows a dialog whose message is the stored phone number.
        assertEquals("13900000011", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        waitFor("images", () -> d.mImgRv.findViewHolderForAdapterPosition(1) != null);
        d.mImgRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The "position" extra is the index of the tapped image.
        assertEquals(1, startNext(BigImageActivity.class).getIntent().getIntExtra("position", -1));

        click(d.findViewById(R.id.tv_commit));
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        // The refused confirm must not reach the server, so no managerConfirmationType request
        // appears in the log.
        assertFalse(s.log().toString().contains("managerConfirmationType"));

        click(d.mTvComplatiType);
        // Item index 2 of the type dialog is stored as complaintType "3".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        d.mEtContent.setText("已转票务中心");
        click(d.findViewById(R.id.tv_commit));
        waitFor("confirmed", () -> "处理中".equals(d.mTopType.getText().toString()));
        assertEquals("3", complaint("c1").getString("complaintType"));
        // Once confirmed, c1 leaves tab 0 and joins tab 1, ahead of c3.
        waitIds(a, 0, "c2");
        waitIds(a, 1, "c1,c3");

        click(d.ll_zhipersion);
        // The chooser's intent is taken and the started-activity queue cleared, so the chooser is
        // not picked up by a later startNext.
        Intent chooser = shadowOf(d).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(ChooseMemberActivity.class.getName(), chooser.getComponent().getClassName());
        SignMember li = new SignMember();
        li.setId("1002");
        li.setName("李明");
        ArrayList<SignMember> chosen = new ArrayList<>();
        chosen.add(li);
        // Result code 1 with a "signMembers" list, in the same form ChooseMemberActivity returns.
        shadowOf(d).receiveResult(chooser, 1, new Intent().putParcelableArrayListExtra("signMembers", chosen));
        waitFor("reassigned", () -> "李明".equals(d.mTvProcessUser.getText().toString()));
        // The server maps member id 1002 to the account "staff" as the complaint's processor.
        assertEquals("staff", complaint("c1").getString("processorAccount"));
        // After reassigning, the operator list shows two entries.
        assertEquals(2, d.mOperatorRv.getAdapter().getItemCount());

        Intent intent = new Intent().putExtra("id", "nope");
        ComplaintDetailsActivity gone = Robolectric.buildActivity(ComplaintDetailsActivity.class, intent).setup().get();
        waitFor("unknown id", () -> "投诉不存在".equals(ShadowToast.getTextOfLatestToast()));
        // For an unknown id, only the toast appears and the title stays empty.
        assertEquals("", gone.mTitle.getText().toString());
    }

    /** The staff member processes c3, which the seed has confirmed as 票务价格 and given to them. */
    @Test
    public void staffProcessesTheirComplaintWithAPhoto() throws Exception {
        signIn("staff");
        ComplaintManagementActivity a = openList("operator");
        waitIds(a, 0, "c3");
        open(a, 0, 0);
        ComplaintOperatorDetailsActivity d = startNext(ComplaintOperatorDetailsActivity.class);
        waitFor("c3", () -> "处理中".equals(d.mTopType.getText().toString()));
        // The seed gives c3 type 票务价格 and the processing state.
        assertEquals("票务价格", d.tv_clz_type.getText().toString());

        click(d.findViewById(R.id.tv_commit));
        // An empty result is refused with a toast before anything is sent.
        assertEquals("请输入处理结果!", ShadowToast.getTextOfLatestToast());

        ((EditText) d.remaksImgselectedview.getChildAt(0)).setText("已增开两个售票窗口");
        // The file is real and non-empty so the picked path can be read and uploaded.
        File photo = File.createTempFile("window", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The remarks view's second child is the image grid. Its last child opens the picker.
        ViewGroup grid = (ViewGroup) d.remaksImgselectedview.getChildAt(1);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent picker = shadowOf(d).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // picked builds the picker's result intent for the given path.
        shadowOf(d).receiveResult(picker, Activity.RESULT_OK, picked(photo.getPath()));
        click(d.findViewById(R.id.tv_commit));
        // The screen finishes once processing succeeds.
        waitFor("processed", d::isFinishing);
        // Records index 1 is the one just added after the seeded record. It holds the text and one
        // image.
        JSONObject last = (JSONObject) complaint("c3").getJSONArray("records").get(1);
        assertEquals("已增开两个售票窗口", last.getString("content"));
        assertEquals(1, last.getJSONArray("images").size());
        assertTrue(s.log().toString().contains("operation/processing?"));
        // Processed, c3 leaves tab 0 and appears in tab 1.
        waitIds(a, 0, "");
        waitIds(a, 1, "c3");

        // the tourist is not pleased: back to processing, and the next result goes as reProcessing
        open(a, 1, 0);
        // From tab 1, c3 opens with its feedback state, and the bottom switcher shows its child 1.
        ComplaintOperatorDetailsActivity f = startNext(ComplaintOperatorDetailsActivity.class);
        waitFor("feedback bar", () -> "待反馈".equals(f.mTopType.getText().toString()));
        assertEquals(1, f.mVaBottomType.getDisplayedChild());
        // The negative answer closes the screen and sends c3 back to tab 0.
        click(f.findViewById(R.id.tv_dfk_no));
        waitFor("fed back", f::isFinishing);
        waitIds(a, 0, "c3");
        open(a, 0, 0);
        ComplaintOperatorDetailsActivity again = startNext(ComplaintOperatorDetailsActivity.class);
        // The count now shows one round of rework. The next result goes to reProcessing and leaves
        // processingStatus "3".
        waitFor("count", () -> "1次".equals(again.tv_clz_num.getText().toString()));
        ((EditText) again.remaksImgselectedview.getChildAt(0)).setText("已退还差价");
        click(again.findViewById(R.id.tv_commit));
        waitFor("processed again", again::isFinishing);
        assertTrue(s.log().toString().contains("operation/reProcessing?"));
        assertEquals("3", complaint("c3").getString("processingStatus"));
    }
}
