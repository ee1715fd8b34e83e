package com.dravevel.complaint;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.dravevel.entity.SignMember;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉详情(管理员): 确认投诉类型, 改派处理人员
 */
public class ComplaintDetailsActivity extends BaseFragmentActivity {
    //处理状态: 1待确认 2处理中 3待反馈 4已完成
    public static final String STATUS_CONFIRM = "1";
    public static final String STATUS_PROCESSING = "2";
    public static final String STATUS_FEEDBACK = "3";
    //选人页类型: 空为全部景区人员
    public static final String CHOOSE_TYPE = "";

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.compalint_detail_rv)
    RecyclerView mImgRv;
    @BindView(R.id.tv_complaint_type)
    TextView mTvComplatiType;
    @BindView(R.id.tv_persopn)
    TextView mTvComplatiPerson;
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
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_et_content)
    LinearLayout ll_et_content;
    @BindView(R.id.ll_zhipersion)
    LinearLayout ll_zhipersion;
    @BindView(R.id.ll_person_head)
    LinearLayout ll_person_head;
    @BindView(R.id.tv_process_username)
    TextView mTvProcessUser;
    @BindView(R.id.tv_gai)
    TextView mTvGai;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_clz_type)
    TextView tv_clz_type;
    @BindView(R.id.ll_clz_type)
    LinearLayout ll_clz_type;
    @BindView(R.id.compalint_detail_img_head)
    ImageView mImgProcessHead;
    @BindView(R.id.tv_phone_head)
    TextView mTvProcessPhone;
    @BindView(R.id.va_commit_type)
    ViewAnimator mVaBottomType;
    @BindView(R.id.tv_bei_people)
    TextView tv_bei_people;
    @BindView(R.id.operator_result_rv)
    RecyclerView mOperatorRv;
    @BindView(R.id.img_gai_head)
    ImageView img_gai_head;
    @BindView(R.id.tv_num_result)
    TextView tv_num_result;
    @BindView(R.id.ll_num_result)
    LinearLayout ll_num_result;

    private String mId = "";
    private String mStatus = "";
    private String mType = "";
    private String mPhone = "";
    private String mProcessPhone = "";
    private String mProcessId = "";
    private String mDataVersion = "";
    private ArrayList<String> mImgList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mImgAdapter;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint_details);
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra("id");
        headerTitleTV.setText(getString(R.string.complaint_detail_title));
        mImgAdapter = imgAdapter(mImgRv, mImgList);
        mRecordAdapter = recordAdapter(mOperatorRv);
        getData();
    }

    /**
     * 投诉图片, 点击看大图
     */
    static BaseQuickAdapter<String, BaseViewHolder> imgAdapter(RecyclerView rv, final ArrayList<String> imgs) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, imgs) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, item, (ImageView) helper.getView(R.id.detail_img));
                helper.setVisible(R.id.detail_video_play, false);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.gotoBigimgPage(mContext, helper.getAdapterPosition(), imgs);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * 处理记录
     */
    static BaseQuickAdapter<JSONObject, BaseViewHolder> recordAdapter(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_complaint_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_record_type, EmptyUtils.BackNotNullStr(item.getString("typeName")));
                helper.setText(R.id.tv_record_name, EmptyUtils.BackNotNullStr(item.getString("name")));
                helper.setText(R.id.tv_record_time, EmptyUtils.BackNotNullStr(item.getString("time")));
                helper.setText(R.id.tv_record_content, EmptyUtils.isNotEmpty(item.getString("content")) ? item.getString("content") : "暂无");
                List<String> imgs = JSON.parseArray(item.getString("images"), String.class);
                RecyclerView imgRv = helper.getView(R.id.record_img_rv);
                imgRv.setVisibility(EmptyUtils.isNotEmpty(imgs) ? View.VISIBLE : View.GONE);
                if (EmptyUtils.isNotEmpty(imgs)) {
                    imgAdapter(imgRv, new ArrayList<>(imgs));
                }
            }
        };
        rv.setAdapter(adapter);
        return adapter;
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
                    mType = EmptyUtils.BackNotNullStr(data.getString("complaintType"));
                    mPhone = EmptyUtils.BackNotNullStr(data.getString("complainantPhone"));
                    mProcessPhone = EmptyUtils.BackNotNullStr(data.getString("processorPhone"));
                    mProcessId = EmptyUtils.BackNotNullStr(data.getString("processorId"));
                    mDataVersion = EmptyUtils.BackNotNullStr(data.getString("dataVersion"));
                    mTopType.setText(EmptyUtils.BackNotNullStr(data.getString("processingStatusName")));
                    mTitle.setText(EmptyUtils.isNotEmpty(data.getString("title")) ? data.getString("title") : "暂无");
                    mContent.setText(EmptyUtils.isNotEmpty(data.getString("content")) ? data.getString("content") : "暂无");
                    mComplantUser.setText(EmptyUtils.isNotEmpty(data.getString("complainant")) ? data.getString("complainant") : "游客");
                    mComplantUserPhone.setText(EmptyUtils.isNotEmpty(mPhone) ? mPhone : "暂无");
                    mComplaintcode.setText(EmptyUtils.BackNotNullStr(data.getString("complaintCode")));
                    mComplainttime.setText(EmptyUtils.BackNotNullStr(data.getString("complaintTime")));
                    mCome.setText(EmptyUtils.isNotEmpty(data.getString("source")) ? data.getString("source") : "未知");
                    tv_bei_people.setText(EmptyUtils.isNotEmpty(data.getString("respondent")) ? data.getString("respondent") : "暂无");
                    mTvComplatiType.setText(EmptyUtils.isNotEmpty(data.getString("complaintTypeName")) ? data.getString("complaintTypeName") : getString(R.string.complaint_type_choose));
                    tv_clz_type.setText(EmptyUtils.BackNotNullStr(data.getString("processingStatusName")));
                    //处理人员
                    String processor = EmptyUtils.BackNotNullStr(data.getString("processorName"));
                    mTvComplatiPerson.setText(EmptyUtils.isNotEmpty(processor) ? processor : "请选择处理人员");
                    mTvProcessUser.setText(processor);
                    mTvProcessPhone.setText(mProcessPhone);
                    ImgUtils.showImageViewToCircle(this, R.mipmap.user_signin_list_image_head_default_80, data.getString("processorHead"), mImgProcessHead);
                    ImgUtils.showImageViewToCircle(this, R.mipmap.gld_head_xuanz, data.getString("processorHead"), img_gai_head);
                    ll_person_head.setVisibility(EmptyUtils.isNotEmpty(processor) ? View.VISIBLE : View.GONE);

                    mImgList.clear();
                    List<String> imgs = JSON.parseArray(data.getString("images"), String.class);
                    if (imgs != null) {
                        mImgList.addAll(imgs);
                    }
                    mImgRv.setVisibility(mImgList.size() > 0 ? View.VISIBLE : View.GONE);
                    mImgAdapter.setNewData(mImgList);

                    List<JSONObject> records = JSON.parseArray(data.getString("records"), JSONObject.class);
                    mRecordAdapter.setNewData(records);
                    int num = data.getIntValue("processCount");
                    ll_num_result.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    tv_num_result.setText(num + "次");

                    //按状态显示操作: 待确认可确认类型, 待确认和处理中可改派, 待反馈可反馈
                    boolean confirm = STATUS_CONFIRM.equals(mStatus);
                    ll_et_content.setVisibility(confirm ? View.VISIBLE : View.GONE);
                    ll_clz_type.setVisibility(confirm ? View.GONE : View.VISIBLE);
                    boolean reassign = confirm || STATUS_PROCESSING.equals(mStatus);
                    ll_zhipersion.setVisibility(reassign ? View.VISIBLE : View.GONE);
                    if (confirm) {
                        mVaBottomType.setVisibility(View.VISIBLE);
                        mVaBottomType.setDisplayedChild(0);
                    } else if (STATUS_FEEDBACK.equals(mStatus)) {
                        mVaBottomType.setVisibility(View.VISIBLE);
                        mVaBottomType.setDisplayedChild(1);
                    } else {
                        mVaBottomType.setVisibility(View.GONE);
                    }
                }, throwable -> mStateView.showEmpty());
    }

    @OnClick({R.id.headerBackIV, R.id.compalint_detail_rv, R.id.tv_complaint_type, R.id.ll_phone, R.id.tv_phone_head,
            R.id.ll_zhipersion, R.id.tv_commit, R.id.tv_dfk_no, R.id.tv_dfk_have})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.compalint_detail_rv:
                if (mImgList.size() > 0) {
                    CommonUtils.gotoBigimgPage(this, 0, mImgList);
                }
                break;
            case R.id.tv_complaint_type:
                if (STATUS_CONFIRM.equals(mStatus)) {
                    final String[] types = getResources().getStringArray(R.array.complaint_types);
                    new AlertDialog.Builder(this).setItems(types, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mType = (which + 1) + "";
                            mTvComplatiType.setText(types[which]);
                        }
                    }).show();
                }
                break;
            case R.id.ll_phone:
                if (EmptyUtils.isNotEmpty(mPhone)) {
                    CommonUtils.getPhoneDialog(this, mPhone).show();
                }
                break;
            case R.id.tv_phone_head:
                if (EmptyUtils.isNotEmpty(mProcessPhone)) {
                    CommonUtils.getPhoneDialog(this, mProcessPhone).show();
                }
                break;
            case R.id.ll_zhipersion:
                CommonUtils.goChooseMember(this, CHOOSE_TYPE, mProcessId, 1);
                break;
            case R.id.tv_commit:
                if (EmptyUtils.isEmpty(mType)) {
                    ToastUtils.showLongToast(getString(R.string.complaint_type_choose));
                    break;
                }
                HashMap<String, String> map = baseMap();
                map.put("complaintType", mType);
                map.put("content", mEtContent.getText().toString().trim());
                commit(Api.getInstance(2).postComplaintManagementDetailQuery(map));
                break;
            case R.id.tv_dfk_no:
            case R.id.tv_dfk_have:
                commit(Api.getInstance(2).getComplaintOperatprFeedBack(SmartApplication.getInstance().getUser_2().getVcode(), SPUtil.getString("acc"),
                        mId, view.getId() == R.id.tv_dfk_have ? "1" : "0", "", mDataVersion));
                break;
            default:
                break;
        }
    }

    private HashMap<String, String> baseMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
        map.put("account", SPUtil.getString("acc"));
        map.put("complaintId", mId);
        map.put("dataVersion", mDataVersion);
        return map;
    }

    /**
     * 提交后刷新列表和详情
     */
    @SuppressLint("CheckResult")
    private void commit(Observable<UpDataStatus> observable) {
        showDiaLog();
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upDataStatus -> {
                    dimisDiaLog();
                    if (upDataStatus.getCode() == 0) {
                        ToastUtils.showLongToast("提交成功!");
                        EventBus.getDefault().post(new ComplaintEventbus(true));
                        getData();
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
        if (resultCode == 1 && requestCode == 1 && data != null) {
            ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
            if (signMembers != null && signMembers.size() > 0) {
                HashMap<String, String> map = baseMap();
                map.put("processPersonId", signMembers.get(0).getId());
                commit(Api.getInstance(2).managerReassignment(map));
            } else {
                ToastUtils.showLongToast("人员选择有误!");
            }
        }
    }
}
