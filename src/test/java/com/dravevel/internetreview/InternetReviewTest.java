/*
 * Robolectric tests for the online-review module against StandInServer: the four-tab list with its
 * count menu, and the assign, processing, approval and closed detail screens. Sign-in uses only a
 * person id and a scenic code. openList keeps one list controller in `shown` and destroys the
 * previous one, so a test can switch users partway through. Helpers tap rows by comment id, pick
 * dialog items, commit and wait for an expected toast, and read a stored comment back as its
 * state, processor and record count. Where answers must arrive late, a TestScheduler holds the IO
 * work, and end() resets the handlers.
 */
package com.dravevel.internetreview;

import static com.dravevel.TestSupport.picked;
import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.text;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.activity.BigImageActivity;
import com.dravevel.activity.ChooseMemberActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.SignMember;
import com.dravevel.entity.User;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.internetreview.bean.InternetMenu;
import com.dravevel.scenic.ylq.R;
import com.dravevel.stub.StandInServer;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The review lists and the detail screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InternetReviewTest {

    /**
     * Cleared before each test, so openList only ever closes a list opened in the current test.
     */
    private static ActivityController<InternetReviewListActivity> shown;
    private StandInServer s;

    @Before
    public void start() {
        shown = null;
        s = server();
    }

    @After
    public void end() {
        RxJavaPlugins.reset();
    }

    /** Signs in and opens the review list, closing the one open before. */
    private static InternetReviewListActivity openList(String personId) {
        // Destroys the previous list so that only one list screen is alive at a time.
        if (shown != null) shown.pause().stop().destroy();
        signIn(personId);
        shown = Robolectric.buildActivity(InternetReviewListActivity.class).setup();
        return menuShown(shown.get());
    }

    private static void signIn(String personId) {
        User user = new User();
        user.setPersonId(personId);
        user.setVcode("ylq001");
        SmartApplication.getInstance().setUser(user);
    }

    private static InternetReviewListActivity menuShown(InternetReviewListActivity a) {
        RecyclerView menu = a.findViewById(R.id.internetview_rv);
        // Returns only once the menu has an adapter.
        waitFor("the menu", () -> menu.getAdapter() != null);
        return a;
    }

    private static String menu(InternetReviewListActivity a) {
        // Gives the menu as name:value pairs, such as "待指派:17".
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.internetview_rv)).getAdapter()).getData().stream()
                .map(o -> ((InternetMenu) o).getName() + ":" + ((InternetMenu) o).getValue()).collect(Collectors.joining(","));
    }

    private static RecyclerView list(InternetReviewListActivity a, int tab) {
        RecyclerView menu = a.findViewById(R.id.internetview_rv);
        // Tapping a menu row chooses a tab. Idling lets the fragment switch run before the code
        // reads that tab's view, and the fragment index is taken to equal the tab.
        waitFor("menu " + tab, () -> menu.findViewHolderForAdapterPosition(tab) != null);
        menu.findViewHolderForAdapterPosition(tab).itemView.performClick();
        idle();
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.inre_recycleview);
    }

    /** Picks an entry of a list's filter menu. */
    private static void filter(InternetReviewListActivity a, int tab, int item) {
        // The filter list is the first child of the drop menu's child 2, inside that child's child
        // 2. The entry is passed as both the position and the id.
        ViewGroup drop = a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.trip_dropmenu);
        ((ListView) ((ViewGroup) ((ViewGroup) drop.getChildAt(2)).getChildAt(2)).getChildAt(0)).performItemClick(null, item, item);
    }

    /** The rows of a list, e.g. "c104 处理中". */
    private static List<String> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .map(o -> ((InternetLsitBean.DatasBean) o).getCommentId() + " " + ((InternetLsitBean.DatasBean) o).getProcessMsg()).collect(Collectors.toList());
    }

    /** Taps the row of a comment and answers the detail screen it opens, once loaded. */
    private static <T extends Activity> T open(RecyclerView rv, String commentId, Class<T> screen) {
        View[] row = new View[1];
        waitFor(commentId + " shown", () -> {
            // Finds the comment's index in the adapter data, scrolls there (or to 0 while it is
            // missing) so the row gets laid out, and keeps the view in row[0] so it can be used
            // after the lambda.
            int p = rows(rv).stream().map(r -> r.split(" ")[0]).collect(Collectors.toList()).indexOf(commentId);
            rv.scrollToPosition(Math.max(p, 0));
            RecyclerView.ViewHolder h = p < 0 ? null : rv.findViewHolderForAdapterPosition(p);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        row[0].performClick();
        T a = startNext(screen);
        // The detail's content is the status view's first child, and it becomes visible once the
        // load is done.
        MultipleStatusView v = a.findViewById(R.id.multipleStatusView);
        waitFor("the detail", () -> v.getChildAt(0).getVisibility() == View.VISIBLE);
        return a;
    }

    /** "state processor returns" of a stored comment. */
    private String state(String id) {
        JSONObject c = s.find("internet", "commentId", id);
        // Gives a result such as "zxz 1003 0". A comment without a "records" key counts as 0
        // records.
        return c.getString("state") + " " + c.getString("processPersonId") + " " + (c.containsKey("records") ? c.getJSONArray("records").size() : 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle(); // also lets the bindings' debounce take the next click
    }

    private static void choose(Activity a, int id, int item) {
        a.findViewById(id).performClick();
        // Taps the item on the newest dialog, then idles so the choice and the click debounce both
        // settle.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    private static void commit(Activity a, String toast) {
        // Resetting first keeps an earlier toast with the same text from passing the wait.
        ShadowToast.reset();
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assignTo(InternetDetailDqrActivity d, String name) {
        d.findViewById(R.id.tv_people_type).performClick();
        ChooseMemberActivity c = startNext(ChooseMemberActivity.class);
        RecyclerView rv = c.findViewById(R.id.choose_member_rv);
        waitFor("the members", () -> rv.getAdapter().getItemCount() == 3);
        // A linear search by name, so the name must be one of the three listed members.
        int p = 0;
        while (!((SignMember) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(p)).getName().equals(name)) p++;
        rv.scrollToPosition(p);
        idle();
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
        c.findViewById(R.id.choose_confirm_tv).performClick();
        // Delivers the chooser's result back to the detail screen with code 1, as the chooser
        // itself sets.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, 1, shadowOf(c).getResultIntent());
    }

    /** Reports a result, with photos picked through the picker when given. */
    private static void report(InternetDetailingActivity a, int result, String toast, String... photos) {
        choose(a, R.id.tv_handle_result, result);
        if (photos.length > 0) {
            // The remarks view's second child is the image grid. Its last child opens the picker.
            ViewGroup grid = (ViewGroup) ((ViewGroup) a.findViewById(R.id.remaks_imgselectedview)).getChildAt(1);
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(photos));
        }
        commit(a, toast);
    }

    private static String photo() throws Exception {
        // Writes three bytes to a new temporary .png file and returns its path.
        return Files.write(File.createTempFile("report", ".png").toPath(), new byte[]{1, 2, 3}).toString();
    }

    @Test
    public void listsCountPageAndFilterByPersonType() {
        InternetReviewListActivity a = openList("1001");
        // Person 1001 sees four tabs. The 17 comments in the first tab span two pages of 15.
        waitFor("counts", () -> menu(a).equals("待指派:17,处理中:2,待审批:2,已结束:2"));
        RecyclerView dzp = list(a, 0);
        waitFor("page 1", () -> rows(dzp).size() == 15);
        assertEquals("c102 待指派", rows(dzp).get(0));
        // a filter picked while page 2 is still loading: page 1 comes back, then page 2 after it
        TestScheduler clock = new TestScheduler();
        // Counts IO-scheduler requests. The first one marks that page 2 has been asked for and is
        // held on the clock.
        AtomicInteger asked = new AtomicInteger();
        RxJavaPlugins.setIoSchedulerHandler(io -> {
            asked.incrementAndGet();
            return clock;
        });
        dzp.scrollToPosition(15);
        waitFor("page 2 asked", () -> asked.get() == 1);
        // Filter item 0 is picked while page 2 is still held. triggerActions then releases every
        // held answer, and the reset lets later requests run normally.
        filter(a, 0, 0);
        clock.triggerActions();
        RxJavaPlugins.reset();
        MultipleStatusView status = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.multipleStatusView);
        waitFor("page 1 again", () -> status.getChildAt(0).getVisibility() == View.VISIBLE);
        dzp.scrollToPosition(15);
        // Scrolling loads page 2 afresh, ending at all 17 rows with none lost or repeated.
        waitFor("page 2", () -> rows(dzp).size() == 17);

        RecyclerView zxz = list(a, 1);
        waitFor("in progress", () -> rows(zxz).size() == 2);
        // Filter item 2 on the in-progress tab keeps only the returned comment.
        filter(a, 1, 2);
        waitFor("returned only", () -> rows(zxz).toString().equals("[c105 已退回]"));

        // Person 1002 gets three tabs and sees only the comments assigned to that person.
        InternetReviewListActivity p = openList("1002");
        waitFor("processor counts", () -> menu(p).equals("处理中:1,待审批:1,已结束:1"));
        waitFor("own items", () -> rows(list(p, 2)).toString().equals("[c109 已完成]"));
    }

    @Test
    public void aLateMenuAnswerAndARecreateKeepOneSetOfLists() {
        TestScheduler clock = new TestScheduler();
        // Every IO request is held until the clock is triggered.
        RxJavaPlugins.setIoSchedulerHandler(io -> clock);
        signIn("1001");
        ActivityController<InternetReviewListActivity> c = Robolectric.buildActivity(InternetReviewListActivity.class).setup();
        // The screen is paused, its state saved and stopped before the menu answer arrives.
        // triggerActions then delivers that answer to the stopped activity.
        c.pause().saveInstanceState(new Bundle()).stop();
        clock.triggerActions();
        RxJavaPlugins.reset();
        MultipleStatusView status = menuShown(c.get()).findViewById(R.id.multipleStatusView);
        idle();
        // The content is visible even though its answer came while the screen was stopped.
        assertEquals(View.VISIBLE, status.getChildAt(0).getVisibility());
        c.restart().resume();
        waitFor("counts", () -> menu(c.get()).equals("待指派:17,处理中:2,待审批:2,已结束:2"));

        // After a recreate there are four fragments, not a second set, and the counts load again.
        c.recreate();
        waitFor("the lists again", () -> menuShown(c.get()).getSupportFragmentManager().getFragments().size() == 4);
        waitFor("counts again", () -> menu(c.get()).equals("待指派:17,处理中:2,待审批:2,已结束:2"));
        c.pause().stop().destroy();
    }

    @Test
    public void assignNeedsAMemberAndCloseNeedsNone() {
        InternetReviewListActivity a = openList("1001");
        InternetDetailDqrActivity d = open(list(a, 0), "c102", InternetDetailDqrActivity.class);
        // Committing with no member is refused before anything is sent.
        commit(d, "请选择处理人员!");
        assignTo(d, "王芳");
        commit(d, "提交成功!");
        // After the assign, the state is zxz with processor 1003 and no records.
        assertEquals("zxz 1003 0", state("c102"));

        d = open(list(a, 0), "c103", InternetDetailDqrActivity.class);
        // Handle type item 1 closes the comment without a member, so the processor stays 1001.
        choose(d, R.id.tv_handle_type, 1);
        commit(d, "提交成功!");
        assertEquals("yjs 1001 0", state("c103"));
        // Two comments left the first tab: one went to in progress and one to closed.
        waitFor("the lists refreshed", () -> menu(a).equals("待指派:15,处理中:3,待审批:2,已结束:3"));
    }

    @Test
    public void reportNeedsAResultAndUploadedPhotosManagersUrge() throws Exception {
        InternetDetailingActivity d = open(list(openList("1002"), 0), "c104", InternetDetailingActivity.class);
        commit(d, "请选择处理结果!");
        // A photo path that does not exist makes the upload fail, and the stored comment stays
        // unchanged.
        report(d, 0, "图片上传失败，请重试!", "/no/such/photo.png");
        assertEquals("zxz 1002 0", state("c104"));
        // Two real files give two stored image addresses.
        report(d, 0, "提交成功!", photo(), photo());
        assertEquals(2, s.find("internet", "commentId", "c104").getJSONArray("processImgUrl").size());

        d = open(list(openList("1001"), 1), "c105", InternetDetailingActivity.class);
        // For person 1001, committing on an in-progress comment opens an urge dialog whose view is
        // an EditText.
        d.findViewById(R.id.tv_commit).performClick();
        idle();
        AlertDialog urge = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(urge).getView()).setText("请今天处理");
        urge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("urged", () -> "催办成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请今天处理", s.find("internet", "commentId", "c105").getString("urgeMsg"));
    }

    @Test
    public void approveOrReturnNeedsAChoice() {
        // The score is set on the stored row before the screen opens, and it is shown with the 分
        // suffix.
        s.find("internet", "commentId", "c106").put("score", "4.5");
        InternetReviewListActivity a = openList("1001");
        InternetDetailHaveActivity h = open(list(a, 2), "c106", InternetDetailHaveActivity.class);
        assertEquals("4.5分", text(h, R.id.tv_leve));
        RecyclerView photos = h.findViewById(R.id.interhave_rv);
        waitFor("the photo", () -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        startNext(BigImageActivity.class);
        commit(h, "请选择审批状态!");
        // Item 0 approves the comment, moving it to yjs.
        choose(h, R.id.tv_handle_type, 0);
        commit(h, "审批成功!");
        assertEquals("yjs 1002 0", state("c106"));

        h = open(list(a, 2), "c107", InternetDetailHaveActivity.class);
        // Item 1 returns the comment with a reason. It goes back to zxz for processor 1003 and
        // gains one record.
        choose(h, R.id.tv_handle_type, 1);
        ((EditText) h.findViewById(R.id.et_content)).setText("请与运营部协调");
        commit(h, "审批成功!");
        assertEquals("zxz 1003 1", state("c107"));
        waitFor("c107 returned", () -> rows(list(a, 1)).contains("c107 已退回"));

        // reported again after the return: back for approval, with the return on record
        report(open(list(openList("1003"), 0), "c107", InternetDetailingActivity.class), 1, "提交成功!");
        assertEquals("dsp 1003 1", state("c107"));
        h = open(list(openList("1001"), 2), "c107", InternetDetailHaveActivity.class);
        // A comment returned before shows the ll_back row on the approval screen.
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_back).getVisibility());
    }

    @Test
    public void finishedItemsAndReworkRecords() {
        InternetReviewListActivity a = openList("1001");
        InternetDetailCloseActivity c = open(list(a, 3), "c108", InternetDetailCloseActivity.class);
        assertEquals("好评，无需处理", text(c, R.id.tv_inter_close));
        c = open(list(a, 3), "c109", InternetDetailCloseActivity.class);
        assertEquals("上报时间", text(c, R.id.tv_time_tag));
        assertEquals("同意 处理及时", text(c, R.id.tv_shen_result) + " " + text(c, R.id.tv_shen_content));
        Intent unknown = new Intent().putExtra("commentId", "c999");
        // For an unknown id, the status view's last child is the visible TextView with "暂无数据".
        MultipleStatusView none = Robolectric.buildActivity(InternetDetailCloseActivity.class, unknown).setup().get().findViewById(R.id.multipleStatusView);
        waitFor("unknown id refused", () -> {
            View last = none.getChildAt(none.getChildCount() - 1);
            return last.getVisibility() == View.VISIBLE && last instanceof TextView && "暂无数据".equals(((TextView) last).getText().toString());
        });

        InternetDetailingActivity d = open(list(a, 1), "c105", InternetDetailingActivity.class);
        // A returned comment shows the return reason.
        assertEquals("退回：只补了纸巾，地面仍湿滑", text(d, R.id.tv_result));
        d.findViewById(R.id.tv_back).performClick();
        RecyclerView rv = startNext(InternetDetailBackActivity.class).findViewById(R.id.complaintrv);
        waitFor("the record", () -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The first return record shows the unit and duty, separated by three spaces, and the
        // result text "退回".
        assertEquals("景区管理处   办事员", ((TextView) row.findViewById(R.id.tv_duty)).getText().toString());
        assertEquals("退回", ((TextView) row.findViewById(R.id.tv_shengresult)).getText().toString());
    }
}
