/*
 * Shows the detail of one online review item and how it was handled. It reads a comment ID and a
 * page type from the launching Intent, requests the detail on an IO thread, and fills the bound
 * views on the main thread. The page type picks both the captions set up front and which set of
 * timing, audit and photo fields is filled once data arrives. The loaded phone number and image
 * URLs are kept in fields so the click handlers and the horizontal image list can use them after
 * the load. The views come from the @BindView fields, so they must be bound before initViews runs.
 */
package com.dravevel.internetreview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.dravevel.internetreview.bean.InternetDetailClose;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 *  互联网舆情详情页
 */
public class InternetDetailCloseActivity extends BaseFragmentActivity {
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_time_tag)
    TextView mTvTag;
    @BindView(R.id.tv_case_tag)
    TextView mTvCaseTag;
    /**
     * Shown only when pageType is 2.
     */
    @BindView(R.id.ll_bottpm)
    LinearLayout ll_bottpm;
    /**
     * Made visible only when the loaded process data has a reset status of 1; tapping it opens
     * InternetDetailBackActivity for the same comment.
     */
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Horizontal list of process photos, driven by mAdapter.
     */
    @BindView(R.id.interhave_rv)
    RecyclerView mImgRv;
    /**
     * Switches between the loading, content and empty states around getData.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.img_souce_head)
    ImageView imgSouceHead;
    @BindView(R.id.tv_souce)
    TextView tvSouce;
    @BindView(R.id.mRatingBar)
    BaseRatingBar mRatingBar;
    @BindView(R.id.tv_leve)
    TextView tvLeve;
    @BindView(R.id.ll_leve)
    LinearLayout llLeve;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_main_head)
    ImageView imgMainHead;
    @BindView(R.id.man_people)
    TextView manPeople;
    @BindView(R.id.man_duty)
    TextView manDuty;
    /**
     * Shown only when the loaded contact has a non-empty phone; tapping it opens the phone dialog
     * with mPhone.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.tv_cai_time)
    TextView tvCaiTime;
    /**
     * Visible only for pageType 1 and hidden for every other page type.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_inter_close)
    TextView tvInterClose;
    /**
     * Explanation row shared by both pageType branches; each branch shows it only when its own
     * explanation text is non-empty.
     */
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_caitag)
    TextView tv_caitag;
    @BindView(R.id.tv_dai_time)
    TextView tv_dai_time;
    @BindView(R.id.tv_shen_result)
    TextView tv_shen_result;
    @BindView(R.id.tv_shen_content)
    TextView tv_shen_content;
    /**
     * Audit explanation row, filled only in the branch for page types other than 1.
     */
    @BindView(R.id.ll_shen)
    LinearLayout ll_shen;
    /**
     * Photo row, shown only in the branch for page types other than 1, and only when process image
     * URLs arrive.
     */
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Read from the "pageType" extra, defaulting to 0. Value 1 selects the closed-item fields in
     * getData. Any other value, including 2, selects the processing and audit fields, and 2 also
     * relabels three captions and shows ll_bottpm.
     */
    private int pageType= 0;
    /**
     * Read from the "commentId" extra in initViews. It is sent with the detail request and
     * forwarded to InternetDetailBackActivity.
     */
    private String commentId= "";
    /**
     * Empty until getData finds a non-empty phone; the phone dialog receives whatever this holds
     * at click time.
     */
    private String mPhone= "";
    /**
     * Copy of the process image URLs, cleared and refilled on each successful load. The big-image
     * page receives this list together with the tapped position.
     */
    private ArrayList<String> mImgList= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and initViews runs after it, because initViews
        // reads @BindView fields that can only be bound once this view tree exists.
        setContentView(R.layout.activity_internet_detail_close);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The adapter is installed before getData starts so the response has an adapter to hand
        // its image list to.
        initAdapter();
        commentId = getIntent().getStringExtra("commentId");
        // For example, an Intent with pageType 2 takes the relabel branch below and, in getData,
        // the non-1 branch.
        pageType = getIntent().getIntExtra("pageType",0);
        // Only captions and ll_bottpm change here; the data shown for page type 2 is chosen later
        // by the else branch in getData.
        if(pageType==2){
            mTvCaseTag.setText("上报说明");
            mTvTag.setText("上报时间");
            tv_caitag.setText("处理时长");
            ll_bottpm.setVisibility(View.VISIBLE);
        }
        headerTitleTV.setText("详细信息");
        // Called last because getData reads both commentId and pageType, which are set above.
        getData();

    }
    /**
     * One handler serves the three clickable views bound to it; the branch is chosen by view ID.
     */
    @OnClick({R.id.headerBackIV, R.id.tv_commit, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_commit:
                Bundle bundle = new Bundle();
                // Only the commentId is forwarded, under the same key this activity received it
                // with.
                bundle.putString("commentId",commentId);
                ComUtils.hrefActivity(this,new InternetDetailBackActivity(),bundle);
                break;
            case R.id.tv_phone:
                // mPhone holds the number from the last successful load, or the empty string if
                // none arrived.
                CommonUtils.getPhoneDialog(this,mPhone).show();
                break;
        }
    }
    //设置适配器
    private void initAdapter() {
        // Items are laid out horizontally and not reversed.
        mImgRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // The adapter starts with null data; the photo list is supplied later by setNewData in
        // getData.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, null){
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Loads the URL into the item image and passes a drawable resource alongside it.
                ImgUtils.showImageView(mContext,R.mipmap.comimg_fail_240_180,item, helper.getView(R.id.detail_img));
                // Items here are always images, so the video-play overlay in the item layout is
                // hidden.
                helper.setVisible(R.id.detail_video_play,false);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against opening the big-image page with an empty list.
                        if (mImgList.size()>0) {
                            // The position is read at click time, not bind time, so it reflects
                            // the item's current place. Because mImgList holds the same URLs as
                            // the adapter, position 2 opens the third URL.
                            int postion = helper.getAdapterPosition();
                            CommonUtils.gotoBigimgPage(mContext, postion, mImgList);
                        }
                    }
                });
            }
        };
        mImgRv.setAdapter(mAdapter);
    }
    @SuppressLint("CheckResult")
    private void getData() {
        // The loading state stays until one of the two consumers below replaces it.
        mStatusView.showLoading();
        // The request carries the current user's vcode and the commentId from the Intent.
        Api.getInstance(2).getInternetDetailYjs(SmartApplication.getInstance().getCurrentUser().getVcode(),commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the subscription through the base activity's addDisposable as
                        // soon as it starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailClose>>() {
                    @Override
                    public void accept(BaseResponse<InternetDetailClose> bean) throws Exception {
                        // Code 0 means success. Any other code shows the empty state and leaves
                        // the detail views untouched.
                        if(bean.getCode() ==0){
                            mStatusView.showContent();
                            InternetDetailClose data= bean.getData();
                            InternetDetailClose.CommentDataBean commentData= data.getCommentData();
                            InternetDetailClose.PersonDataBean personData= data.getPersonData();
                            InternetDetailClose.ProcessDataBean processData= data.getProcessData();
                            // A reset status of exactly 1 shows the commit button; every other
                            // value hides it.
                            if(processData.getResetProcessStatus()==1){
                                tv_commit.setVisibility(View.VISIBLE);
                            }else {
                                tv_commit.setVisibility(View.GONE);
                            }
                            //处理数据
                            ImgUtils.showImageView(InternetDetailCloseActivity.this,R.mipmap.user_signin_list_image_head_default_80, bean.getData().getCommentData().getSourceImgUrl(),imgSouceHead);
                            // Falls back to a fixed placeholder text when the source is empty; the
                            // lines below use the same pattern with their own fallback texts.
                            tvSouce.setText(EmptyUtils.isNotEmpty(bean.getData().getCommentData().getSource())?bean.getData().getCommentData().getSource():"未知");
                            //设置评论级别
                            if(EmptyUtils.isNotEmpty(commentData.getScore())){
                                // If Float.valueOf cannot parse the score, it throws inside this
                                // consumer. RxJava routes that exception to the error consumer
                                // below, so the page ends in the empty state with some views
                                // already filled.
                                llLeve.setVisibility(View.VISIBLE);
                                // "4" gives four stars and "4分"; "4.5" gives four and a half.
                                mRatingBar.setRating(Float.valueOf(commentData.getScore()));
                                tvLeve.setText(commentData.getScore()+"分");
                            }else {
                                llLeve.setVisibility(View.GONE);
                            }
                            tvContent.setText(EmptyUtils.isNotEmpty(commentData.getComment())?commentData.getComment():"暂无");
                            tvPeople.setText(EmptyUtils.isNotEmpty(commentData.getAuther())?commentData.getAuther():"游客");
                            tvTime.setText(EmptyUtils.isNotEmpty(commentData.getCommentDate())?commentData.getCommentDate():"暂无");
                            manPeople.setText(EmptyUtils.isNotEmpty(personData.getName())?personData.getName():"暂无");
                            manDuty.setText(EmptyUtils.isNotEmpty(personData.getDutyName())?personData.getDutyName():"暂无");
                            tvResult.setText(EmptyUtils.isNotEmpty(processData.getProcessResult())?processData.getProcessResult():"暂无");
                            // Page type 1 shows audit time, add time and closed duration, and uses
                            // the closed explanation for the shared ll_close row.
                            if(pageType==1){
                                llType.setVisibility(View.VISIBLE);
                                tvCloseTime.setText(EmptyUtils.isNotEmpty(processData.getAuditTime())?processData.getAuditTime():"暂无");
                                tvCaiTime.setText(EmptyUtils.isNotEmpty(processData.getAddTime())?processData.getAddTime():"暂无");
                                tvEndTime.setText(EmptyUtils.isNotEmpty(processData.getClosedSpendTime())?processData.getClosedSpendTime():"暂无");
                                if(EmptyUtils.isNotEmpty(processData.getClosedExplain())){
                                    ll_close.setVisibility(View.VISIBLE);
                                    tvInterClose.setText(processData.getClosedExplain());
                                }else {
                                    ll_close.setVisibility(View.GONE);
                                }
                            }else {
                                // Every other page type, including the default 0 and page type 2,
                                // lands here. tvCloseTime and tvCaiTime show processing time and
                                // processing duration instead of the audit and add times used
                                // above.
                                llType.setVisibility(View.GONE);
                                tvCloseTime.setText(EmptyUtils.isNotEmpty(processData.getProcessTimeStr())?processData.getProcessTimeStr():"暂无");
                                tvCaiTime.setText(EmptyUtils.isNotEmpty(processData.getProcessSpendTime())?processData.getProcessSpendTime():"暂无");
                                tv_dai_time.setText(EmptyUtils.isNotEmpty(processData.getAuditSpendTime())?processData.getAuditSpendTime():"暂无");
                                tv_shen_result.setText(EmptyUtils.isNotEmpty(processData.getAuditResult())?processData.getAuditResult():"暂无");
                                // The processing explanation uses the same ll_close row that page
                                // type 1 fills with the closed explanation.
                                if(EmptyUtils.isNotEmpty(processData.getProcessExplain())){
                                    ll_close.setVisibility(View.VISIBLE);
                                    tvInterClose.setText(processData.getProcessExplain());
                                }else {
                                    ll_close.setVisibility(View.GONE);
                                }
                                // The audit explanation row is shown only when its text is
                                // non-empty.
                                if(EmptyUtils.isNotEmpty(processData.getAuditExplain())){
                                    ll_shen.setVisibility(View.VISIBLE);
                                    tv_shen_content.setText(processData.getAuditExplain());
                                }else {
                                    ll_shen.setVisibility(View.GONE);
                                }
                                // Requires a non-empty list. Both checks must pass, otherwise the
                                // photo row is hidden and earlier adapter data is left unchanged.
                                if(EmptyUtils.isNotEmpty(processData.getProcessImgUrl())&&processData.getProcessImgUrl().size()>0){
                                    ll_photo.setVisibility(View.VISIBLE);
                                    // Clearing before addAll keeps mImgList in step with the
                                    // adapter data, so click positions index the right URL.
                                    mImgList.clear();
                                    mImgList.addAll(processData.getProcessImgUrl());
                                    // The adapter takes the same URL list that was just copied
                                    // into mImgList.
                                    mAdapter.setNewData(processData.getProcessImgUrl());
                                }else {
                                    ll_photo.setVisibility(View.GONE);
                                }
                            }
                            // The handler's avatar is shown as a circle for every page type, with
                            // a drawable resource passed alongside the URL.
                            ImgUtils.showImageViewToCircle(InternetDetailCloseActivity.this,R.mipmap.user_signin_list_image_head_default_80, personData.getHeadImg(),imgMainHead);
                            // The phone view and mPhone are set only for a non-empty number;
                            // otherwise the view is hidden and mPhone keeps its previous value.
                            if(EmptyUtils.isNotEmpty(personData.getPhone())){
                                tvPhone.setVisibility(View.VISIBLE);
                                mPhone=personData.getPhone();
                                tvPhone.setText(personData.getPhone());
                            }else {
                                tvPhone.setVisibility(View.GONE);
                            }
                        }else {
                            // A non-zero code shows the empty state.
                            mStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request, or an exception thrown in the success consumer, shows
                        // the same empty state as a non-zero code.
                        mStatusView.showEmpty();
                    }
                });
    }
}
