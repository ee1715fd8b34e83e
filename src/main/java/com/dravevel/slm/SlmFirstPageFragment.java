/*
 * Drives the home screen. initView registers for EventBus, fills the header from the current user,
 * builds the module grid from the role map, fills the notice flipper and starts the first load of
 * the index data. getData fetches the index on the io scheduler and, back on the main thread,
 * stops the refresh spinner and passes the data to setData. setData fills the weather, visitor,
 * ticket and parking views, skipping any section that is null. Pull to refresh repeats getData,
 * each Message posted on EventBus rebuilds the notices, and onDestroyView unregisters.
 */
package com.dravevel.slm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseWebActivity;
import com.dravevel.activity.EmployeeDutyActivity;
import com.dravevel.activity.EmployeeSigninActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.VideoMonitorActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.complaint.ComplaintManagementActivity;
import com.dravevel.complaint.ComplaintTobeFragment;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.Message;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.http.Api;
import com.dravevel.internetreview.InternetReviewListActivity;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ToastUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 天气, 客流, 票务, 停车, 通知和模块菜单
 */
public class SlmFirstPageFragment extends BaseV4Fragment {
    /**
     * 角色表中首页菜单的key, 每项的code对应一个模块
     */
    public static final String MENU_ROLE_KEY = "menu";
    /**
     * openModule appends the menu code and ".html" to this base, so code szjq loads WEB_BASE_URL +
     * "szjq.html".
     */
    public static final String WEB_BASE_URL = "http://scenic.example/webux/h5/";

    /**
     * These views must be bound before initView runs, because initView and setData call them
     * without null checks.
     */
    TextView mTv_qlty;
    TextView head_tv_hum;
    ImageView head_img_thread;
    TextView head_tvweather_thread;
    TextView head_tv_tmp_thread;
    ImageView head_img_second;
    TextView head_tvweather_second;
    TextView head_tv_tmp_second;
    ImageView mImgToaday;
    TextView head_tvweather_first;
    TextView head_tv_tmp_first;
    TextView head_tv_youke;
    TextView head_tv_fuhedu;
    TextView head_tv_shushidu;
    TextView item_tv_first_num;
    TextView item_tv_second_num;
    TextView item_tv_thrild_num;
    TextView item_tv_first_num1;
    TextView item_tv_second_num1;
    TextView item_tv_thrild_num1;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    SwipeRefreshLayout sl_refresh;
    ViewFlipper noticeVF;
    RecyclerView menuRV;
    ScrollView scrollView;

    /**
     * Backs the menu adapter and is read by position in the click listener, so it must keep the
     * same order as the adapter's items.
     */
    private List<RolePermission> menuList = new ArrayList<>();
    private BaseQuickAdapter<RolePermission, BaseViewHolder> menuAdapter;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_slm_first_page, null);
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView; without it onMessage would keep firing
        // after the view is gone.
        EventBus.getDefault().register(this);
        // Assumes a logged-in user: getName is called on it with no null check, here and in
        // openModule.
        User user = SmartApplication.getInstance().getCurrentUser();
        headerBackIV.setVisibility(View.GONE);
        headerTitleTV.setText(getString(R.string.app_name));
        headerRightTV.setText(user.getName());

        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // The menu and notices are built from in-memory data before getData starts the only
        // network load.
        initMenu();
        showNotices();
        getData();
    }

    private void initMenu() {
        // getRoleMap is dereferenced without a null check, but the list under the menu key may be
        // missing or empty; then the grid simply has no items.
        List<RolePermission> granted = SmartApplication.getInstance().getRoleMap().get(MENU_ROLE_KEY);
        if (EmptyUtils.isNotEmpty(granted)) {
            menuList.addAll(granted);
        }
        // The adapter is built on menuList itself, so adapter positions and menuList indexes
        // match.
        menuAdapter = new BaseQuickAdapter<RolePermission, BaseViewHolder>(R.layout.item_home_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, RolePermission item) {
                helper.setText(R.id.menuNameTV, item.getName());
            }
        };
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openModule(menuList.get(position).getCode());
            }
        });
        // Five columns. Nested scrolling is off so the grid moves with the surrounding ScrollView
        // instead of scrolling on its own.
        menuRV.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        menuRV.setNestedScrollingEnabled(false);
        menuRV.setAdapter(menuAdapter);
    }

    /**
     * 按菜单code打开模块, 未知code不打开任何页面
     */
    private void openModule(String code) {
        User user = SmartApplication.getInstance().getCurrentUser();
        Intent intent = null;
        if ("wpgl".equals(code)) {
            intent = new Intent(getActivity(), InternetReviewListActivity.class);
        } else if ("tsgl".equals(code) || "tscl".equals(code)) {
            intent = new Intent(getActivity(), ComplaintManagementActivity.class);
            // Both complaint codes open the same activity. tsgl passes the manager page type and
            // tscl passes "operator".
            intent.putExtra("mPageType", "tsgl".equals(code) ? ComplaintTobeFragment.PAGE_MANAGER : "operator");
        } else if ("wdqd".equals(code)) {
            intent = new Intent(getActivity(), EmployeeSigninActivity.class);
            // Opens sign-in as the current user's own record, built from their personId and name.
            intent.putExtra("ls", new LeaderSignInCount(user.getPersonId(), user.getName()));
        } else if ("rykq".equals(code)) {
            intent = new Intent(getActivity(), EmployeeDutyActivity.class);
        } else if ("spjk".equals(code)) {
            intent = new Intent(getActivity(), VideoMonitorActivity.class);
        } else if ("sphy".equals(code)) {
            intent = new Intent(getActivity(), MeetMainActivity.class);
            // The meeting screen receives the user's id, name and duty as separate extras.
            intent.putExtra("id", user.getUserId());
            intent.putExtra("name", user.getName());
            intent.putExtra("job", user.getDuty());
        } else if ("jwsj".equals(code)) {
            intent = new Intent(getActivity(), PoliceListActivity.class);
        } else if ("szjq".equals(code) || "kltj".equals(code)) {
            intent = new Intent(getActivity(), BaseWebActivity.class);
            // Example: code kltj loads WEB_BASE_URL + "kltj.html" in the web activity.
            intent.putExtra("htmlUrl", WEB_BASE_URL + code + ".html");
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 通知轮播: SmartApplication保存的推送消息
     */
    private void showNotices() {
        // Stopping and clearing first means each call from onMessage replaces the notices instead
        // of adding to them.
        noticeVF.stopFlipping();
        noticeVF.removeAllViews();
        List<Message> msgs = SmartApplication.getmMsgList();
        if (EmptyUtils.isNotEmpty(msgs)) {
            for (Message msg : msgs) {
                // Each notice reads "title: content". A null title or content prints as "null"
                // through string concatenation.
                noticeVF.addView(noticeView(msg.getTitle() + ": " + msg.getContent()));
            }
        } else {
            // With no stored messages, one placeholder line is shown so the flipper is never
            // empty.
            noticeVF.addView(noticeView(getString(R.string.home_no_notice)));
        }
        // Flipping starts only with two or more children; a single notice or the placeholder stays
        // still.
        if (noticeVF.getChildCount() > 1) {
            noticeVF.startFlipping();
        }
    }

    private TextView noticeView(String text) {
        TextView tv = new TextView(getActivity());
        // One line per notice keeps every child of the flipper the same height.
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // MAIN mode delivers on the main thread, so views can be touched here. The posted Message
        // is not read; the whole list is reread from SmartApplication.
        showNotices();
    }

    @SuppressLint("CheckResult")
    private void getData() {
        // Loads the index for the current user's vcode.
        Api.getInstance(2).getSlmIndex(SmartApplication.getInstance().getCurrentUser().getVcode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to the base fragment as soon as it starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SlmIndex>() {
                    @Override
                    public void accept(SlmIndex slmIndex) throws Exception {
                        // Stopped on both result paths. On the first load the spinner was never
                        // started by a pull, so this is then a no-op.
                        sl_refresh.setRefreshing(false);
                        // Success means code 0 with non-null data. Any other reply shows the
                        // server message as a long toast and leaves the views unchanged.
                        if (slmIndex.getCode() == 0 && slmIndex.getData() != null) {
                            setData(slmIndex.getData());
                        } else {
                            ToastUtils.showLongToast(slmIndex.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sl_refresh.setRefreshing(false);
                        // A network or parsing error shows a fixed load-failure text instead of a
                        // server message.
                        ToastUtils.showLongToast(getString(R.string.home_load_fail));
                    }
                });
    }

    private void setData(SlmIndex.DataBean data) {
        SlmIndex.DataBean.WeatherBean weather = data.getWeather();
        if (weather != null) {
            mTv_qlty.setText(getString(R.string.home_qlty, weather.getQlty(), weather.getAqi()));
            head_tv_hum.setText(getString(R.string.home_hum, weather.getHum()));
            // Today's column uses the weather object's own fields, not an entry of sevenDays.
            showDay(mImgToaday, head_tvweather_first, head_tv_tmp_first, weather.getDayPic(), weather.getDay(),
                    weather.getMinTmp(), weather.getMaxTmp());
            tv1.setText(R.string.home_today);
            List<SlmIndex.DataBean.WeatherBean.SevenDaysBean> days = weather.getSevenDays();
            // Index 0 of sevenDays is skipped because today comes from the top-level fields.
            // Indexes 1 and 2 fill the second and third columns, so at least 3 entries are needed;
            // otherwise those columns keep their previous contents.
            if (days != null && days.size() > 2) {
                SlmIndex.DataBean.WeatherBean.SevenDaysBean second = days.get(1);
                SlmIndex.DataBean.WeatherBean.SevenDaysBean third = days.get(2);
                tv2.setText(second.getDate());
                showDay(head_img_second, head_tvweather_second, head_tv_tmp_second, second.getDayPic(), second.getDay(),
                        second.getMinTmp(), second.getMaxTmp());
                tv3.setText(third.getDate());
                showDay(head_img_thread, head_tvweather_thread, head_tv_tmp_thread, third.getDayPic(), third.getDay(),
                        third.getMinTmp(), third.getMaxTmp());
            }
        }
        SlmIndex.DataBean.PassengerBean passenger = data.getPassenger();
        if (passenger != null) {
            head_tv_youke.setText(passenger.getTodayNum());
            head_tv_fuhedu.setText(passenger.getLoadDegree());
            head_tv_shushidu.setText(passenger.getComfort());
        }
        SlmIndex.DataBean.TicketBean ticket = data.getTicket();
        if (ticket != null) {
            // Counts go through String.valueOf because setText with an int would treat it as a
            // string resource id.
            item_tv_first_num.setText(String.valueOf(ticket.getSum()));
            item_tv_second_num.setText(String.valueOf(ticket.getOnNum()));
            item_tv_thrild_num.setText(String.valueOf(ticket.getOffNum()));
        }
        SlmIndex.DataBean.ParkSpaceBean park = data.getParkSpace();
        if (park != null) {
            item_tv_first_num1.setText(String.valueOf(park.getTotalPark()));
            item_tv_second_num1.setText(String.valueOf(park.getUsedParking()));
            item_tv_thrild_num1.setText(String.valueOf(park.getSurplusPaking()));
        }
    }

    /**
     * Fills one weather column: the weather text, the min-to-max range formatted by home_tmp, and
     * the icon.
     */
    private void showDay(ImageView img, TextView weatherTV, TextView tmpTV, String pic, String text, int min, int max) {
        weatherTV.setText(text);
        tmpTV.setText(getString(R.string.home_tmp, min, max));
        if (EmptyUtils.isNotEmpty(pic)) {
            // Picasso loads the icon asynchronously and falls back to the default image if the
            // load fails. An empty pic sets the default directly.
            Picasso.get().load(pic).error(R.mipmap.home_weather_def).into(img);
        } else {
            img.setImageResource(R.mipmap.home_weather_def);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in initView, which runs again each time the view
        // is created.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
