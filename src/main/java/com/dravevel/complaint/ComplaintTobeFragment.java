/*
 * Shows one tab of complaints for a single status code, loaded in pages. The manager page type
 * uses the manager list; any other type uses the staff list filtered by the saved account. getData
 * fetches a page, and setData puts it into the adapter and advances mPage; pull-to-refresh and the
 * load-more footer both go through getData. EventBus events start either a normal reload or a
 * silent timed reload. Timed reloads compare row ids against mSeenIds and light this tab's red dot
 * in ComplaintManagementActivity when a new id appears, while a normal load or showing the tab
 * clears the dot.
 */
package com.dravevel.complaint;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.Constant;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.RolePermission;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投诉列表: 一个处理状态(code)的投诉, 管理员(mPageType "manager")看全部, 工作人员按账号
 */
public class ComplaintTobeFragment extends BaseV4Fragment {

    public static final String PAGE_MANAGER = "manager";

    /**
     * Set only through getInstance: PAGE_MANAGER selects the manager list and detail screen, and
     * anything else selects the staff ones.
     */
    private String mPageType = "";
    /**
     * Status code sent with each list request and matched against role permissions to find this
     * tab's dot.
     */
    private String mCode = "";
    /**
     * Next page to request. A refresh resets it to 1, and setData moves it forward after each
     * successful page.
     */
    private int mPage = 1;
    private BaseQuickAdapter<ComplainList.RowsBean, BaseViewHolder> mAdapter;
    private MultipleStatusView mStateView;
    private SwipeRefreshLayout mSwip;
    //已看到的投诉, 定时刷新时用来判断是否有新投诉
    private Set<String> mSeenIds = new HashSet<>();
    /**
     * Becomes true after the first successful normal load, so a timed reload that runs before that
     * cannot light the dot.
     */
    private boolean mLoaded = false;

    /**
     * Fields are set directly on the new instance rather than passed through fragment arguments.
     */
    public static ComplaintTobeFragment getInstance(String pageType, String code) {
        ComplaintTobeFragment sf = new ComplaintTobeFragment();
        sf.mPageType = pageType;
        sf.mCode = code;
        return sf;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_complaint_tobe, null);
    }

    @Override
    public void initView(View view) {
        // This registration pairs with the unregister in onDestroyView, so each created view
        // registers once.
        EventBus.getDefault().register(this);
        mStateView = view.findViewById(R.id.multipleStatusView);
        mSwip = view.findViewById(R.id.sl_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.complaint_rv);
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts as null; the first getData fills it through setNewData.
        mAdapter = new BaseQuickAdapter<ComplainList.RowsBean, BaseViewHolder>(R.layout.item_complaint_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ComplainList.RowsBean item) {
                // Each empty field falls back to placeholder text so a row never shows a blank.
                helper.setText(R.id.tv_title, EmptyUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "暂无");
                helper.setText(R.id.tv_status, EmptyUtils.isNotEmpty(item.getProcessingStatusName()) ? item.getProcessingStatusName() : "");
                helper.setText(R.id.tv_type, EmptyUtils.isNotEmpty(item.getComplaintTypeName()) ? item.getComplaintTypeName() : "未确认");
                helper.setText(R.id.tv_content, EmptyUtils.isNotEmpty(item.getContent()) ? item.getContent() : "暂无");
                helper.setText(R.id.tv_people, EmptyUtils.isNotEmpty(item.getComplainant()) ? item.getComplainant() : "游客");
                helper.setText(R.id.tv_time, EmptyUtils.isNotEmpty(item.getComplaintTime()) ? item.getComplaintTime() : "暂无");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        // The page type decides which detail screen opens; both screens receive
                        // the complaint id under "id".
                        if (PAGE_MANAGER.equals(mPageType)) {
                            ComUtils.hrefActivity(mContext, new ComplaintDetailsActivity(), bundle);
                        } else {
                            ComUtils.hrefActivity(mContext, new ComplaintOperatorDetailsActivity(), bundle);
                        }
                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false, false);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The first load is a normal refresh: it shows the loading state and, on success, marks
        // the fragment as loaded.
        getData(true, false);
    }

    /**
     * @param isRefresh 从第一页加载
     * @param isTime    定时刷新: 不显示加载中, 有新投诉时标红点
     */
    @SuppressLint("CheckResult")
    private void getData(final boolean isRefresh, final boolean isTime) {
        // A refresh restarts at page 1 and turns load-more off until the response arrives, so a
        // footer load cannot run alongside page 1. Timed reloads skip the loading view so the list
        // stays visible.
        if (isRefresh) {
            if (!isTime) {
                mStateView.showLoading();
            }
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
        }
        String vcode = SmartApplication.getInstance().getCurrentUser().getVcode();
        String size = Constant.LIMITPAGE + "";
        // Manager pages pass an empty account; staff pages pass the saved account.
        Observable<BaseResponse<ComplainList>> observable = PAGE_MANAGER.equals(mPageType)
                ? Api.getInstance(2).getComplaintManagementList(vcode, mCode, "", size, mPage + "")
                : Api.getInstance(2).getComplaintOperatorList(vcode, mCode, SPUtil.getString("acc"), size, mPage + "");
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Load-more is turned back on and the spinner stopped before the result is
                    // checked, so both also happen on error responses.
                    if (isRefresh) {
                        mAdapter.setEnableLoadMore(true);
                        if (mSwip.isRefreshing()) {
                            mSwip.setRefreshing(false);
                        }
                    }
                    // A nonzero code or missing data counts as failure: a refresh shows the empty
                    // state, and a page load marks the footer as failed.
                    if (bean.getCode() != 0 || bean.getData() == null) {
                        if (isRefresh) {
                            mStateView.showEmpty();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        return;
                    }
                    List<ComplainList.RowsBean> rows = bean.getData().getRows();
                    if (isRefresh) {
                        // Set.add returns true only for an id not seen before. For example, with
                        // seen ids {a, b}, a timed reload returning [c, a] adds c and sets hasNew.
                        // Ids are collected only from first pages, and the set is never cleared.
                        boolean hasNew = false;
                        if (rows != null) {
                            for (ComplainList.RowsBean row : rows) {
                                hasNew |= mSeenIds.add(row.getId());
                            }
                        }
                        // A timed reload with no new ids leaves the dot as it is; a normal reload
                        // clears the dot and marks the fragment as loaded.
                        if (isTime && hasNew && mLoaded) {
                            setDot(true);
                        } else if (!isTime) {
                            mLoaded = true;
                            setDot(false);
                        }
                    }
                    setData(isRefresh, rows);
                }, throwable -> {
                    if (isRefresh) {
                        mStateView.showEmpty();
                        if (mSwip.isRefreshing()) {
                            mSwip.setRefreshing(false);
                        }
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void setData(boolean isRefresh, List<ComplainList.RowsBean> data) {
        // After a refresh, page 1 has been loaded, so the next load-more asks for page 2 and then
        // moves mPage to 3.
        mPage = isRefresh ? 2 : mPage + 1;
        int size = data == null ? 0 : data.size();
        // On refresh the new page replaces the list even when it is null or empty, and the state
        // view switches to content or empty. For later pages an empty result adds nothing.
        if (isRefresh) {
            mAdapter.setNewData(data);
            if (size > 0) {
                mStateView.showContent();
            } else {
                mStateView.showEmpty();
            }
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        // A page shorter than Constant.LIMITPAGE means there are no further pages, so loadMoreEnd
        // ends paging. isRefresh is passed as its gone flag, so a list that fits on the first page
        // shows no end footer. A full page keeps load-more active.
        if (size < Constant.LIMITPAGE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 本页签的红点, 页签顺序同 ComplaintManagementActivity 里 "ykts" 的顺序
     */
    private void setDot(boolean show) {
        // Dots exist only when the host is ComplaintManagementActivity; other hosts are ignored.
        if (!(getActivity() instanceof ComplaintManagementActivity)) {
            return;
        }
        List<RolePermission> rps = SmartApplication.getInstance().getRoleMap().get("ykts");
        // The tab index is the position of the first permission whose code equals mCode. No match,
        // or no "ykts" list, leaves every dot as it is.
        for (int i = 0; rps != null && i < rps.size(); i++) {
            if (mCode.equals(rps.get(i).getCode())) {
                if (show) {
                    ((ComplaintManagementActivity) getActivity()).setDot(i);
                } else {
                    ((ComplaintManagementActivity) getActivity()).hideDot(i);
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ComplaintEventbus msg) {
        // isRefresh wins when both flags are set and gives a normal reload; a timed-only event
        // reloads silently.
        if (msg.isRefresh() || msg.isRefreshTime()) {
            getData(true, !msg.isRefresh());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again clears its dot, because the user can now see the list.
        if (!hidden) {
            setDot(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
