/*
 * Shows the detail of one reviewed internet comment and, for a person type of 1, lets the user
 * approve it or send it back. onCreate binds the views and runs initViews, which reads the intent
 * extras, sets which sections are visible, builds the horizontal image list and starts getData.
 * getData fills the comment, handler and process fields from the server response. The handle-type
 * dialog sets auditStatus. The commit button then sends auditStatus, with the opinion text,
 * through checkCommit and upData. A successful upload posts a refresh event and closes the screen.
 */
package com.dravevel.internetreview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.bean.InternetDetailDsp;
import com.dravevel.internetreview.bean.InternetRefresh;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/*
 * 已管理详情
 */
public class InternetDetailHaveActivity extends BaseFragmentActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.mRatingBar)
    BaseRatingBar mRatingBar;
    @BindView(R.id.ll_leve)
    LinearLayout llLeve;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_main_head)
    ImageView imgMainHead;
    @BindView(R.id.tv_detail_type)
    TextView tvDetailType;
    @BindView(R.id.tv_leve)
    TextView tvLeve;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.man_people)
    TextView manPeople;
    @BindView(R.id.man_duty)
    TextView manDuty;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_back_time)
    TextView tvBackTime;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.tv_hand_time)
    TextView tvHandTime;
    @BindView(R.id.tv_sheng_time)
    TextView tv_sheng_time;
    @BindView(R.id.tv_inter)
    TextView tvInter;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.interhave_rv)
    RecyclerView mImgRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.ll_back_have)
    LinearLayout ll_back_have;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_handle_type)
    TextView tv_handle_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_up)
    LinearLayout ll_up;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Read from the intent and defaulting to 1. It decides whether the approval controls are
     * shown, and it is sent to the detail request as a string, so 1 becomes "1".
     */
    private int personType = 1;
    /**
     * Starts as an empty string but is replaced by the intent extra, which is null when the intent
     * has no "commentId". It keys the detail request, the send-back page and the approval upload.
     */
    private String commentId = "";
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Filled only when the response has a non-empty phone, otherwise it keeps its earlier value.
     * It is the number handed to the phone dialog.
     */
    private String mPhone = "";
    /**
     * Empty until the handle-type dialog returns one of its two choices; checkCommit refuses to
     * upload while it is empty.
     */
    private String auditStatus = "";//审批状态 1同意;2退回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before anything else, so initViews, which runs last, finds
        // every @BindView field filled.
        setContentView(R.layout.activity_internet_detail_have);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initViews();
    }


    /**
     * Holds the same URLs as the adapter's data, in the same order, so an adapter position is also
     * a valid index into this list for the big-image page.
     */
    private ArrayList<String> mImgList = new ArrayList<>();

    private void initAdapter() {
        mImgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Created with no data; getData supplies the URLs later through setNewData.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, item, helper.getView(R.id.detail_img));
                helper.setVisible(R.id.detail_video_play, false);
                // The listener is attached on each bind. It reads the position at click time, so a
                // recycled holder opens the image it shows now and not the one it was first bound
                // to.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips the big-image page while no process images have been loaded.
                        if (mImgList.size() > 0) {
                            int postion = helper.getAdapterPosition();
                            CommonUtils.gotoBigimgPage(mContext, postion, mImgList);
                        }
                    }
                });
            }
        };
        mImgRv.setAdapter(mAdapter);
    }

    private void initViews() {
        personType = getIntent().getIntExtra("personType", 1);
        commentId = getIntent().getStringExtra("commentId");
        headerTitleTV.setText("详细信息");

        // Only person type 1 sees the send-back time row, the bottom bar and the commit button.
        // For any other type they stay hidden, and getData never shows the row again.
        if (personType == 1) {
            ll_back_have.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            ll_back_have.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }

        initAdapter();
        // Loading starts only after the adapter exists, because the success handler calls
        // setNewData on it.
        getData();
    }

    @OnClick({R.id.tv_phone, R.id.headerBackIV, R.id.tv_back, R.id.tv_commit, R.id.tv_handle_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_back:
                // Opens the send-back flow for this comment, using the same commentId that the
                // approval upload uses.
                CommonUtils.goToBackAc(this, commentId);
                break;
            case R.id.tv_phone:
                CommonUtils.getPhoneDialog(this, mPhone).show();
                break;
            case R.id.tv_handle_type://审批状态
                CommonUtils.getInternetHandleStyleDialog(this, 2, new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String content) {
                        // Maps the dialog's label to the code the server expects: "同意" gives "1"
                        // and "退回" gives "2". Any other label leaves auditStatus as it was but
                        // still shows the label.
                        if (content.equals("同意")) {
                            auditStatus = "1";
                        } else if (content.equals("退回")) {
                            auditStatus = "2";
                        }
                        tv_handle_type.setText(content);
                    }
                }).show();
                break;
            case R.id.tv_commit:
                checkCommit();
                break;
        }
    }


    private void checkCommit() {
        // Only the audit status is required. The opinion is trimmed and may be sent as an empty
        // string, and the reviewer's person id and vcode come from the current user.
        if (EmptyUtils.isNotEmpty(auditStatus)) {
            String auditExplain = etContent.getText().toString().trim();//管理意见
            HashMap<String, String> map = new HashMap<>();
            map.put("auditStatus", auditStatus);
            map.put("commentId", commentId);
            map.put("auditExplain", auditExplain);
            map.put("auditPersonId", SmartApplication.getInstance().getCurrentUser().getPersonId());
            map.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
            upData(map);
        } else {
            ToastUtils.showLongToast("请选择审批状态!");
        }
    }


    @SuppressLint("CheckResult")
    private void getData() {
        mStatusView.showLoading();

        // Runs the request on the io scheduler and delivers the result on the main thread so the
        // views can be updated. The disposable is passed to addDisposable as soon as the
        // subscription starts.
        Api.getInstance(2)
                .getInternetDetailHave(SmartApplication.getInstance().getCurrentUser().getVcode(), commentId, personType + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailDsp>>() {
                    @Override
                    public void accept(BaseResponse<InternetDetailDsp> bean) throws Exception {
                        // A code of 0 means success. Any other code, like a thrown error, shows
                        // the empty view, so a failed load never leaves the loading view on
                        // screen.
                        if (bean.getCode() == 0) {
                            mStatusView.showContent();

                            InternetDetailDsp data = bean.getData();
                            InternetDetailDsp.CommentDataBean commentData = data.getCommentData();
                            InternetDetailDsp.PersonDataBean personData = data.getPersonData();
                            InternetDetailDsp.ProcessDataBean processData = data.getProcessData();

                            // The send-back section is shown only when resetProcessStatus is
                            // exactly "1". When the field is empty, its visibility is left as the
                            // layout set it.
                            if (EmptyUtils.isNotEmpty(data.getResetProcessStatus())) {
                                if (data.getResetProcessStatus().equals("1")) {
                                    ll_back.setVisibility(View.VISIBLE);
                                } else {
                                    ll_back.setVisibility(View.GONE);
                                }
                            }

                            //评论信息

                            ImgUtils.showImageView(InternetDetailHaveActivity.this, R.mipmap.user_signin_list_image_head_default_80, bean.getData().getCommentData().getSourceImgUrl(), imgHead);
                            // Each text field falls back to a placeholder when the server value is
                            // empty: "未知" for the source, "游客" for the author and "暂无" for the
                            // rest.
                            tvDetailType.setText(EmptyUtils.isNotEmpty(bean.getData().getCommentData().getSource()) ? bean.getData().getCommentData().getSource() : "未知");

                            // When the score is empty the whole rating row is hidden. When it is
                            // present it drives both the stars and the text label.
                            if (EmptyUtils.isNotEmpty(commentData.getScore())) {
                                llLeve.setVisibility(View.VISIBLE);
                                // A score of "4" gives four stars and "4分"; "4.5" gives four and a
                                // half.
                                mRatingBar.setRating(Float.valueOf(commentData.getScore()));
                                tvLeve.setText(commentData.getScore() + "分");
                            } else {
                                llLeve.setVisibility(View.GONE);
                            }

                            tv_content.setText(EmptyUtils.isNotEmpty(commentData.getComment()) ? commentData.getComment() : "暂无");
                            tvPeople.setText(EmptyUtils.isNotEmpty(commentData.getAuther()) ? commentData.getAuther() : "游客");
                            tvTime.setText(EmptyUtils.isNotEmpty(commentData.getCommentDate()) ? commentData.getCommentDate() : "暂无");

                            //操作人信息

                            manPeople.setText(EmptyUtils.isNotEmpty(personData.getName()) ? personData.getName() : "暂无");
                            manDuty.setText(EmptyUtils.isNotEmpty(personData.getDutyName()) ? personData.getDutyName() : "暂无");
                            tvResult.setText(EmptyUtils.isNotEmpty(processData.getProcessResult()) ? processData.getProcessResult() : "暂无");

                            // For person type 1 the response can hide the send-back time row that
                            // initViews showed, which it does when resetSpendTime is empty. Other
                            // types never reach this branch, so the row stays hidden.
                            if (personType == 1) {
                                if (EmptyUtils.isNotEmpty(processData.getResetSpendTime())) {
                                    ll_back_have.setVisibility(View.VISIBLE);
                                    tvBackTime.setText(processData.getResetSpendTime());
                                } else {
                                    ll_back_have.setVisibility(View.GONE);
                                }
                            }

                            tvUpTime.setText(EmptyUtils.isNotEmpty(processData.getProcessTimeStr()) ? processData.getProcessTimeStr() : "暂无");
                            tvHandTime.setText(EmptyUtils.isNotEmpty(processData.getProcessSpendTime()) ? processData.getProcessSpendTime() : "暂无");

                            // The processing explanation row is shown only when there is text for
                            // it, instead of showing a placeholder.
                            if (EmptyUtils.isNotEmpty(processData.getProcessExplain())) {
                                ll_up.setVisibility(View.VISIBLE);
                                tvInter.setText(processData.getProcessExplain());
                            } else {
                                ll_up.setVisibility(View.GONE);
                            }

                            tv_sheng_time.setText(EmptyUtils.isNotEmpty(processData.getAuditSpendTime()) ? processData.getAuditSpendTime() : "暂无");

                            ImgUtils.showImageViewToCircle(InternetDetailHaveActivity.this, R.mipmap.user_signin_list_image_head_default_80, personData.getHeadImg(), imgMainHead);

                            //联系方式
                            if (EmptyUtils.isNotEmpty(personData.getPhone())) {
                                tvPhone.setVisibility(View.VISIBLE);
                                mPhone = personData.getPhone();
                                tvPhone.setText(personData.getPhone());
                            } else {
                                tvPhone.setVisibility(View.GONE);
                            }

                            //图片
                            if (EmptyUtils.isNotEmpty(processData.getProcessImgUrl()) && processData.getProcessImgUrl().size() > 0) {
                                ll_photo.setVisibility(View.VISIBLE);
                                mImgList.clear();
                                mImgList.addAll(processData.getProcessImgUrl());
                                mAdapter.setNewData(processData.getProcessImgUrl());
                            } else {
                                ll_photo.setVisibility(View.GONE);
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

    @SuppressLint("CheckResult")
    private void upData(HashMap<String, String> map) {
        // The progress dialog is dismissed on success, on a non-zero code and on an error, so it
        // never stays up after the request ends.
        showDiaLog();
        Api.getInstance(2)
                .postInternetDetailDsp(map)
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
                    public void accept(UpDataStatus status) throws Exception {
                        dimisDiaLog();
                        // On a code of 0, an InternetRefresh event with true and "wpgldsp" is
                        // posted before finish, so other screens can reload their lists. Any other
                        // code shows the server's message and keeps the screen open so the user
                        // can try again.
                        if (status.getCode() == 0) {
                            ToastUtils.showLongToast("审批成功!");
                            EventBus.getDefault().post(new InternetRefresh(true, "wpgldsp"));
                            finish();
                        } else {
                            ToastUtils.showLongToast(status.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dimisDiaLog();
                        // A network or parsing error shows a fixed failure message instead of the
                        // server's text, and the form stays filled in.
                        ToastUtils.showLongToast("审批失败!");
                    }
                });
    }
}
