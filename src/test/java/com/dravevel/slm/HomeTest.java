/*
 * Robolectric tests that drive the app from the splash screen through sign-in to the home page.
 * Each test starts screens with Robolectric, puts saved values through SPUtil, and checks the
 * Activity started next, the latest toast or a view's text. The helper home signs an account in
 * through LoginActivity and returns the MainActivity it opens. The helper open finds a menu code's
 * position in the current role map's "menu" list, clicks that row and returns the start Intent.
 * Results that arrive later are awaited with waitFor before the assertions that read them.
 */
package com.dravevel.slm;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.text;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.dravevel.activity.BaseWebActivity;
import com.dravevel.activity.EmployeeDutyActivity;
import com.dravevel.activity.EmployeeSigninActivity;
import com.dravevel.activity.GuideActivity;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.VideoMonitorActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.common.TagConstant;
import com.dravevel.complaint.ComplaintManagementActivity;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.Message;
import com.dravevel.entity.RolePermission;
import com.dravevel.internetreview.InternetReviewListActivity;
import com.dravevel.scenic.ylq.R;
import com.dravevel.stub.StandInServer;
import com.dravevel.util.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Automatic sign-in, the sign-in screen, the home page and its menu, the web bridge, the markers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StandInServer s;

    @Before
    public void start() {
        s = server();
    }

    @Test
    public void withNoSavedAccountTheSplashOpensTheSignInScreenAfterItsTimer() {
        Robolectric.buildActivity(GuideActivity.class).setup();
        startNext(LoginActivity.class);
    }

    @Test
    public void savedAccountReachesHomeAndWrongPasswordTheSignInScreen() {
        // The keys "acc" and "pd" are the same ones a successful manual sign-in writes (see
        // signInScreenRefusesEmptyFieldsAndWrongPasswordThenGoesHome), so this imitates a
        // previously signed-in user.
        SPUtil.putString("acc", "admin");
        SPUtil.putString("pd", "123456");
        Robolectric.buildActivity(GuideActivity.class).setup();
        startNext(MainActivity.class);
        // The sign-in result fills the application-wide user and role map; "ykts" and "menu" are
        // separate permission lists, and "menu" is the list that open() indexes into.
        assertEquals("1001", SmartApplication.getInstance().getCurrentUser().getPersonId());
        assertEquals("ylq001", SmartApplication.getInstance().getCurrentUser().getVcode());
        assertEquals("1", SmartApplication.getInstance().getRoleMap().get("ykts").get(0).getCode());
        assertEquals("wpgl", SmartApplication.getInstance().getRoleMap().get("menu").get(0).getCode());

        // Only the password changes, so the second splash run proves that the splash falls back to
        // the sign-in screen when its automatic sign-in is refused.
        SPUtil.putString("pd", "wrong");
        Robolectric.buildActivity(GuideActivity.class).setup();
        startNext(LoginActivity.class);
    }

    @Test
    public void signInScreenRefusesEmptyFieldsAndWrongPasswordThenGoesHome() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each check runs on a click, account first: with both fields empty only the account
        // message appears, and the password message needs a non-empty account.
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        enter(a, R.id.login_account_et, "staff");
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        enter(a, R.id.login_password_et, "nope");
        a.findViewById(R.id.login_btn).performClick();
        // The wrong-password refusal is asynchronous, so the test waits for the toast before
        // checking that nothing was started and that the sign-in screen stays open.
        waitFor("refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!a.isFinishing());

        enter(a, R.id.login_password_et, "123456");
        a.findViewById(R.id.login_btn).performClick();
        startNext(MainActivity.class);
        // After a successful sign-in, both fields are stored under the keys the splash later
        // reads, which makes the next launch sign in by itself.
        assertEquals("staff", SPUtil.getString("acc"));
        assertEquals("123456", SPUtil.getString("pd"));
        assertEquals("李明", SmartApplication.getInstance().getCurrentUser().getName());
    }

    @Test
    public void homeShowsTheSeedFiguresAndItsMenuOpensTheModules() {
        MainActivity home = home("admin");
        // The figures load after the screen opens, so the first value is awaited; the other
        // heading texts are read once it has appeared.
        waitFor("figures", () -> "8600".equals(text(home, R.id.head_tv_youke)));
        assertEquals("43%", text(home, R.id.head_tv_fuhedu));
        assertEquals("舒适", text(home, R.id.head_tv_shushidu));
        assertEquals("空气质量 良 AQI 68", text(home, R.id.head_tv_qlty));
        assertEquals("湿度 56%", text(home, R.id.head_tv_hum));
        assertEquals("晴", text(home, R.id.head_tvweather_first));
        assertEquals("3~12℃", text(home, R.id.head_tv_tmp_first));
        assertEquals("小雨", text(home, R.id.head_tvweather_thread));
        assertEquals("4600", text(home, R.id.item_tv_first_num));
        assertEquals("1480", text(home, R.id.item_tv_thrild_num));
        assertEquals("268", text(home, R.id.item_tv_thrild_num1));
        waitFor("the third day's picture", () -> s.log().stream().anyMatch(l -> l.endsWith("weather/icon?code=305")));
        Message m = new Message();
        m.setTitle("通知");
        m.setContent("东门临时关闭");
        // The message is both added to the application's list and posted on the default EventBus;
        // the flipper's first child then reads title and content joined by ": ".
        SmartApplication.setmMsgList(m);
        EventBus.getDefault().post(m);
        assertEquals("通知: 东门临时关闭", ((TextView) ((ViewFlipper) home.findViewById(R.id.noticeVF)).getChildAt(0)).getText().toString());

        RecyclerView menu = home.findViewById(R.id.menuRV);
        // The admin account gets 10 menu entries, against 5 for the staff account later in this
        // class.
        assertEquals(10, menu.getAdapter().getItemCount());
        Intent sign = open(home, "wdqd", EmployeeSigninActivity.class);
        // The sign-in screen receives the current user as a parcelable under "ls"; the name here
        // differs from the staff account's name checked earlier.
        LeaderSignInCount ls = sign.getParcelableExtra("ls");
        assertEquals("1001", ls.getPersonId());
        assertEquals("张建国", ls.getPersonName());
        // The same complaint screen opens for both roles, told apart by mPageType: "manager" from
        // admin's "tsgl" here and "operator" from staff's "tscl".
        assertEquals("manager", open(home, "tsgl", ComplaintManagementActivity.class).getStringExtra("mPageType"));
        Intent meet = open(home, "sphy", MeetMainActivity.class);
        assertEquals("u1001", meet.getStringExtra("id"));
        assertEquals("主任", meet.getStringExtra("job"));
        open(home, "wpgl", InternetReviewListActivity.class);
        open(home, "rykq", EmployeeDutyActivity.class);
        open(home, "spjk", VideoMonitorActivity.class);
        open(home, "jwsj", PoliceListActivity.class);
        assertEquals("http://scenic.example/webux/h5/kltj.html", open(home, "kltj", BaseWebActivity.class).getStringExtra("htmlUrl"));
    }

    @Test
    public void staffGetsOnlyItsModulesAndAnAreaWithoutFiguresTheServersMessage() {
        s.data.getJSONObject("home").remove("ylq001");
        MainActivity home = home("staff");
        // A missing area shows the server's refusal as a toast, yet the menu is still built from
        // the staff account's role permissions.
        waitFor("the refusal", () -> "景区编码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.menuRV)).getAdapter().getItemCount());
        assertEquals("operator", open(home, "tscl", ComplaintManagementActivity.class).getStringExtra("mPageType"));
    }

    @Test
    public void webModuleGetsTheUserFromTheBridgeAndBackCloses() {
        MainActivity home = home("admin");
        // The saved coordinates must be in place before the web screen is built, because they come
        // back as the last two fields of the bridge string.
        SPUtil.putString("myLon", "104.06");
        SPUtil.putString("myLat", "30.67");
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, open(home, "szjq", BaseWebActivity.class)).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("http://scenic.example/webux/h5/szjq.html", shadowOf(view).getLastLoadedUrl());
        BaseWebActivity.DataInfo bridge = (BaseWebActivity.DataInfo) shadowOf(view).getJavascriptInterface("dataInfo");
        // The bridge joins five values with commas, in this order: user id, area code, API base,
        // longitude and latitude.
        assertEquals("u1001,ylq001,http://api.example/api/,104.06,30.67", bridge.getUserId());
        // the bridge's pages stay on the module host
        WebViewClient client = shadowOf(view).getWebViewClient();
        // false lets the WebView load a page on the module host itself, while true stops
        // navigation to any other host.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://scenic.example/webux/h5/kltj.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://other.example/page.html"));
        Intent elsewhere = new Intent().putExtra("htmlUrl", "http://other.example/page.html");
        // An htmlUrl on another host is not loaded at all, so the last loaded URL stays null.
        WebView other = Robolectric.buildActivity(BaseWebActivity.class, elsewhere).setup().get().findViewById(R.id.webView);
        assertNull(shadowOf(other).getLastLoadedUrl());
        bridge.back();
        // back() may not finish the screen at once, so the test waits for isFinishing instead of
        // asserting it straight away.
        waitFor("closed", web::isFinishing);
    }

    @Test
    public void eachStaffTypeHasItsMarkerAndOthersTheDefault() {
        assertEquals(R.drawable.map_icon01, (int) TagConstant.getMarkerByType("manager"));
        assertEquals(R.drawable.map_icon02, (int) TagConstant.getMarkerByType("security"));
        assertEquals(R.drawable.map_icon03, (int) TagConstant.getMarkerByType("cleaning"));
        assertEquals(R.drawable.map_icon04, (int) TagConstant.getMarkerByType("other"));
        // Any type other than the four named ones, "guide" here, falls to the default avatar
        // mipmap.
        assertEquals(R.mipmap.dianzixungeng_details_icon_touxiang, (int) TagConstant.getMarkerByType("guide"));
    }

    /**
     * The account alone decides the role and so the menu; every account uses the password
     * "123456", and the return value is whatever MainActivity startNext yields after the click.
     */
    private static MainActivity home(String account) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enter(a, R.id.login_account_et, account);
        enter(a, R.id.login_password_et, "123456");
        a.findViewById(R.id.login_btn).performClick();
        return startNext(MainActivity.class);
    }

    /** Clicks the menu entry with this code and answers the Activity it started. */
    private static Intent open(MainActivity home, String code, Class<? extends Activity> screen) {
        RecyclerView menu = home.findViewById(R.id.menuRV);
        // The row index is taken from the role map's "menu" list, which assumes the adapter shows
        // entries in that list's order; a code that is absent runs past the end and throws
        // IndexOutOfBoundsException.
        List<RolePermission> items = SmartApplication.getInstance().getRoleMap().get("menu");
        int i = 0;
        while (!items.get(i).getCode().equals(code)) {
            i++;
        }
        // Without a measure and layout pass the RecyclerView has no view holders and
        // findViewHolderForAdapterPosition returns null; the 1080×2000 area has to be tall enough
        // to lay out the wanted row.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 2000);
        menu.findViewHolderForAdapterPosition(i).itemView.performClick();
        // getNextStartedActivity removes the Intent it returns, so each call to open sees only the
        // start caused by its own click.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The text is set directly, without key events, which is all the sign-in button's checks read.
     */
    private static void enter(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
