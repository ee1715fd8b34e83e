/*
 * Lists the events pushed to the current user, ten per page, and opens the command centre for a
 * tapped event. getData(true) runs once from onCreate to load page one, and the adapter's
 * load-more callback calls getData(false) for each further page. Both share mPage, which advances
 * only after a successful response. A short page ends paging, a full page allows the next request,
 * and a failed load-more can be retried on the same page.
 */
package com.dravevel.activity.police;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.VideoPlayerActivity;
import com.dravevel.activity.police.bean.PoliceListBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 警务推送的事件列表,点击进入指挥中心
 */
public class PoliceListActivity extends BaseFragmentActivity {
    /**
     * Page length; a response with fewer items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private BaseQuickAdapter<PoliceListBean, BaseViewHolder> mAdapter;
    private TextView mEmptyTV;
    /**
     * Next page to request, starting at 1. It is reset on refresh and incremented by every
     * successful response, even an empty one.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_police_list);
        super.onCreate(savedInstanceState);
        VideoPlayerActivity.showHeader(this, "警务推送");
        mEmptyTV = findViewById(R.id.policeEmptyTV);
        RecyclerView recyclerView = findViewById(R.id.policeRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Null data starts the adapter with an empty list until the first response arrives.
        mAdapter = new BaseQuickAdapter<PoliceListBean, BaseViewHolder>(R.layout.item_police_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, PoliceListBean item) {
                helper.setText(R.id.policeNameTV, item.getName());
                helper.setText(R.id.policeContentTV, EmptyUtils.BackNotNullStr(item.getContent()));
                helper.setText(R.id.policeAddressTV, "地址:" + EmptyUtils.BackNotNullStr(item.getAddress()));
                helper.setText(R.id.policeTimeTV, EmptyUtils.BackNotNullStr(item.getPushtime()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so the position matches the
                // shown row after any appends.
                PoliceListBean item = mAdapter.getData().get(position);
                Intent intent = new Intent(PoliceListActivity.this, CommandCentreActivity.class);
                // These two extras are the ones CommandCentreActivity reads at start.
                intent.putExtra("eventid", item.getEventid());
                intent.putExtra("rtmpUrl", item.getRtmpUrl());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        recyclerView.setAdapter(mAdapter);
        getData(true);
    }

    @SuppressLint("CheckResult")
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            // Load-more is off while page one reloads, so a scroll cannot request the next page
            // against the reset mPage; a successful refresh turns it back on.
            mAdapter.setEnableLoadMore(false);
        }
        Api.getInstance(3).getPoliceList(mPage + "", PAGE_SIZE + "",
                String.valueOf(SmartApplication.getInstance().getCurrentUser().getUserId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<PoliceListBean>>() {
                    @Override
                    public void accept(BaseResponse<PoliceListBean> bean) throws Exception {
                        // A non-zero code is treated like an empty page, so it ends paging instead
                        // of failing it.
                        List<PoliceListBean> data = bean.getCode() == 0 && bean.getDatas() != null ? bean.getDatas() : new ArrayList<PoliceListBean>();
                        int size = data.size();
                        // Example: page 1 returns 10 items, so mPage becomes 2 and
                        // loadMoreComplete allows the next request. Page 2 then returns 4, they
                        // are appended, mPage becomes 3, and loadMoreEnd stops further requests.
                        mPage++;
                        if (isRefresh) {
                            mAdapter.setNewData(data);
                            mAdapter.setEnableLoadMore(true);
                            // With no items, the hint tells an empty result (code 0) from a server
                            // error.
                            mEmptyTV.setText(bean.getCode() == 0 ? "暂无推送" : "加载失败");
                            mEmptyTV.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
                        } else if (size > 0) {
                            mAdapter.addData(data);
                        }
                        if (size < PAGE_SIZE) {
                            // Passing isRefresh as the gone flag hides the end-of-list footer when
                            // the first page is already short, and shows it after a later short
                            // page.
                            mAdapter.loadMoreEnd(isRefresh);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors do not touch mPage, so a retried load-more asks for the same page
                        // again.
                        if (isRefresh) {
                            mEmptyTV.setText("加载失败");
                            mEmptyTV.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
