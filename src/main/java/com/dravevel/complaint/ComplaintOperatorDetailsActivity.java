/*
 * Shows a complaint to a staff member and submits the handling result, which is text plus optional
 * pictures. show records the process count and reveals the result input only in the processing
 * status. A tap on commit runs checkCommit, which checks the text, uploads any pictures first, and
 * then calls process with the returned image value. process picks the first-time or repeat
 * endpoint from the stored count, onCommitted closes the screen, and other clicks go to the base
 * class.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.http.Api;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 投诉详情(工作人员): 提交处理结果(文字和图片), 服务反馈
 */
public class ComplaintOperatorDetailsActivity extends BaseComplaintDetailsActivity {
    @BindView(R.id.tv_phone_call)
    TextView tv_phone_call;
    @BindView(R.id.remaks_imgselectedview)
    ImageSelectionView remaksImgselectedview;
    @BindView(R.id.ll_clz_num)
    LinearLayout ll_clz_num;
    @BindView(R.id.tv_clz_num)
    TextView tv_clz_num;

    /**
     * Only image-picker results that carry this request code are fed into the selection view in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Number of earlier handlings, read in show; process uses it to choose the endpoint.
     */
    private int mProcessCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base onCreate runs against this layout.
        setContentView(R.layout.activity_complaint_operator_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void show(JSONObject data) {
        mProcessCount = data.getIntValue("processCount");
        // An empty type name shows a not-confirmed placeholder.
        tv_clz_type.setText(EmptyUtils.isNotEmpty(data.getString("complaintTypeName")) ? data.getString("complaintTypeName") : "未确认");
        ll_clz_num.setVisibility(mProcessCount > 0 ? View.VISIBLE : View.GONE);
        tv_clz_num.setText(mProcessCount + "次");
        //处理中可提交处理结果, 待反馈可反馈
        remaksImgselectedview.setVisibility(STATUS_PROCESSING.equals(mStatus) ? View.VISIBLE : View.GONE);
        showBottom(STATUS_PROCESSING);
    }

    @OnClick({R.id.headerBackIV, R.id.compalint_detail_rv, R.id.ll_phone, R.id.tv_phone_call, R.id.tv_commit, R.id.tv_dfk_no, R.id.tv_dfk_have})
    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            checkCommit();
        } else {
            super.onViewClicked(view);
        }
    }

    /**
     * 处理结果: 文字必填, 有图片时先上传
     */
    private void checkCommit() {
        final String content = remaksImgselectedview.getContent();
        List<String> imgList = remaksImgselectedview.getImageList();
        // An empty text stops before the loading dialog is shown, so there is nothing to dismiss.
        if (EmptyUtils.isEmpty(content)) {
            ToastUtils.showLongToast(getString(R.string.complaint_operator_nocontent));
            return;
        }
        showDiaLog();
        // With pictures, the upload callback continues the submit. Without pictures, process runs
        // at once with an empty image value.
        if (imgList.size() > 0) {
            FileUpload.uploadFile(this, imgList, new FileUpload.UploadFileBack() {
                @Override
                public void result(String value) {
                    // "-1" from the upload means failure: the dialog is dismissed and nothing is
                    // submitted. Any other value is passed on as the image value.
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
        String vcode = SmartApplication.getInstance().getCurrentUser().getVcode();
        String account = SPUtil.getString("acc");
        // A count of 0 sends the first-handling request; any positive count sends the repeat
        // request with the same arguments.
        if (mProcessCount > 0) {
            commit(Api.getInstance(2).postComplaintOperatprDetailDoubQuery(vcode, account, mId, content, imgUrl, "", mDataVersion));
        } else {
            commit(Api.getInstance(2).postComplaintOperatprDetailQuery(vcode, account, mId, content, imgUrl, "", mDataVersion));
        }
    }

    @Override
    protected void onCommitted() {
        // Overrides the base hook so this screen finishes after a commit.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Replaces the view's image list with the paths Matisse returns from the picker.
            remaksImgselectedview.setImglist(Matisse.obtainPathResult(data));
        }
    }
}
