/*
 * One Robolectric test of the member chooser, reached from the review-assign screen. Before the
 * test, the server is prepared and a user built by hand with only a person id and a scenic code is
 * signed in. The test checks that confirming with nothing picked only shows a toast, then narrows
 * the list by keyword, taps the one row and confirms. It then checks the result code 1 and the
 * parcelable member list, and feeds that result back to the assign screen to see the label it
 * sets.
 */
package com.dravevel.common;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.activity.ChooseMemberActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.SignMember;
import com.dravevel.entity.User;
import com.dravevel.internetreview.InternetDetailDqrActivity;
import com.dravevel.scenic.ylq.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The member chooser the review and complaint jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUiTest {

    @Before
    public void signIn() {
        // The returned server is not needed here; the call only prepares it before the screens
        // make requests.
        server();
        User user = new User();
        user.setPersonId("1001");
        user.setVcode("ylq001");
        SmartApplication.getInstance().setUser(user);
    }

    @Test
    public void chooserRefusesNoneThenReturnsTheTappedMemberWithCodeOne() {
        Intent intent = new Intent().putExtra("commentId", "c101");
        InternetDetailDqrActivity dqr = Robolectric.buildActivity(InternetDetailDqrActivity.class, intent).setup().get();
        dqr.findViewById(R.id.tv_people_type).performClick();
        // The chooser opened by the tap is read from the queue of started activities.
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click guard take the next click
        ChooseMemberActivity chooser = startNext(ChooseMemberActivity.class);
        RecyclerView list = chooser.findViewById(R.id.choose_member_rv);
        // Before any keyword, the chooser lists three processors.
        waitFor("the processors", () -> list.getAdapter().getItemCount() == 3);

        chooser.findViewById(R.id.choose_confirm_tv).performClick();
        assertEquals("请选择人员!", ShadowToast.getTextOfLatestToast());
        // A refused confirm leaves the chooser open.
        assertFalse(chooser.isFinishing());

        ((EditText) chooser.findViewById(R.id.choose_keyword_et)).setText("王");
        chooser.findViewById(R.id.choose_search_tv).performClick();
        // The keyword search cuts the list to one entry. A separate wait follows because that row
        // can exist in the adapter before it has a holder.
        waitFor("the keyword's processors", () -> list.getAdapter().getItemCount() == 1);
        waitFor("the row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        chooser.findViewById(R.id.choose_confirm_tv).performClick();

        assertTrue(chooser.isFinishing());
        // The chooser answers with result code 1, not RESULT_OK, and carries the picks under
        // "signMembers".
        assertEquals(1, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        ArrayList<SignMember> members = result.getParcelableArrayListExtra("signMembers");
        assertEquals("王芳", members.get(0).getName());
        assertEquals("1003", members.get(0).getId());

        // receiveResult needs the very intent the assign screen started for a result. Passing it
        // with code 1 and the chooser's intent runs that screen's onActivityResult.
        shadowOf(dqr).receiveResult(shadowOf(dqr).getNextStartedActivityForResult().intent, 1, result);
        // The label shows the member's unit, two spaces, then the member's name.
        assertEquals("景区管理处  王芳", ((TextView) dqr.findViewById(R.id.tv_people_type)).getText().toString());
    }
}
