/*
 * Shows the details of one online review item, chosen by the "commentId" extra, and lets the
 * viewer act on it. The "pageType" extra decides which of two detail requests fills the screen.
 * The "personType" extra changes labels, which result fields appear, and what the bottom button
 * does. Loads store the phone, urge message and assigned person id in fields, and the click
 * handlers later read them. Each successful submission posts an InternetRefresh event on EventBus
 * and closes the screen.
 */
package com.dravevel.internetreview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.FileUpload;
import com.dravevel.internetreview.bean.InternetDetailBackDo;
import com.dravevel.internetreview.bean.InternetDetailIng;
import com.dravevel.internetreview.bean.InternetRefresh;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 详细信息
 */

public class InternetDetailingActivity extends BaseFragmentActivity {
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;

    @BindView(R.id.mRatingBar)
    BaseRatingBar mRtb;
    @BindView(R.id.img_main_head)
    ImageView img_main_head;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_leve)
    TextView tv_leve;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.img_head)
    ImageView img_head_top;
    @BindView(R.id.tv_detail_type)
    TextView tv_detail_type;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_zhi_time)
    TextView tv_zhi_time;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_handle_result)
    TextView tv_handle_result;
    @BindView(R.id.remaks_imgselectedview)
    ImageSelectionView remaksImgselectedview;
    @BindView(R.id.man_people)
    TextView man_people;
    @BindView(R.id.man_duty)
    TextView man_duty;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.ll_leve)
    LinearLayout ll_leve;
    @BindView(R.id.tv_handle_type)
    TextView mTvHandleType;
    @BindView(R.id.tv_have_time)
    TextView tv_have_time;
    @BindView(R.id.tv_time_tag)
    TextView tv_time_tag;
    /**
     * Read from the "pageType" extra with a default of 1; 1 loads through getData, and any other
     * value loads through getBackData.
     */
    private int pageType = 1;
    /**
     * Read from the "personType" extra with a default of 1. The tv_commit handler acts only for 1
     * and 2, so any other value makes that button do nothing.
     */
    private int personType = 1;
    /**
     * Set only when a load returns a non-empty phone, and passed to the phone dialog when tv_phone
     * is tapped.
     */
    private String mPhone = "";
    private String mUrgeMsg = "";
    /**
     * Replaced in initViews by the "commentId" extra, which getStringExtra returns as null when
     * the extra is absent. It is sent with every request and submission.
     */
    private String commentId = "";
    /**
     * Empty until the handle-result dialog maps a choice to "2" or "3"; checkCommit will not
     * submit while it is empty.
     */
    private String processStatus = "";
    private String processImgUrl = "";
    /**
     * Stays "" until a load succeeds, so tapping tv_commit before that never matches the current
     * user's id.
     */
    private String persionResultId = "";
    /**
     * Only activity results carrying this request code and RESULT_OK update the image selector.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Sets the layout, then lets initViews read the extras and start exactly one detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_internet_detail_ing);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Picks the request and the duration label from the two extras. For example, personType 2 with
     * pageType 3 calls getBackData and shows "待重处时长", while personType 1 with pageType 1 calls
     * getData and shows "已指派时长".
     */
    private void initViews() {
        commentId = getIntent().getStringExtra("commentId");
        headerTitleTV.setText("详细信息");
        pageType = getIntent().getIntExtra("pageType", 1);
        //  1 是工作人员  2 是值班人员
        personType = getIntent().getIntExtra("personType", 1);
        // Duty staff always get the bottom bar with the report text. Staff get it only after a
        // load shows that the assigned person is the current user.
        if (personType == 2) {
            tv_commit.setText("上报");
            ll_bottom.setVisibility(View.VISIBLE);
            if (pageType == 1) {
                getData();
                mTvHandleType.setText("待处理时长");
            } else {
                getBackData();
                mTvHandleType.setText("待重处时长");
            }
        } else {
            if (pageType == 1) {
            getData();
            mTvHandleType.setText("已指派时长");
        } else {
            getBackData();
            mTvHandleType.setText("已退回时长");
        }
        }


    }

    /**
     * Requests the returned-item details with the user's vcode, the commentId and personType as a
     * string. Network work runs on the IO scheduler and the handlers run on the main thread, so
     * they may touch views. A non-zero code or any error leaves the status view showing its empty
     * state.
     */
    @SuppressLint("CheckResult")
    private void getBackData() {
        mStatusView.showLoading();
        Api.getInstance(2).getInternetDetailBack(SmartApplication.getInstance().getCurrentUser().getVcode(), commentId, personType + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to the base activity through addDisposable
                        // instead of keeping the value that subscribe returns.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailBackDo>>() {
                    @Override
                    public void accept(BaseResponse<InternetDetailBackDo> bean) throws Exception {
                        // Only code 0 counts as success. Every other code shows the empty state,
                        // and the data object is not read.
                        if (bean.getCode() == 0) {
                            mStatusView.showContent();
                            InternetDetailBackDo data = bean.getData();
                            InternetDetailBackDo.CommentDataBean commentData = bean.getData().getCommentData();
                            InternetDetailBackDo.PersonDataBean personData = bean.getData().getPersonData();
                            // Duty staff see the audit result in tv_zhi_time with ll_result
                            // hidden. Everyone else sees it inside ll_result. An empty result
                            // shows "暂无".
                            if (personType == 2) {
                                ll_result.setVisibility(View.GONE);
                                tv_zhi_time.setVisibility(View.VISIBLE);
                                tv_zhi_time.setText(EmptyUtils.isNotEmpty(data.getAuditResult()) ? data.getAuditResult() : "暂无");

                            } else {
                                ll_result.setVisibility(View.VISIBLE);
                                tv_result.setText(EmptyUtils.isNotEmpty(data.getAuditResult()) ? data.getAuditResult() : "暂无");
                                tv_zhi_time.setVisibility(View.GONE);
                            }
                            // Only a reset status of exactly 1 shows the return block; every other
                            // value hides it.
                            if (data.getResetProcessStatus() == 1) {
                                ll_back.setVisibility(View.VISIBLE);
                            } else {
                                ll_back.setVisibility(View.GONE);
                            }

                            ImgUtils.showImageView(InternetDetailingActivity.this, R.mipmap.user_signin_list_image_head_default_80, bean.getData().getCommentData().getSourceImgUrl(), img_head_top);
                            tv_detail_type.setText(EmptyUtils.isNotEmpty(bean.getData().getCommentData().getSource()) ? bean.getData().getCommentData().getSource() : "未知");
                            // The score may have a decimal part: "4.5" gives four and a half
                            // stars and "4.5分".
                            if (EmptyUtils.isNotEmpty(commentData.getScore())) {
                                ll_leve.setVisibility(View.VISIBLE);
                                // A score that Float.valueOf cannot parse throws here. Under
                                // RxJava 2 the error consumer then runs and shows the empty state,
                                // not a partly filled screen.
                                mRtb.setRating(Float.valueOf(commentData.getScore()));
                                tv_leve.setText(commentData.getScore() + "分");
                            } else {
                                ll_leve.setVisibility(View.GONE);
                            }
                            tv_content.setText(EmptyUtils.isNotEmpty(commentData.getComment()) ? commentData.getComment() : "暂无");

                            // The assignment explanation is never shown for a returned item,
                            // unlike in getData.
                            ll_explain.setVisibility(View.GONE);
                            tv_people.setText(EmptyUtils.isNotEmpty(commentData.getAuther()) ? commentData.getAuther() : "游客");

                            tv_time.setText(EmptyUtils.isNotEmpty(commentData.getCommentDate()) ? commentData.getCommentDate() : "暂无");

                            // mUrgeMsg keeps its previous value, "" by default, when the server
                            // sends no urge message. It pre-fills the urge dialog opened from
                            // tv_commit.
                            if (EmptyUtils.isNotEmpty(data.getUrgeMsg())) {
                                mUrgeMsg = data.getUrgeMsg();
                            }
                            man_people.setText(EmptyUtils.isNotEmpty(personData.getName()) ? personData.getName() : "暂无");
                            man_duty.setText(EmptyUtils.isNotEmpty(personData.getDutyName()) ? personData.getDutyName() : "暂无");

                            tv_have_time.setText(EmptyUtils.isNotEmpty(data.getResetSpendTime()) ? data.getResetSpendTime() : "暂无");

                            // The assigned person's avatar is drawn as a circle, with the same
                            // default head drawable the source icon uses.
                            ImgUtils.showImageViewToCircle(InternetDetailingActivity.this, R.mipmap.user_signin_list_image_head_default_80, personData.getHeadImg(), img_main_head);

                            if (EmptyUtils.isNotEmpty(personData.getPhone())) {
                                tv_phone.setVisibility(View.VISIBLE);
                                mPhone = personData.getPhone();
                                tv_phone.setText(personData.getPhone());
                            } else {
                                tv_phone.setVisibility(View.GONE);
                            }
                            // The person id is kept as a string so tv_commit can compare it with
                            // the logged-in user's id.
                            persionResultId = personData.getPersonId() + "";
                            // Turns a staff view into a report view when the assigned person is
                            // the current user. For example, a person id of 17 becomes "17", which
                            // equals a current id of "17". In that case ll_result is hidden even
                            // if the branch above showed it.
                            if (personType == 1 && (personData.getPersonId() + "").equals(SmartApplication.getInstance().getCurrentUser().getPersonId())) {
                                ll_result.setVisibility(View.GONE);
                                tv_commit.setText("上报");
                                ll_bottom.setVisibility(View.VISIBLE);
                                mTvHandleType.setText("待处理时长");
                            }
                        } else {
                            mStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures also fall back to the empty state, with no
                        // toast.
                        mStatusView.showEmpty();
                    }
                });
    }

    /**
     * Loads the in-progress details. It mirrors getBackData but uses InternetDetailIng. It also
     * shows the assignment explanation and the process result, and it picks the elapsed time by
     * role.
     */
    @SuppressLint("CheckResult")
    private void getData() {

        mStatusView.showLoading();
        Api.getInstance(2).getInternetDetailIng(SmartApplication.getInstance().getCurrentUser().getVcode(), commentId, personType + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailIng>>() {
                    @Override
                    public void accept(BaseResponse<InternetDetailIng> bean) throws Exception {
                        // As in getBackData, any code other than 0 shows the empty view.
                        if (bean.getCode() == 0) {
                            mStatusView.showContent();
                            InternetDetailIng data = bean.getData();
                            InternetDetailIng.CommentDataBean commentData = bean.getData().getCommentData();
                            InternetDetailIng.PersonDataBean personData = bean.getData().getPersonData();

                            ImgUtils.showImageView(InternetDetailingActivity.this, R.mipmap.user_signin_list_image_head_default_80, bean.getData().getCommentData().getSourceImgUrl(), img_head_top);
                            tv_detail_type.setText(EmptyUtils.isNotEmpty(bean.getData().getCommentData().getSource()) ? bean.getData().getCommentData().getSource() : "未知");
                            if (EmptyUtils.isNotEmpty(commentData.getScore())) {
                                ll_leve.setVisibility(View.VISIBLE);
                                mRtb.setRating(Float.valueOf(commentData.getScore()));
                                tv_leve.setText(commentData.getScore() + "分");
                            } else {
                                ll_leve.setVisibility(View.GONE);
                            }
                            tv_content.setText(EmptyUtils.isNotEmpty(commentData.getComment()) ? commentData.getComment() : "暂无");

                            // Filled on this path only; getBackData hides ll_explain.
                            mTvExplain.setText(EmptyUtils.isNotEmpty(data.getAssignExplain()) ? data.getAssignExplain() : "暂无");
                            tv_people.setText(EmptyUtils.isNotEmpty(commentData.getAuther()) ? commentData.getAuther() : "游客");

                            tv_time.setText(EmptyUtils.isNotEmpty(commentData.getCommentDate()) ? commentData.getCommentDate() : "暂无");
                            // An absent urge message keeps the earlier value, so the urge dialog
                            // still opens with it.
                            if (EmptyUtils.isNotEmpty(data.getUrgeMsg())) {
                                mUrgeMsg = data.getUrgeMsg();
                            }
                            man_people.setText(EmptyUtils.isNotEmpty(personData.getName()) ? personData.getName() : "暂无");
                            man_duty.setText(EmptyUtils.isNotEmpty(personData.getDutyName()) ? personData.getDutyName() : "暂无");

                            // Duty staff see the process result in tv_zhi_time and the processing
                            // time. Everyone else sees the result in tv_result and the time since
                            // assignment.
                            if (personType == 2) {
                                ll_result.setVisibility(View.GONE);
                                tv_zhi_time.setVisibility(View.VISIBLE);
                                tv_zhi_time.setText(EmptyUtils.isNotEmpty(data.getProcessResult()) ? data.getProcessResult() : "暂无");
                                tv_have_time.setText(EmptyUtils.isNotEmpty(data.getProcessSpendTime()) ? data.getProcessSpendTime() : "暂无");
                            } else {
                                // ll_result's visibility is not changed here, so it keeps whatever
                                // state it already had.
                                tv_result.setText(EmptyUtils.isNotEmpty(data.getProcessResult()) ? data.getProcessResult() : "暂无");
                                tv_zhi_time.setVisibility(View.GONE);
                                tv_have_time.setText(EmptyUtils.isNotEmpty(data.getAssignSpendTime()) ? data.getAssignSpendTime() : "暂无");
                            }
                            ImgUtils.showImageViewToCircle(InternetDetailingActivity.this, R.mipmap.user_signin_list_image_head_default_80, personData.getHeadImg(), img_main_head);
                            if (EmptyUtils.isNotEmpty(personData.getPhone())) {
                                tv_phone.setVisibility(View.VISIBLE);
                                mPhone = personData.getPhone();
                                tv_phone.setText(personData.getPhone());
                            } else {
                                tv_phone.setVisibility(View.GONE);
                            }

                            persionResultId = personData.getPersonId() + "";
                            // Same self-assignment check as in getBackData. It switches tv_commit
                            // to report mode, which onViewClicked routes to checkCommit.
                            if (personType == 1 && (personData.getPersonId() + "").equals(SmartApplication.getInstance().getCurrentUser().getPersonId())) {
                                ll_result.setVisibility(View.GONE);
                                tv_commit.setText("上报");
                                ll_bottom.setVisibility(View.VISIBLE);
                                mTvHandleType.setText("待处理时长");
                            }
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


    /**
     * Sends the processing result that checkCommit built. Both callbacks close the loading dialog
     * that checkCommit opened. On success it posts a refresh event and closes. On a server error
     * it shows the server's message and stays open so the user can retry.
     */
    @SuppressLint("CheckResult")
    private void upResultData(HashMap<String, String> map) {

        Api.getInstance(2).postInternetSaveResult(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus upDataStatus) throws Exception {
                        dimisDiaLog();
                        if (upDataStatus.getCode() == 0) {
                            ToastUtils.showLongToast("提交成功!");
                            // This tag differs from the one upData posts, so listeners can tell a
                            // result submission from an urge.
                            EventBus.getDefault().post(new InternetRefresh(true, "wpgldzp"));
                            finish();
                         
                        } else {
                            ToastUtils.showLongToast(upDataStatus.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dimisDiaLog();
                        // Transport or parsing failures show a fixed failure toast and keep the
                        // entered data on screen.
                        ToastUtils.showLongToast("提交失败!");
                    }
                });
    }

    /**
     * Handles the header back arrow and the four action views bound in the layout.
     */
    @OnClick({R.id.headerBackIV, R.id.tv_commit, R.id.tv_back, R.id.tv_handle_result, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;

            case R.id.tv_commit:
                // 工作人员处理自己的任务时直接提交处理结果,否则弹出催办窗口
                if (personType == 1) {
                    // Compares the id stored by the last load with the current user's id. A match
                    // submits a processing result; otherwise the urge dialog opens.
                    if (persionResultId.equals(SmartApplication.getInstance().getCurrentUser().getPersonId())) {
                        checkCommit();
                    } else {
                        // Opens the urge dialog pre-filled with mUrgeMsg. Its confirm sends the
                        // typed text with the commentId and vcode through upData.
                        CommonUtils.getComplaintDialog(this, 3, mUrgeMsg, new CommonUtils.OnComplaintQueryListener() {
                            @Override
                            public void query(String content) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("urgeMsg", content);
                                map.put("commentId", commentId);
                                map.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
                                upData(map);
                            }
                        }).show();
                    }
                }else if(personType ==2){
                    checkCommit();
                }



                break;
            case R.id.tv_back:
                // Passes only the commentId to the return flow that CommonUtils starts.
                CommonUtils.goToBackAc(this, commentId);
                break;
            case R.id.tv_handle_result:
                // The chosen text decides the status code: "已处理" gives "2" and "不能解决" gives "3".
                // Any other text is still shown on the button but leaves processStatus as it was.
                CommonUtils.getInternetHandleStyleDialog(this, 1, new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String content) {
                        if (content.equals("已处理")) {
                            processStatus = "2";
                        } else if (content.equals("不能解决")) {
                            processStatus = "3";
                        }
                        tv_handle_result.setText(content);
                    }
                }).show();
                break;
            case R.id.tv_phone:
                // tv_phone is visible only when a phone was loaded, so mPhone is normally
                // non-empty here.
                CommonUtils.getPhoneDialog(this, mPhone).show();
                break;
            default:
                break;
        }
    }


    /**
     * Checks that a handling result was picked, then builds the submission from the remark text
     * and the selected images. With images, it uploads them first and adds the returned value as
     * processImgUrl. Without images, the map goes straight to upResultData and has no
     * processImgUrl key.
     */
    private void checkCommit() {
        String content = remaksImgselectedview.getContent();
        List<String> imgList = remaksImgselectedview.getImageList();
        HashMap<String, String> map = new HashMap<>();
        if (EmptyUtils.isNotEmpty(processStatus)) {
            // The loading dialog opens before any async step. It is closed by upResultData's
            // callbacks or by the upload failure branch.
            showDiaLog();
            map.put("processStatus", processStatus);
            map.put("processExplain", content);
            map.put("commentId", commentId);
            map.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
            if (imgList.size() > 0) {
                // 传输图片
                FileUpload.uploadFile(this, imgList, new FileUpload.UploadFileBack() {
                    @Override
                    public void result(String value) {
                        // An upload callback value of "-1" means failure. The result is then not
                        // submitted, the loading dialog is cancelled and a no-image toast appears.
                        if (!"-1".equals(value)) {
                            map.put("processImgUrl", value);
                            upResultData(map);
                            LogUtils.e("请求得到的图片地址-->" + value);
                        } else {
                            cancelDialogForLoading();
                            ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                        }
                    }

                    @Override
                    public void resultList(List<String> value) {

                    }
                });
            } else {
                upResultData(map);
            }
        } else if (EmptyUtils.isEmpty(processStatus)) {
            ToastUtils.showLongToast("请选择处理结果!");
        }
    }
    /**
     * Sends the urge message and shows its own loading dialog, because the dialog path skips
     * checkCommit. Success posts a refresh event and closes the screen. A server error shows the
     * server's message.
     */
    @SuppressLint("CheckResult")
    private void upData(HashMap<String, String> map) {
        showDiaLog();
        Api.getInstance(2).postInternetDetailPolice(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus upDataStatus) throws Exception {
                        dimisDiaLog();
                        if (upDataStatus.getCode() == 0) {
                            ToastUtils.showLongToast("催办成功!");
                            // Uses a different tag from the result submission's tag in
                            // upResultData.
                            EventBus.getDefault().post(new InternetRefresh(true, "wpglzxz"));
                            finish();
                        } else {
                            ToastUtils.showLongToast(upDataStatus.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dimisDiaLog();
                        ToastUtils.showLongToast("催办失败!");
                    }
                });
    }

    /**
     * Replaces the selector's images with the file paths that Matisse returns, and only for
     * request code 23 with RESULT_OK. Cancelled picks leave the current images unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            remaksImgselectedview.setImglist(Matisse.obtainPathResult(data));
        }
    }
}
