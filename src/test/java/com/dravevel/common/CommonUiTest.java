package com.dravevel.common;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.activity.BigImageActivity;
import com.dravevel.activity.ChooseMemberActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.SignMember;
import com.dravevel.entity.User;
import com.dravevel.internetreview.InternetDetailDqrActivity;
import com.dravevel.internetreview.InternetDetailingActivity;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.scenic.ylq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The shared dialogs and pages the review and complaint jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUiTest {

    @Before
    public void signIn() {
        server();
        User user = new User();
        user.setPersonId("1001");
        user.setVcode("ylq001");
        SmartApplication.getInstance().setUser(user);
    }

    /** Clicks a bound view and lets ButterKnife's debouncing clear, so the next test's clicks count. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InternetDetailDqrActivity openAssign() {
        Intent intent = new Intent().putExtra("commentId", "c101");
        return Robolectric.buildActivity(InternetDetailDqrActivity.class, intent).setup().get();
    }

    @Test
    public void chooserRefusesNoneThenReturnsTheTappedMemberWithCodeOne() {
        InternetDetailDqrActivity dqr = openAssign();
        click(dqr.findViewById(R.id.tv_people_type));
        ChooseMemberActivity chooser = startNext(ChooseMemberActivity.class);
        RecyclerView list = chooser.findViewById(R.id.choose_member_rv);
        waitFor("the processors", () -> list.getAdapter().getItemCount() == 3);

        chooser.findViewById(R.id.choose_confirm_tv).performClick();
        assertEquals("请选择人员!", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());

        ((EditText) chooser.findViewById(R.id.choose_keyword_et)).setText("王");
        chooser.findViewById(R.id.choose_search_tv).performClick();
        waitFor("the keyword's processors", () -> list.getAdapter().getItemCount() == 1);
        waitFor("the row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        chooser.findViewById(R.id.choose_confirm_tv).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(1, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        ArrayList<SignMember> members = result.getParcelableArrayListExtra("signMembers");
        assertEquals("王芳", members.get(0).getName());
        assertEquals("1003", members.get(0).getId());

        shadowOf(dqr).receiveResult(shadowOf(dqr).getNextStartedActivityForResult().intent, 1, result);
        assertEquals("景区管理处  王芳", ((TextView) dqr.findViewById(R.id.tv_people_type)).getText().toString());
    }

    @Test
    public void handleStyleDialogGivesTheChosenOption() {
        InternetDetailDqrActivity dqr = openAssign();
        click(dqr.findViewById(R.id.tv_handle_type));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("指派", "关闭"), items(dialog));
        shadowOf(dialog).clickOnItem(1);
        assertEquals("关闭", ((TextView) dqr.findViewById(R.id.tv_handle_type)).getText().toString());
        assertEquals(View.GONE, dqr.findViewById(R.id.ll_people).getVisibility());

        final String[] got = new String[1];
        AlertDialog result = (AlertDialog) CommonUtils.getInternetHandleStyleDialog(dqr, 1, c -> got[0] = c);
        result.show();
        assertEquals(Arrays.asList("已处理", "不能解决"), items(result));
        AlertDialog audit = (AlertDialog) CommonUtils.getInternetHandleStyleDialog(dqr, 2, c -> got[0] = c);
        audit.show();
        shadowOf(audit).clickOnItem(1);
        assertEquals("退回", got[0]);
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> out = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) out.add(item.toString());
        return out;
    }

    @Test
    public void urgeDialogIsPrefilled() {
        InternetDetailDqrActivity activity = openAssign();
        final List<String> sent = new ArrayList<>();
        AlertDialog dialog = (AlertDialog) CommonUtils.getComplaintDialog(activity, 3, "请尽快处理", sent::add);
        dialog.show();
        EditText text = (EditText) shadowOf(dialog).getView();
        assertEquals("请尽快处理", text.getText().toString());
        text.setText("今天内回复 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("今天内回复"), sent);
    }

    @Test
    public void photosArePickedWithCode23AndShownInTheReport() {
        Intent intent = new Intent().putExtra("commentId", "c101").putExtra("personType", 2);
        InternetDetailingActivity ing = Robolectric.buildActivity(InternetDetailingActivity.class, intent).setup().get();
        ImageSelectionView photos = ing.findViewById(R.id.remaks_imgselectedview);
        ViewGroup grid = (ViewGroup) photos.getChildAt(1);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        IntentForResult pick = shadowOf(ing).getNextStartedActivityForResult();
        assertEquals(23, pick.requestCode);
        shadowOf(ing).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        assertEquals(Arrays.asList("/sdcard/a.jpg"), photos.getImageList());
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void bigImagePageOpensAtTheTappedImage() {
        InternetDetailDqrActivity activity = openAssign();
        CommonUtils.gotoBigimgPage(activity, 1, Arrays.asList("http://files.example/a.jpg", "http://files.example/b.jpg", "http://files.example/c.jpg"));
        BigImageActivity big = startNext(BigImageActivity.class);
        assertEquals(1, ((ViewPager) big.findViewById(R.id.big_image_vp)).getCurrentItem());
        assertEquals("2/3", ((TextView) big.findViewById(R.id.big_index_tv)).getText().toString());
    }
}
