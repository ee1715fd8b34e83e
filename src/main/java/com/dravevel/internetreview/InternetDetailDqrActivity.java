/*
 * Shows one internet review record, fetched by the id passed in the launching intent, and lets the
 * user either assign it to a chosen member or close it with an explanation. initViews reads
 * commentId, puts the screen in assign mode and calls getData, which fills the detail views or
 * shows the empty state. Picking a handling type in the dialog changes handType and which input
 * rows are visible. Picking a member goes out through goChooseMember with request code 1 and comes
 * back in onActivityResult, which stores mPersionId. The commit click runs checkCommit, which
 * builds the request map from handType, commentId and mPersionId and hands it to saveData.
 */
package com.dravevel.internetreview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.ChooseMemberActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.internetreview.bean.InternetDetail;
import com.dravevel.internetreview.bean.InternetRefresh;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class InternetDetailDqrActivity extends BaseFragmentActivity {
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_handle_type)
    TextView mTv_Handle;
    @BindView(R.id.tv_handle_tag)
    TextView mTvHandleTag;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_bottom)
    LinearLayout mllBottom;
    @BindView(R.id.ll_people)
    LinearLayout ll_people;
    @BindView(R.id.img_gai_head)
    ImageView img_head;
    @BindView(R.id.tv_people_type)
    TextView tv_people_type;
    @BindView(R.id.img_head)
    ImageView img_head_top;
    @BindView(R.id.tv_detail_type)
    TextView tv_detail_type;
    @BindView(R.id.mRatingBar)
    BaseRatingBar mRtb;
    @BindView(R.id.ll_leve)
    LinearLayout ll_leve;
    @BindView(R.id.tv_leve)
    TextView tv_leve;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cai_time)
    TextView tv_cai_time;
    @BindView(R.id.tv_wait_time)
    TextView tv_wait_time;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;
    /**
     * Id of the member picked in onActivityResult. It stays empty until a member is chosen, and
     * checkCommit refuses an assignment while it is empty. It is also passed to goChooseMember
     * each time the picker opens.
     */
    private String mPersionId = "";
    /**
     * Starts at 1 to match the assign mode that initViews sets up. Only the handling-type dialog
     * changes it afterwards.
     */
    private int handType = 1; // 1指派，2关闭
    /**
     * Read from the "commentId" intent extra in initViews and used for both the detail request and
     * the save map. If the extra is absent it is null and is sent as null.
     */
    private String commentId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_internet_detail_dqr);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("详细信息");
        commentId = getIntent().getStringExtra("commentId");
        // The loading state stays until getData's response arrives, when showContent or showEmpty
        // replaces it.
        mStatusView.showLoading();
        // These four settings mirror the "指派" branch of the handling dialog, so the first screen
        // agrees with the initial handType of 1.
        ll_people.setVisibility(View.VISIBLE);
        mllBottom.setVisibility(View.VISIBLE);
        mTvHandleTag.setText("指派说明");
        mTv_Handle.setText("指派");
        mEtContent.setHint(getString(R.string.hint_internet_content));
        getData();
    }

    @SuppressLint("CheckResult")
    private void getData() {
        Api.getInstance(2).getInternetDetail(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // A code of 0 counts as success. Any other code, or any error, shows
                            // the empty state instead. Errors include network failures and
                            // exceptions thrown inside this consumer, which RxJava routes to the
                            // error handler.
                            if (bean.getCode() == 0) {
                                mStatusView.showContent();
                                InternetDetail data = bean.getData();
                                ImgUtils.showImageView(this, R.mipmap.user_signin_list_image_head_default_80, bean.getData().getSourceImgUrl(), img_head_top);
                                tv_detail_type.setText(EmptyUtils.isNotEmpty(bean.getData().getSource()) ? bean.getData().getSource() : "未知");
                                // The rating row is shown only when a score string is present. For
                                // example, "4.5" sets the bar to 4.5 and the label to "4.5分". A
                                // non-numeric score makes Float.valueOf throw, and the error
                                // consumer then shows the empty state.
                                if (EmptyUtils.isNotEmpty(data.getScore())) {
                                    ll_leve.setVisibility(View.VISIBLE);
                                    mRtb.setRating(Float.valueOf(data.getScore()));
                                    tv_leve.setText(data.getScore() + "分");
                                } else {
                                    ll_leve.setVisibility(View.GONE);
                                }
                                // Each text field falls back to a placeholder when empty: "暂无" for
                                // a missing comment or time, and "游客" for a missing author. This
                                // matches the "未知" used for a missing source above.
                                tv_content.setText(EmptyUtils.isNotEmpty(data.getComment()) ? data.getComment() : "暂无");
                                tv_people.setText(EmptyUtils.isNotEmpty(data.getAuther()) ? data.getAuther() : "游客");
                                tv_time.setText(EmptyUtils.isNotEmpty(data.getCommentDate()) ? data.getCommentDate() : "暂无");
                                tv_cai_time.setText(EmptyUtils.isNotEmpty(data.getAddTime()) ? data.getAddTime() : "暂无");
                                tv_wait_time.setText(EmptyUtils.isNotEmpty(data.getConfirmTimes()) ? data.getConfirmTimes() : "暂无");
                            } else {
                                mStatusView.showEmpty();
                            }

                        }
                        , throwable -> mStatusView.showEmpty());

    }

    @OnClick({R.id.headerBackIV, R.id.tv_commit, R.id.tv_handle_type, R.id.tv_people_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_commit:
                checkCommit();
                break;
            case R.id.tv_handle_type:
                // The dialog returns the chosen label as a string. Only the exact labels "指派" and
                // "关闭" change handType and the rows, but any label still becomes the text of
                // mTv_Handle below.
                CommonUtils.getInternetHandleStyleDialog(this, 0,
                        new CommonUtils.OnComplaintQueryListener() {
                            @Override
                            public void query(String content) {
                                if (content.equals("指派")) {
                                    handType = 1;
                                    ll_people.setVisibility(View.VISIBLE);
                                    mllBottom.setVisibility(View.VISIBLE);
                                    mTvHandleTag.setText("指派说明");
                                    mEtContent.setHint(getString(R.string.hint_internet_content));
                                } else if (content.equals("关闭")) {
                                    handType = 2;
                                    // Closing needs no processor, so the member row is hidden.
                                    // mPersionId keeps any earlier choice, and the close branch of
                                    // checkCommit ignores it.
                                    ll_people.setVisibility(View.GONE);
                                    mllBottom.setVisibility(View.VISIBLE);
                                    mTvHandleTag.setText("关闭说明");
                                    mEtContent.setHint(getString(R.string.hint_internet_close));

                                }
                                mTv_Handle.setText(content);
                            }
                        }).show();
                break;
            case R.id.tv_people_type:
                // Request code 1 must match the check in onActivityResult, or the chosen member is
                // never read back.
                CommonUtils.goChooseMember(this, "2", mPersionId, 1);
                break;
        }
    }

    private void checkCommit() {
        HashMap<String, String> map = new HashMap<>();
        // handType is sent as its decimal string, "1" or "2".
        map.put("type", handType + "");
        map.put("commentId", commentId);
        // vcode and the person ids below all come from the signed-in user held by
        // SmartApplication.
        map.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
        if (handType == 1) {
            //1指派，2关闭
            String content = mEtContent.getText().toString().trim();
            // An assignment needs a chosen member. The explanation text may be empty and is sent
            // as typed. The else-if repeats the same test in reverse, so exactly one of the two
            // branches runs.
            if (EmptyUtils.isNotEmpty(mPersionId)) {
                map.put("assignExplain", content);
                map.put("assignPersonId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                map.put("processPersonId", mPersionId);
                saveData(map);
            } else if (EmptyUtils.isEmpty(mPersionId)) {
                ToastUtils.showLongToast(getString(R.string.to_people_no));
            }
        } else if (handType == 2) {
            String content = mEtContent.getText().toString().trim();
            // A close is recorded with the current user as both assigner and processor, so no
            // member choice is needed.
            map.put("closedExplain", content);
            map.put("assignPersonId", SmartApplication.getInstance().getCurrentUser().getPersonId());
            map.put("processPersonId", SmartApplication.getInstance().getCurrentUser().getPersonId());
            saveData(map);
        } else {
            ToastUtils.showLongToast(getString(R.string.to_internet_no));
        }

    }

    @SuppressLint("CheckResult")
    private void saveData(HashMap<String, String> map) {
        // The progress dialog is dismissed first on both the success path and the error path.
        showDiaLog();
        Api.getInstance(2).postInternetDetailSave(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upDataStatus -> {
                    dimisDiaLog();
                            if (upDataStatus.getCode() == 0) {
                                ToastUtils.showLongToast("提交成功!");
                                // On success, an InternetRefresh carrying true and a tag string is
                                // posted on the default EventBus, and then the screen finishes. On
                                // a non-zero code the server's message is shown and the screen
                                // stays open for another try.
                                EventBus.getDefault().post(new InternetRefresh(true, "wpgldzp"));
                                finish();
                            } else {
                                ToastUtils.showLongToast(upDataStatus.getMessage());
                            }
                        }
                        , throwable -> {
                            dimisDiaLog();
                            ToastUtils.showLongToast("提交失败!");
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the member picker launched with request code 1 that return
        // RESULT_CHOSEN are handled; all other results are ignored.
        if (resultCode == ChooseMemberActivity.RESULT_CHOSEN && requestCode == 1) {   //码相同
            if (data != null) {
                ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
                // Only the first chosen member is used. Its label is the department and name
                // separated by two spaces, and its id becomes the string stored in mPersionId. An
                // empty list keeps any earlier choice.
                if (signMembers.size() > 0) {
                    SignMember signMember = signMembers.get(0);
                    tv_people_type.setText(signMember.getDepartment() + "  " + signMember.getName());
                    mPersionId = "" + signMember.getId();
                    ImgUtils.showImageViewToCircle(this, R.mipmap.gld_head_xuanz, signMember.getHeadImg(), img_head);
                } else {
                    ToastUtils.showLongToast("人员选择有误!");
                }

            }
        }
    }
}
