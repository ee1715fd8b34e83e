package com.dravevel.complaint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.stateload.MultipleStatusView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉详情(工作人员): 提交处理结果(文字和图片), 服务反馈
 */
public class ComplaintOperatorDetailsActivity extends BaseFragmentActivity {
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
    @BindView(R.id.tv_phone_call)
    TextView tv_phone_call;
    @BindView(R.id.remaks_imgselectedview)
    ImageSelectionView remaksImgselectedview;
    @BindView(R.id.operator_result_rv)
    RecyclerView mOperatorRv;
    @BindView(R.id.ll_clz_num)
    LinearLayout ll_clz_num;
    @BindView(R.id.tv_clz_num)
    TextView tv_clz_num;

    private static final int REQUEST_CODE_CHOOSE = 23;
    private String mId = "";
    private String mStatus = "";
    private String mPhone = "";
    private String mDataVersion = "";
    private int mProcessCount = 0;
    private ArrayList<String> mImgList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mImgAdapter;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint_operator_details);
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra("id");
        headerTitleTV.setText(getString(R.string.complaint_detail_title));
        mImgAdapter = ComplaintDetailsActivity.imgAdapter(mImgRv, mImgList);
        mRecordAdapter = ComplaintDetailsActivity.recordAdapter(mOperatorRv);
        getData();
    }

    @SuppressLint("CheckResult")
    private void getData() {
        mStateView.showLoading();
        Api.getInstance(2).getComplaintManagementDetails(SmartApplication.getInstance().getUser_2().getVcode(), mId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    JSONObject jsonObject = JSONObject.parseObject(str);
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
                    mProcessCount = data.getIntValue("processCount");
                    mTopType.setText(EmptyUtils.BackNotNullStr(data.getString("processingStatusName")));
                    mTitle.setText(EmptyUtils.isNotEmpty(data.getString("title")) ? data.getString("title") : "暂无");
                    mContent.setText(EmptyUtils.isNotEmpty(data.getString("content")) ? data.getString("content") : "暂无");
                    mComplantUser.setText(EmptyUtils.isNotEmpty(data.getString("complainant")) ? data.getString("complainant") : "游客");
                    mComplantUserPhone.setText(EmptyUtils.isNotEmpty(mPhone) ? mPhone : "暂无");
                    mComplaintcode.setText(EmptyUtils.BackNotNullStr(data.getString("complaintCode")));
                    mComplainttime.setText(EmptyUtils.BackNotNullStr(data.getString("complaintTime")));
                    mCome.setText(EmptyUtils.isNotEmpty(data.getString("source")) ? data.getString("source") : "未知");
                    tv_bei_people.setText(EmptyUtils.isNotEmpty(data.getString("respondent")) ? data.getString("respondent") : "暂无");
                    tv_clz_type.setText(EmptyUtils.isNotEmpty(data.getString("complaintTypeName")) ? data.getString("complaintTypeName") : "未确认");
                    String processor = EmptyUtils.BackNotNullStr(data.getString("processorName"));
                    mTvProcessUser.setText(processor);
                    ImgUtils.showImageViewToCircle(this, R.mipmap.user_signin_list_image_head_default_80, data.getString("processorHead"), mImgProcessHead);
                    ll_person_head.setVisibility(EmptyUtils.isNotEmpty(processor) ? View.VISIBLE : View.GONE);

                    mImgList.clear();
                    List<String> imgs = JSON.parseArray(data.getString("images"), String.class);
                    if (imgs != null) {
                        mImgList.addAll(imgs);
                    }
                    mImgRv.setVisibility(mImgList.size() > 0 ? View.VISIBLE : View.GONE);
                    mImgAdapter.setNewData(mImgList);
                    mRecordAdapter.setNewData(JSON.parseArray(data.getString("records"), JSONObject.class));
                    ll_clz_num.setVisibility(mProcessCount > 0 ? View.VISIBLE : View.GONE);
                    tv_clz_num.setText(mProcessCount + "次");

                    //处理中可提交处理结果, 待反馈可反馈
                    boolean processing = ComplaintDetailsActivity.STATUS_PROCESSING.equals(mStatus);
                    remaksImgselectedview.setVisibility(processing ? View.VISIBLE : View.GONE);
                    if (processing) {
                        mVaBottomType.setVisibility(View.VISIBLE);
                        mVaBottomType.setDisplayedChild(0);
                    } else if (ComplaintDetailsActivity.STATUS_FEEDBACK.equals(mStatus)) {
                        mVaBottomType.setVisibility(View.VISIBLE);
                        mVaBottomType.setDisplayedChild(1);
                    } else {
                        mVaBottomType.setVisibility(View.GONE);
                    }
                }, throwable -> mStateView.showEmpty());
    }

    @OnClick({R.id.headerBackIV, R.id.compalint_detail_rv, R.id.ll_phone, R.id.tv_phone_call, R.id.tv_commit, R.id.tv_dfk_no, R.id.tv_dfk_have})
    public void onViewClicked(View view) {
        String vcode = SmartApplication.getInstance().getUser_2().getVcode();
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.compalint_detail_rv:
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
            case R.id.tv_commit:
                checkCommit();
                break;
            case R.id.tv_dfk_no:
            case R.id.tv_dfk_have:
                showDiaLog();
                commit(Api.getInstance(2).getComplaintOperatprFeedBack(vcode, SPUtil.getString("acc"), mId,
                        view.getId() == R.id.tv_dfk_have ? "1" : "0", "", mDataVersion));
                break;
            default:
                break;
        }
    }

    /**
     * 处理结果: 文字必填, 有图片时先上传
     */
    private void checkCommit() {
        final String content = remaksImgselectedview.getContent();
        List<String> imgList = remaksImgselectedview.getImageList();
        if (EmptyUtils.isEmpty(content)) {
            ToastUtils.showLongToast(getString(R.string.complaint_operator_nocontent));
            return;
        }
        showDiaLog();
        if (imgList.size() > 0) {
            FileUpload.uploadFile(this, imgList, new FileUpload.UploadFileBack() {
                @Override
                public void result(String value) {
                    if (!"-1".equals(value)) {
                        process(content, value);
                    } else {
                        cancelDialogForLoading();
                        ToastUtils.showLongToast(getString(R.string.complain_operator_noimg));
                    }
                }

                @Override
                public void resultList(List<String> value) {

                }
            });
        } else {
            process(content, "");
        }
    }

    /**
     * 第一次处理走 processing, 反馈不满意后再次处理走 reProcessing
     */
    private void process(String content, String imgUrl) {
        String vcode = SmartApplication.getInstance().getUser_2().getVcode();
        String account = SPUtil.getString("acc");
        if (mProcessCount > 0) {
            commit(Api.getInstance(2).postComplaintOperatprDetailDoubQuery(vcode, account, mId, content, imgUrl, "", mDataVersion));
        } else {
            commit(Api.getInstance(2).postComplaintOperatprDetailQuery(vcode, account, mId, content, imgUrl, "", mDataVersion));
        }
    }

    @SuppressLint("CheckResult")
    private void commit(Observable<UpDataStatus> observable) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upDataStatus -> {
                    dimisDiaLog();
                    if (upDataStatus.getCode() == 0) {
                        ToastUtils.showLongToast("提交成功!");
                        EventBus.getDefault().post(new ComplaintEventbus(true));
                        finish();
                    } else {
                        ToastUtils.showLongToast(upDataStatus.getMessage());
                    }
                }, throwable -> {
                    dimisDiaLog();
                    ToastUtils.showLongToast("提交失败!");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            remaksImgselectedview.setImglist(Matisse.obtainPathResult(data));
        }
    }
}
