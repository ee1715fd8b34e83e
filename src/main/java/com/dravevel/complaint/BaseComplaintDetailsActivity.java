/*
 * Loads one complaint by the "id" extra and shows its fields, images and processing records,
 * leaving the page-specific fields and actions to subclasses through show. onCreate sets up the
 * image strip and the record list and calls getData. getData fills the common views, stores the
 * status, phone and data version, and then calls show with the data object. Subclasses use
 * showBottom to pick the bottom buttons from the stored status and send their actions through
 * commit; the feedback buttons are handled here. After a successful commit the change is posted on
 * EventBus and, by default, the details are loaded again.
 */
package com.dravevel.complaint;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.http.Api;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉详情(管理员和工作人员共用): 投诉内容, 图片, 处理记录, 拨打投诉人电话, 服务反馈
 */
public abstract class BaseComplaintDetailsActivity extends BaseFragmentActivity {
    //处理状态: 1待确认 2处理中 3待反馈 4已完成
    public static final String STATUS_CONFIRM = "1";
    public static final String STATUS_PROCESSING = "2";
    public static final String STATUS_FEEDBACK = "3";

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.compalint_detail_rv)
    RecyclerView mImgRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStateView;
    @BindView(R.id.tv_detail_type)
    TextView mTopType;
    @BindView(R.id.tv_name)
    TextView mTitle;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_complantuser)
    TextView mComplantUser;
    @BindView(R.id.tv_complaintuserphone)
    TextView mComplantUserPhone;
    @BindView(R.id.tv_complaintcode)
    TextView mComplaintcode;
    @BindView(R.id.tv_complainttime)
    TextView mComplainttime;
    @BindView(R.id.tv_come)
    TextView mCome;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_person_head)
    LinearLayout ll_person_head;
    @BindView(R.id.tv_process_username)
    TextView mTvProcessUser;
    @BindView(R.id.tv_clz_type)
    TextView tv_clz_type;
    @BindView(R.id.compalint_detail_img_head)
    ImageView mImgProcessHead;
    @BindView(R.id.va_commit_type)
    ViewAnimator mVaBottomType;
    @BindView(R.id.tv_bei_people)
    TextView tv_bei_people;
    @BindView(R.id.operator_result_rv)
    RecyclerView mOperatorRv;

    /**
     * Set from the intent in onCreate; sent with every detail and feedback request.
     */
    protected String mId = "";
    /**
     * processingStatus of the last successful load; showBottom compares it with the status codes
     * above.
     */
    protected String mStatus = "";
    protected String mPhone = "";
    /**
     * dataVersion of the last load, passed back with the feedback submit; the reload after a
     * commit refreshes it.
     */
    protected String mDataVersion = "";
    /**
     * Backing list of mImgAdapter; getData clears and refills this same instance.
     */
    private ArrayList<String> mImgList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mImgAdapter;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mRecordAdapter;

    /**
     * 子类先 setContentView 再调用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound views such as headerTitleTV are used right after this call, so the subclass layout
        // must already be in place.
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra("id");
        headerTitleTV.setText(getString(R.string.complaint_detail_title));
        mImgAdapter = imgAdapter(mImgRv, mImgList);
        mOperatorRv.setLayoutManager(new LinearLayoutManager(this));
        mRecordAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_complaint_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_record_type, EmptyUtils.BackNotNullStr(item.getString("typeName")));
                helper.setText(R.id.tv_record_name, EmptyUtils.BackNotNullStr(item.getString("name")));
                helper.setText(R.id.tv_record_time, EmptyUtils.BackNotNullStr(item.getString("time")));
                helper.setText(R.id.tv_record_content, EmptyUtils.isNotEmpty(item.getString("content")) ? item.getString("content") : "暂无");
                // images holds a JSON array of URL strings inside the record; a record without
                // images hides its strip.
                List<String> imgs = JSON.parseArray(item.getString("images"), String.class);
                RecyclerView imgRv = helper.getView(R.id.record_img_rv);
                imgRv.setVisibility(EmptyUtils.isNotEmpty(imgs) ? View.VISIBLE : View.GONE);
                if (EmptyUtils.isNotEmpty(imgs)) {
                    // A fresh adapter is made on every bind, so a recycled row never shows the
                    // previous record's images.
                    imgAdapter(imgRv, new ArrayList<>(imgs));
                }
            }
        };
        mOperatorRv.setAdapter(mRecordAdapter);
        getData();
    }

    /**
     * 图片, 点击看大图
     */
    private static BaseQuickAdapter<String, BaseViewHolder> imgAdapter(RecyclerView rv, final ArrayList<String> imgs) {
        // Horizontal strip; the same helper serves the complaint images and each record's images.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, imgs) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, item, helper.getView(R.id.detail_img));
                helper.setVisible(R.id.detail_video_play, false);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the big-image page at the tapped position within this strip's own
                        // list.
                        CommonUtils.gotoBigimgPage(mContext, helper.getAdapterPosition(), imgs);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
        return adapter;
    }

    @SuppressLint("CheckResult")
    protected void getData() {
        mStateView.showLoading();
        Api.getInstance(2).getComplaintManagementDetails(SmartApplication.getInstance().getCurrentUser().getVcode(), mId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    JSONObject jsonObject = JSONObject.parseObject(str);
                    // A non-zero code shows the empty state with the server's message and keeps
                    // the stored status, phone and version from any earlier load.
                    if (jsonObject.getIntValue("code") != 0) {
                        mStateView.showEmpty();
                        ToastUtils.showLongToast(jsonObject.getString("message"));
                        return;
                    }
                    mStateView.showContent();
                    JSONObject data = jsonObject.getJSONObject("data");
                    mStatus = data.getString("processingStatus");
                    mPhone = EmptyUtils.BackNotNullStr(data.getString("complainantPhone"));
                    mDataVersion = EmptyUtils.BackNotNullStr(data.getString("dataVersion"));
                    mTopType.setText(EmptyUtils.BackNotNullStr(data.getString("processingStatusName")));
                    mTitle.setText(EmptyUtils.isNotEmpty(data.getString("title")) ? data.getString("title") : "暂无");
                    mContent.setText(EmptyUtils.isNotEmpty(data.getString("content")) ? data.getString("content") : "暂无");
                    // Defaults: the complainant falls back to 游客, the source to 未知, and other
                    // missing texts to 暂无.
                    mComplantUser.setText(EmptyUtils.isNotEmpty(data.getString("complainant")) ? data.getString("complainant") : "游客");
                    mComplantUserPhone.setText(EmptyUtils.isNotEmpty(mPhone) ? mPhone : "暂无");
                    mComplaintcode.setText(EmptyUtils.BackNotNullStr(data.getString("complaintCode")));
                    mComplainttime.setText(EmptyUtils.BackNotNullStr(data.getString("complaintTime")));
                    mCome.setText(EmptyUtils.isNotEmpty(data.getString("source")) ? data.getString("source") : "未知");
                    tv_bei_people.setText(EmptyUtils.isNotEmpty(data.getString("respondent")) ? data.getString("respondent") : "暂无");
                    String processor = EmptyUtils.BackNotNullStr(data.getString("processorName"));
                    mTvProcessUser.setText(processor);
                    ImgUtils.showImageViewToCircle(this, R.mipmap.user_signin_list_image_head_default_80, data.getString("processorHead"), mImgProcessHead);
                    // The processor block is hidden when no processor name is present.
                    ll_person_head.setVisibility(EmptyUtils.isNotEmpty(processor) ? View.VISIBLE : View.GONE);

                    // Cleared before refilling so a reload does not append to the old images; a
                    // missing images field leaves the strip hidden.
                    mImgList.clear();
                    List<String> imgs = JSON.parseArray(data.getString("images"), String.class);
                    if (imgs != null) {
                        mImgList.addAll(imgs);
                    }
                    mImgRv.setVisibility(mImgList.size() > 0 ? View.VISIBLE : View.GONE);
                    // setNewData gets the same list the adapter already holds, which refreshes the
                    // strip.
                    mImgAdapter.setNewData(mImgList);
                    mRecordAdapter.setNewData(JSON.parseArray(data.getString("records"), JSONObject.class));
                    // show runs last, after the stored fields are set, so subclasses can read
                    // mStatus and call showBottom.
                    show(data);
                }, throwable -> mStateView.showEmpty());
    }

    /**
     * 各自页面的字段和操作
     */
    protected abstract void show(JSONObject data);

    /**
     * 底部按钮: 本页可操作的状态显示第一组, 待反馈显示反馈按钮, 其他隐藏
     */
    protected void showBottom(String actionStatus) {
        // Example: with actionStatus STATUS_CONFIRM, a status of 1 shows child 0, a status of 3
        // shows the feedback child 1 whatever actionStatus is, and 2 or 4 hides the bar.
        // actionStatus must not be null.
        boolean feedback = STATUS_FEEDBACK.equals(mStatus);
        mVaBottomType.setVisibility(feedback || actionStatus.equals(mStatus) ? View.VISIBLE : View.GONE);
        mVaBottomType.setDisplayedChild(feedback ? 1 : 0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.compalint_detail_rv:
                // Tapping the strip itself opens the first image.
                if (mImgList.size() > 0) {
                    CommonUtils.gotoBigimgPage(this, 0, mImgList);
                }
                break;
            case R.id.ll_phone:
            case R.id.tv_phone_call:
                if (EmptyUtils.isNotEmpty(mPhone)) {
                    CommonUtils.getPhoneDialog(this, mPhone).show();
                }
                break;
            case R.id.tv_dfk_no:
            case R.id.tv_dfk_have:
                // tv_dfk_have submits "1" and tv_dfk_no submits "0", together with the stored data
                // version.
                commit(Api.getInstance(2).getComplaintOperatprFeedBack(SmartApplication.getInstance().getCurrentUser().getVcode(), SPUtil.getString("acc"),
                        mId, view.getId() == R.id.tv_dfk_have ? "1" : "0", "", mDataVersion));
                break;
            default:
                break;
        }
    }

    /**
     * 提交后刷新列表, 再 onCommitted
     */
    @SuppressLint("CheckResult")
    protected void commit(Observable<UpDataStatus> observable) {
        // The dialog is closed on both success and failure.
        showDiaLog();
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upDataStatus -> {
                    dimisDiaLog();
                    if (upDataStatus.getCode() == 0) {
                        ToastUtils.showLongToast("提交成功!");
                        // Posted before onCommitted, so EventBus subscribers learn of the change
                        // even if a subclass overrides onCommitted.
                        EventBus.getDefault().post(new ComplaintEventbus(true));
                        onCommitted();
                    } else {
                        // A non-zero code keeps the page as it is and shows the server's message.
                        ToastUtils.showLongToast(upDataStatus.getMessage());
                    }
                }, throwable -> {
                    dimisDiaLog();
                    ToastUtils.showLongToast("提交失败!");
                });
    }

    /**
     * The default reload; the new status and data version then drive the buttons and the next
     * submit.
     */
    protected void onCommitted() {
        getData();
    }
}
