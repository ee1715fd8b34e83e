/*
 * Shows the review list screen: it loads a menu of status entries from the server, lays them out
 * in one grid row, and stacks one InternetReviewFragment per entry in a single container, showing
 * only the selected one. getMenuData fills menuList and personType from the response, then
 * initMenuAdapter builds the grid and calls fragmentInit, which adds the fragments and shows the
 * first. A menu click marks the entries and calls switchTo with the row's adapter position, so
 * menu order and the fragments list must match index by index. notifyTopNum lets other code
 * refresh the counts once the menu has loaded.
 */
package com.dravevel.internetreview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.Constant;
import com.dravevel.http.Api;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.internetreview.bean.InternetMenu;
import com.dravevel.scenic.ylq.R;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 网评中的列表详情
 */

public class InternetReviewListActivity extends BaseFragmentActivity {
    @BindView(R.id.internetview_rv)
    RecyclerView mMenuRv;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;

    private BaseQuickAdapter<InternetMenu, BaseViewHolder> mMenuAdapter;// 菜单适配器
    /**
     * Built once in fragmentInit; mDqrFragment stays null unless personType is 1.
     */
    private Fragment mMingFragment, mDqrFragment, mEndFragment, mDspFragment;// 已加入的之前的所有的fragment都在这个里面，轮训判断隐藏与显示
    /**
     * Holds the fragments in display order: 4 when personType is 1, otherwise 3. switchFragment
     * indexes into it with a menu position.
     */
    private List<Fragment> fragments;// fragment集合，同上，为了好管理
    private FragmentManager manager;
    /**
     * Reused field: fragmentInit and switchFragment each begin a fresh transaction here before
     * committing it.
     */
    private FragmentTransaction transaction;
    /**
     * Set by switchTo to the menu position last chosen.
     */
    int fragment_index = 0;// 当前显示的fragment下标
    /**
     * Stays -1 until a successful menu response sets it; any value other than 1 gives the
     * three-fragment layout.
     */
    private int personType = -1;//人员类型

    /**
     * Shared by the adapter, the click handler and notifyTopNum. Each successful load appends
     * items, and nothing here clears them.
     */
    private List<InternetMenu> menuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_internet_review_list);
        // The fragments are built again from the menu answer, so saved ones are not restored.
        super.onCreate(null);
        headerTitleTV.setText("网评列表");
        getMenuData();
    }

    // 获取菜单数据
    @SuppressLint("CheckResult")
    private void getMenuData() {
        // The status view moves to content on a usable answer, and to empty on an empty answer or
        // any error.
        mStatusView.showLoading();
        // Asks for page "1" with Constant.LIMITPAGE rows for the current user. The request runs on
        // the io scheduler and the result comes back on the main thread.
        Api.getInstance(2)
                .getInternetList(SmartApplication.getInstance().getCurrentUser().getPersonId(),
                        "",
                        "",
                        SmartApplication.getInstance().getCurrentUser().getVcode(),
                        "1",
                        Constant.LIMITPAGE + "").subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the subscription through addDisposable as soon as it starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InternetLsitBean>() {
                    @Override
                    public void accept(InternetLsitBean bean) throws Exception {
                        // Needs both code 0 and at least one entry. Code 0 with an empty list
                        // falls to the empty view, as does any nonzero code.
                        if (bean.getCode() == 0 && bean.get_extend().getExtend().size() > 0) {
                            mStatusView.showContent();
                            List<InternetLsitBean.ExtendBeanX.ExtendBean> extend = bean.get_extend().getExtend();
                            // personType must be set before initMenuAdapter, because fragmentInit
                            // reads it to decide whether the extra first fragment exists.
                            setPersonType(bean.get_extend().getPersonType());
                            for (int i = 0; i < extend.size(); i++) {
                                InternetMenu menu = new InternetMenu();
                                menu.setName(extend.get(i).getName());
                                menu.setType(extend.get(i).getType());
                                // The value is stored as text for display, e.g. a count of 5
                                // becomes "5".
                                menu.setValue(extend.get(i).getValue() + "");
                                // Only the first entry starts selected, matching fragment index 0,
                                // which fragmentInit shows.
                                if (i == 0) {
                                    menu.setSelected(true);
                                } else {
                                    menu.setSelected(false);
                                }
                                menuList.add(menu);
                            }
                            // The column count equals the entry count, so every entry sits in one
                            // row.
                            initMenuAdapter(extend.size());
                        } else {
                            mStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mStatusView.showEmpty();
                    }
                });
    }

    // 初始化菜单适配器
    private void initMenuAdapter(int num) {
        mMenuRv.setLayoutManager(new GridLayoutManager(InternetReviewListActivity.this, num));
        mMenuAdapter = new BaseQuickAdapter<InternetMenu, BaseViewHolder>(R.layout.item_internet_menu, menuList) {

            @Override
            protected void convert(final BaseViewHolder helper, final InternetMenu item) {
                helper.setText(R.id.tv_menu_name, item.getName());
                helper.setText(R.id.tv_dqr_num, item.getValue());

                LinearLayout llstatus = helper.getView(R.id.ll_first);
                // The flag is set on every bind so that recycled rows do not keep an old selected
                // state.
                if (item.isSelected()) {
                    llstatus.setSelected(true);
                } else {
                    llstatus.setSelected(false);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection goes by type, so if two entries shared a type, both would be
                        // marked.
                        for (int i = 0; i < menuList.size(); i++) {
                            if (item.getType().equals(menuList.get(i).getType())) {
                                menuList.get(i).setSelected(true);
                            } else {
                                menuList.get(i).setSelected(false);
                            }
                        }
                        // Rebinds every row so the old selection is cleared on screen.
                        notifyDataSetChanged();
                        // The row position doubles as the fragment index: with personType 1,
                        // position 0 shows the "wpgldzp" fragment; otherwise position 0 shows
                        // "wpglzxz".
                        switchTo(helper.getPosition());
                    }
                });
            }
        };
        mMenuRv.setAdapter(mMenuAdapter);
        fragmentInit();
    }

    // 切换的具体方法
    private void switchTo(int tab) {
        this.fragment_index = tab;
        switchFragment(tab);
    }


    // fragment处理
    private void fragmentInit() {
        // Runs once per successful load, after personType is known. The order of the adds below
        // fixes the index each fragment gets.
        manager = getSupportFragmentManager();

        fragments = new ArrayList<>();
        transaction = manager.beginTransaction();
        if (personType == 1) {
            mDqrFragment = InternetReviewFragment.getInstance("wpgldzp");
        }
        mMingFragment = InternetReviewFragment.getInstance("wpglzxz");
        mDspFragment = InternetReviewFragment.getInstance("wpgldsp");
        mEndFragment = InternetReviewFragment.getInstance("wpglyjs");
        if (personType == 1) {
            fragments.add(mDqrFragment);
        }
        fragments.add(mMingFragment);
        fragments.add(mDspFragment);
        fragments.add(mEndFragment);
        // Tags home1 to home4 follow the same order, and home1 exists only when personType is 1.
        if (personType == 1) {
            transaction.add(R.id.fl_tab_container, mDqrFragment, "home1");
        }
        transaction.add(R.id.fl_tab_container, mMingFragment, "home2");
        transaction.add(R.id.fl_tab_container, mDspFragment, "home3");
        transaction.add(R.id.fl_tab_container, mEndFragment, "home4");
        transaction.commitAllowingStateLoss();
        // Shows index 0 and hides the rest, matching the entry marked selected in getMenuData.
        switchTo(0);
    }

    // fragment切换
    private void switchFragment(int index) {
        transaction = manager.beginTransaction();
        // With personType 1 this is 4, otherwise 3; in both cases it equals fragments.size().
        int size =personType==1?fragments.size():3;
        for (int i = 0; i < size; i++) {
            Fragment fragment = fragments.get(i);
            // An index at or past size matches nothing, so every fragment is hidden, e.g. a fourth
            // menu entry when only three fragments exist.
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // The menu answer can arrive after the activity state has been saved, as in fragmentInit.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.headerBackIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
        }
    }

    // 刷新顶部状态的数量值
    public void notifyTopNum(List<String> values) {
        // Values are matched to menu entries by position, so values must have no more items than
        // menuList. mMenuAdapter must already exist, so call this only after the menu has loaded.
        for (int i = 0; i < values.size(); i++) {
            menuList.get(i).setValue(values.get(i));
        }
        mMenuAdapter.notifyDataSetChanged();
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }
}
