/*
 * Exercises the sign-in screens under Robolectric against the test server. EmployeeSigninActivity
 * shows monthly totals and per-day rows for a person passed as an extra. EmployeeDutyActivity
 * shows a staff list filtered by department and position, which leads to a member's sign-ins.
 * Before each test a user is set on SmartApplication and the server's seed data is reset.
 * pickMonth drives the month dialog by walking its view tree. click runs the main looper before
 * each click, and choose picks a list item by its text.
 */
package com.dravevel.activity;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignInDay;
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

/** A person's sign-ins per month, and staff duty reaching them. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeDutySigninTest {

    /**
     * Kept so a test can read the server's request log.
     */
    private StandInServer s;

    @Before
    public void signedIn() {
        s = server();
        User user = new User();
        user.setVcode("ylq001");
        user.setPersonId("1001");
        SmartApplication.getInstance().setUser(user);
    }

    @Test
    public void monthsOfSignInsAndAMonthWithNone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeSigninActivity.class)
                .putExtra("ls", new LeaderSignInCount("1002", "李明"));
        EmployeeSigninActivity a = Robolectric.buildActivity(EmployeeSigninActivity.class, intent).setup().get();
        assertEquals("我的签到", a.headerTitleTV.getText().toString());
        // Waits for the first load to finish before switching months.
        waitFor("this month", () -> a.totalTV.getText().length() > 0);
        assertEquals("李明", a.nameTV.getText().toString());

        pickMonth(a, 2018, 10);
        waitFor("2018-10", () -> "本月已签到5次".equals(a.totalTV.getText().toString()));
        ListView lv = a.mySigninListLV;
        // The month with five sign-ins spreads them over three days, listed newest first. The
        // newest day has two sign-ins, and its row holds one child view per sign-in.
        waitFor("three days", () -> lv.getAdapter().getCount() == 3);
        SignInDay newest = (SignInDay) lv.getAdapter().getItem(0);
        assertEquals(2, newest.getSignIns().size());
        assertEquals("08:35:00", newest.getSignIns().get(0).getSignTime());
        View row = lv.getAdapter().getView(0, null, lv);
        assertTrue(((TextView) row.findViewById(R.id.signDayTV)).getText().toString().startsWith("2018-10-15"));
        assertEquals("签到2次", ((TextView) row.findViewById(R.id.signCountTV)).getText().toString());
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.signInsLL)).getChildCount());
        assertEquals(1, ((SignInDay) lv.getAdapter().getItem(1)).getSignIns().size());

        pickMonth(a, 2016, 10);
        // A month with no records gives a zero total and an empty list. The last getSignList
        // request in the log must carry personId 1002 from the extra, not the signed-in user's
        // 1001.
        waitFor("2016-10", () -> "本月已签到0次".equals(a.totalTV.getText().toString()) && lv.getAdapter().getCount() == 0);
        String last = s.log().stream().filter(l -> l.contains("getSignList?")).reduce((x, y) -> y).get();
        assertTrue(last, last.contains("personId=1002") && last.contains("month=2016-10"));
    }

    @Test
    public void aDepartmentAndPositionMemberOpensTheirSignIns() {
        EmployeeDutyActivity d = Robolectric.buildActivity(EmployeeDutyActivity.class).setup().get();
        ListView members = d.departmentMemberLV;
        // All four staff are listed before any filter is applied.
        waitFor("all staff", () -> members.getAdapter().getCount() == 4);

        click(d, R.id.departmentTV);
        assertEquals(View.VISIBLE, d.departmentLV.getVisibility());
        // The counts after choosing a department (two) and then a position (one) are asserted
        // without waiting, so the filtering takes effect at once.
        choose(d.departmentLV, "安保部");
        assertEquals("安保部", d.departmentTV.getText().toString());
        assertEquals(2, members.getAdapter().getCount());
        click(d, R.id.positionIV);
        choose(d.positionLV, "安保员");
        assertEquals(1, members.getAdapter().getCount());

        click(d, R.id.headerTitleTV2);
        // Switching the header drop-down to the managers view empties the list for the current
        // filters. The test then switches back to staff attendance before opening the first
        // member.
        choose(d.dropDownLV, "管理人员");
        waitFor("managers", () -> members.getAdapter().getCount() == 0);
        assertTrue(d.headerTitleTV.getText().toString().startsWith("管理人员"));
        choose(d.dropDownLV, "人员考勤");

        members.performItemClick(null, 0, 0);
        EmployeeSigninActivity a = startNext(EmployeeSigninActivity.class);
        // Opened from the duty list, the title is built from the member's name instead of the
        // own-sign-ins title.
        assertEquals("李明的签到", a.headerTitleTV.getText().toString());
        waitFor("his records", () -> "李明".equals(a.nameTV.getText().toString()));
        pickMonth(a, 2018, 11);
        waitFor("2018-11", () -> "本月已签到1次".equals(a.totalTV.getText().toString()));
    }

    private static void click(android.app.Activity a, int id) {
        // Running the main looper once first lets ButterKnife's click guard, which only the main
        // looper turns back on, accept the next click.
        waitFor("clicks enabled", () -> true);
        a.findViewById(id).performClick();
    }

    private static void choose(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Matches each item's string form, so this suits adapters of plain strings. The
            // position is passed as both position and id.
            if (text.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Opens the month picker, turns its wheels and confirms. */
    private static void pickMonth(EmployeeSigninActivity a, int year, int month) {
        click(a, R.id.dateLL);
        // The dialog content holds one root with two children. The first is a row whose first two
        // children are the year and month pickers; the second is a button bar whose second child
        // is the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker y = (NumberPicker) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        NumberPicker m = (NumberPicker) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        int old = y.getValue();
        y.setValue(year);
        // NumberPicker.setValue does not call the listener, so the year change is delivered to the
        // dialog's listener by hand. The month wheel is only set.
        shadowOf(y).getOnValueChangeListener().onValueChange(y, old, year);
        m.setValue(month);
        Button ok = (Button) ((ViewGroup) root.getChildAt(1)).getChildAt(1);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
    }
}
