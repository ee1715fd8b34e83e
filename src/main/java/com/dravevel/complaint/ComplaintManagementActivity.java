/*
 * Shows the complaint list as a row of tabs, one per permission the signed-in user has under the
 * "ykts" key of the application role map. Each tab gets a ComplaintTobeFragment built from the
 * page type in the Intent and that permission's code. From creation on, a timer posts a refresh
 * ComplaintEventbus to the default EventBus, first at once and then every 60 seconds. setDot and
 * hideDot let other code mark a tab by its position.
 */
package com.dravevel.complaint;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.TabEntity;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ComplaintManagementActivity
 * @Description: 投诉列表
 */
public class ComplaintManagementActivity extends BaseFragmentActivity {
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.comtab)
    CommonTabLayout mTab;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    //页面类型
    private String mPageType = "";
    /**
     * Tab entries and fragments are filled in step, so index i in one list matches index i in the
     * other.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_complaint_management);
        super.onCreate(savedInstanceState);

        initViews();

        //定时刷新
        Observable.interval(0, 60, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to addDisposable; this class keeps no handle
                        // of its own to stop the timer.
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The tick number is ignored; each tick only posts a new event whose refresh-time
                // flag is set.
                ComplaintEventbus complaintEventbus = new ComplaintEventbus(false);
                complaintEventbus.setRefreshTime(true);
                EventBus.getDefault().post(complaintEventbus);
            }
        });
    }

    private void initViews() {
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        mPageType = getIntent().getStringExtra("mPageType");

        headerTitleTV.setText(getResources().getString(R.string.complaint_manager_title));
        List<RolePermission> topRolePermission = null;
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        // Without this key topRolePermission stays null, and the empty-check below takes the toast
        // branch.
        if (roleMap.containsKey("ykts"))
            topRolePermission = roleMap.get("ykts");
        // With no entries under "ykts", no tab data is set and only a toast is shown.
        if (EmptyUtils.isNotEmpty(topRolePermission)) {
            if (topRolePermission.size() > 0) {
                for (int i = 0; i < topRolePermission.size(); i++) {
                    // The tab shows the permission's name and no icons; the fragment gets its
                    // code, so the tab order follows the permission list.
                    mTabEntities.add(new TabEntity(topRolePermission.get(i).getName(), 0, 0));
                    mFragments.add(ComplaintTobeFragment.getInstance(mPageType, topRolePermission.get(i).getCode()));
                }
                // Gives the tab layout both lists and the fl_content container, so it can swap in
                // the fragment that matches the selected tab.
                mTab.setTabData(mTabEntities, this, R.id.fl_content, mFragments);
                // The first tab is selected so a fragment appears without a tap.
                mTab.setCurrentTab(0);
            } else {
                LogUtils.t(this, "请到后台配置处理状态!");
            }
        } else {
            LogUtils.t(this, "请到后台配置处理状态!");
        }
    }

    @OnClick(R.id.headerBackIV)
    public void back() {
        finish();
    }

    public String getmPageType() {
        return mPageType;
    }

    /**
     * potion is a tab index, which is the same as the index of the permission in the "ykts" list.
     */
    public void setDot(int potion) {
        mTab.showDot(potion);
    }

    /**
     * Calls hideMsg, the tab layout's method for removing whatever setDot showed at that position.
     */
    public void hideDot(int potion) {
        mTab.hideMsg(potion);
    }
}
