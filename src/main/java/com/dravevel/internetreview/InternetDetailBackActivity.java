/*
 * Shows the rework records for one comment, whose id comes in through the intent, as a
 * pull-to-refresh list. Each row has a processing half and an audit half. onCreate sets the
 * layout, then initViews sets the title and refresh listener, builds the adapter, and fires the
 * first request. getData sends the comment id and the current user's vcode to the API on an io
 * thread. Back on the main thread it replaces the adapter's rows and switches the status view
 * between loading, content and empty. Both refresh and first load go through getData(true), so
 * every fetch reloads the whole list.
 */
package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.bean.InternetDetailBack;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InternetDetailBackActivity extends BaseFragmentActivity {


    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.complaintrv)
    RecyclerView mRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStateView;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout mSwip;

    private BaseQuickAdapter<InternetDetailBack, BaseViewHolder> mAdapter;
    /**
     * Filled from the "commentId" intent extra in initViews and sent unchanged with every request.
     */
    private String commentId="";
    private int mPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate so the view hierarchy already exists when
        // the base class runs; initViews reads the bound view fields, so it must come after both.
        setContentView(R.layout.activity_internet_detail_back);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        commentId = getIntent().getStringExtra("commentId");
        headerTitleTV.setText("返工记录");
        // A pull gesture runs the same full reload as the first load.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // The adapter must exist before getData, because getData calls mAdapter.setEnableLoadMore
        // on a refresh.
        initAdapter();
        //请求数据
        getData(true);

    }
    private void initAdapter() {

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through setNewData in getData.
        mAdapter = new BaseQuickAdapter<InternetDetailBack, BaseViewHolder>(R.layout.item_internet_back, null) {
            @Override
            protected void convert(BaseViewHolder helper, final InternetDetailBack item) {
                //处理
                ImgUtils.showImageViewToCircle(mContext,R.mipmap.user_signin_list_image_head_default_80,item.getProcessHeadImg(), helper.getView(R.id.head_img));
                // Every text field falls back to placeholder text when the value is empty, so a
                // recycled row never keeps text from an earlier record.
                helper.setText(R.id.tv_name, EmptyUtils.isNotEmpty(item.getProcessName()) ? item.getProcessName() : "游客");
                String depatment = "未知部门";
                if (EmptyUtils.isNotEmpty(item.getProcessDepartment())) {
                    depatment = item.getProcessDepartment();
                }
                String duty = "未知职位";
                if (EmptyUtils.isNotEmpty(item.getProcessDuty())) {
                    duty = item.getProcessDuty();
                }
                helper.setText(R.id.tv_duty, depatment + "   " + duty);
                // The phone label is shown and made tappable only when a number exists; tapping
                // opens the phone dialog for that number.
                if (EmptyUtils.isNotEmpty(item.getProcessPhone())) {
                    helper.setVisible(R.id.tv_phone, true);
                    helper.setText(R.id.tv_phone, item.getProcessPhone());
                    helper.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.getPhoneDialog(mContext,item.getProcessPhone()).show();
                        }
                    });
                } else {
                    helper.setVisible(R.id.tv_phone, false);
                }
                helper.setText(R.id.tv_handletime, EmptyUtils.isNotEmpty(item.getProcessTime()) ? item.getProcessTime() : "暂无");
                helper.setText(R.id.tv_handle_result, EmptyUtils.isNotEmpty(item.getProcessStatus()) ? item.getProcessStatus() : "暂无");
                LinearLayout mLLUp = helper.getView(R.id.ll_up);
                ViewGroup.LayoutParams layoutParamsUp = mLLUp.getLayoutParams();
                // The explanation block is collapsed to zero height instead of being hidden. Both
                // branches set the height because rows are recycled; a row reused from a record
                // with an explanation would otherwise stay expanded.
                if (EmptyUtils.isNotEmpty(item.getProcessExplain())) {

                    layoutParamsUp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLLUp.setLayoutParams(layoutParamsUp);
                    helper.setText(R.id.tv_handle_becacse,  item.getProcessExplain());
                } else {
                    layoutParamsUp.height = 0;
                    mLLUp.setLayoutParams(layoutParamsUp);
                }
                LinearLayout mLLPhoto = helper.getView(R.id.ll_photo);
                ViewGroup.LayoutParams layoutParams = mLLPhoto.getLayoutParams();

                // With at least one image URL the photo strip expands and gets its own horizontal
                // list; with none it collapses to zero height.
                if (item.getProcessImgUrl().size()>0){
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLLPhoto.setLayoutParams(layoutParams);
                    RecyclerView mImgRv = helper.getView(R.id.interhave_rv);

                    // Vertical scrolling is turned off so the nested strip only scrolls sideways
                    // inside the outer vertical list.
                    mImgRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                    });

                    //处理图片
                    mImgRv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, item.getProcessImgUrl()) {

                        @Override
                        protected void convert(final BaseViewHolder imgHelper, String url) {

                            //加载图片
                            ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, url, imgHelper.getView(R.id.detail_img));
                            // Only still images are shown here, so the shared item layout's
                            // video-play overlay is always hidden.
                            imgHelper.setVisible(R.id.detail_video_play,false);

                            //点击查看大图
                            imgHelper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tapped item's adapter position is passed as the starting
                                    // index into the full URL list. For example, tapping the third
                                    // thumbnail opens the large-image page at index 2.
                                    if (item.getProcessImgUrl().size() > 0) {
                                        int postion = imgHelper.getAdapterPosition();
                                        CommonUtils.gotoBigimgPage(mContext, postion, item.getProcessImgUrl());
                                    }
                                }
                            });
                        }

                    });
                }else {
                    layoutParams.height = 0;
                    mLLPhoto.setLayoutParams(layoutParams);
                }




                //审核
                ImgUtils.showImageViewToCircle(mContext,R.mipmap.user_signin_list_image_head_default_80,item.getAuditHeadImg(), helper.getView(R.id.main_head_img));
                helper.setText(R.id.main_tv_name, EmptyUtils.isNotEmpty(item.getAuditName()) ? item.getAuditName(): "游客");

                String depatments = "未知部门";
                if (EmptyUtils.isNotEmpty(item.getAuditDepartment())) {
                    depatments = item.getAuditDepartment();
                }
                String dutys = "未知职位";
                if (EmptyUtils.isNotEmpty(item.getAuditDuty())) {
                    dutys = item.getAuditDuty();
                }
                helper.setText(R.id.main_tv_duty, depatments + "   " +dutys);
                if (EmptyUtils.isNotEmpty(item.getAuditPhone())) {
                    helper.setVisible(R.id.main_tv_phone, true);
                    helper.setText(R.id.main_tv_phone, item.getAuditPhone());
                    helper.setOnClickListener(R.id.main_tv_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.getPhoneDialog(mContext,item.getAuditPhone()).show();
                        }
                    });
                } else {
                    helper.setVisible(R.id.main_tv_phone, false);
                }
                helper.setText(R.id.tv_shengtime, EmptyUtils.isNotEmpty(item.getAuditTime()) ? item.getAuditTime() : "暂无");
                helper.setText(R.id.tv_shengresult, EmptyUtils.isNotEmpty(item.getAuditStatus()) ? item.getAuditStatus() : "暂无");

                LinearLayout mLLUpShen = helper.getView(R.id.ll_up_shen);
                ViewGroup.LayoutParams layoutParamsUpShen = mLLUpShen.getLayoutParams();
                if (EmptyUtils.isNotEmpty(item.getAuditExplain())) {

                    layoutParamsUpShen.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLLUpShen.setLayoutParams(layoutParamsUpShen);
                    helper.setText(R.id.tv_shen_becacse, item.getAuditExplain());
                } else {
                    layoutParamsUpShen.height = 0;
                    mLLUpShen.setLayoutParams(layoutParamsUpShen);
                }





            }
        };
        mRv.setAdapter(mAdapter);
    }

    /**
     * ButterKnife routes the header back icon here through the generated binding; the only action
     * is closing the screen.
     */
    @OnClick(R.id.headerBackIV)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
        }
    }

    /**
     * Every call in this class passes true. That resets mPage to 1 and disables load-more, so the
     * list is always replaced rather than appended to.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
        }
        // The loading state is shown on every fetch, including pull-to-refresh.
        mStateView.showLoading();
        Api.getInstance(2).getInternetBackList(commentId, SmartApplication.getInstance().getCurrentUser().getVcode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to addDisposable as soon as it is made,
                        // before any result arrives.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailBack>>() {
                    @Override
                    public void accept(BaseResponse<InternetDetailBack> bean) throws Exception {

                        // Content is shown only when the code is 0 and the list is non-empty. For
                        // example, code 0 with 3 records shows the content and replaces the rows.
                        // Code 0 with no records, or any other code, shows the empty view without
                        // calling setNewData, so the adapter keeps its previous rows.
                        if (bean.getCode() == 0) {
                            if (bean.getDatas().size() > 0) {
                                mStateView.showContent();
                                mAdapter.setNewData(bean.getDatas());
                            } else {
                                mStateView.showEmpty();
                            }

                        }else {
                            mStateView.showEmpty();
                        }
                        // Success and failure both stop the refresh spinner, or it would keep
                        // spinning after a pull.
                        if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                            mSwip.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request or parsing error is shown as the empty state, not as a
                        // distinct error state.
                        mStateView.showEmpty();
                        if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                            mSwip.setRefreshing(false);
                        }
                    }
                });
    }


}
