package com.dravevel.internetreview;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.startNext;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.User;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.internetreview.bean.InternetMenu;
import com.dravevel.scenic.ylq.R;
import com.dravevel.stub.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10-J15: the review lists and the detail screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InternetReviewTest {

    private StandInServer s;

    @Before
    public void start() {
        s = server();
        try { // TEMP until the manifest registers PicassoProvider
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException ignored) {
        }
    }

    private static void signIn(String personId) {
        User user = new User();
        user.setPersonId(personId);
        user.setVcode("ylq001");
        SmartApplication.getInstance().setUser(user);
    }

    private static InternetReviewListActivity openList(String personId) {
        signIn(personId);
        InternetReviewListActivity a = Robolectric.buildActivity(InternetReviewListActivity.class).setup().get();
        waitFor("the menu", () -> a.findViewById(R.id.fl_tab_container) != null && ((RecyclerView) a.findViewById(R.id.internetview_rv)).getAdapter() != null);
        return a;
    }

    /** The menu as "name:count" after every list has answered. */
    private static String menu(InternetReviewListActivity a) {
        RecyclerView rv = a.findViewById(R.id.internetview_rv);
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((InternetMenu) o).getName() + ":" + ((InternetMenu) o).getValue());
        }
        return String.join(",", out);
    }

    private static RecyclerView list(InternetReviewListActivity a, int tab) {
        RecyclerView menu = a.findViewById(R.id.internetview_rv);
        waitFor("menu " + tab, () -> menu.findViewHolderForAdapterPosition(tab) != null);
        menu.findViewHolderForAdapterPosition(tab).itemView.performClick();
        View page = a.getSupportFragmentManager().getFragments().get(tab).getView();
        waitFor("list " + tab, () -> page.findViewById(R.id.inre_recycleview) != null);
        return page.findViewById(R.id.inre_recycleview);
    }

    /** The comment ids and badges of a list, e.g. "c104 处理中". */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((InternetLsitBean.DatasBean) o).getCommentId() + " " + ((InternetLsitBean.DatasBean) o).getProcessMsg());
        }
        return out;
    }

    private static <T extends Activity> T open(RecyclerView rv, String commentId, Class<T> screen) {
        waitFor(commentId + " listed", () -> rows(rv).stream().anyMatch(r -> r.startsWith(commentId + " ")));
        int pos = 0;
        while (!rows(rv).get(pos).startsWith(commentId + " ")) pos++;
        final int p = pos;
        rv.scrollToPosition(p);
        waitFor(commentId + " shown", () -> rv.findViewHolderForAdapterPosition(p) != null);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
        return startNext(screen);
    }

    private JSONObject comment(String id) {
        return s.find("internet", "commentId", id);
    }

    @Test
    public void j10ListsCountPageAndFilterByPersonType() {
        InternetReviewListActivity a = openList("1001");
        waitFor("counts", () -> menu(a).equals("待指派:17,处理中:2,待审批:2,已结束:2"));
        RecyclerView dzp = list(a, 0);
        waitFor("page 1", () -> rows(dzp).size() == 15);
        assertEquals("c102 待指派", rows(dzp).get(0));
        dzp.scrollToPosition(15);
        waitFor("page 2", () -> rows(dzp).size() == 17);

        RecyclerView zxz = list(a, 1);
        assertEquals(View.GONE, a.getSupportFragmentManager().getFragments().get(0).getView().getVisibility());
        waitFor("in progress", () -> rows(zxz).size() == 2);
        findList(a.getSupportFragmentManager().getFragments().get(1).getView()).performItemClick(null, 2, 2);
        waitFor("returned only", () -> rows(zxz).toString().equals("[c105 已退回]"));

        InternetReviewListActivity p = openList("1002");
        waitFor("processor counts", () -> menu(p).equals("处理中:1,待审批:1,已结束:1"));
        waitFor("own items", () -> rows(list(p, 2)).toString().equals("[c109 已完成]"));
        assertEquals(3, p.getSupportFragmentManager().getFragments().size());
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
