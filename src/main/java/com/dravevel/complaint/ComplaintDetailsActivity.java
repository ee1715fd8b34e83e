/*
 * Shows a complaint to a manager and sends the manager's two actions: confirming the complaint
 * type with an optional remark, and reassigning the handler. show receives the detail JSON, fills
 * the views, and keeps the current type code, handler id and handler phone in fields. The type
 * dialog and the member chooser then update those fields or send a request. Both requests start
 * from baseMap, which adds the inherited complaint id and data version, and go through the
 * inherited commit. Clicks this class does not handle fall through to the base class's
 * onViewClicked.
 */
package com.dravevel.complaint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.ChooseMemberActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 投诉详情(管理员): 确认投诉类型, 改派处理人员
 */
public class ComplaintDetailsActivity extends BaseComplaintDetailsActivity {
    //选人页类型: 空为全部景区人员
    public static final String CHOOSE_TYPE = "";

    @BindView(R.id.tv_complaint_type)
    TextView mTvComplatiType;
    @BindView(R.id.tv_persopn)
    TextView mTvComplatiPerson;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_et_content)
    LinearLayout ll_et_content;
    @BindView(R.id.ll_zhipersion)
    LinearLayout ll_zhipersion;
    @BindView(R.id.tv_gai)
    TextView mTvGai;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_clz_type)
    LinearLayout ll_clz_type;
    @BindView(R.id.tv_phone_head)
    TextView mTvProcessPhone;
    @BindView(R.id.img_gai_head)
    ImageView img_gai_head;
    @BindView(R.id.tv_num_result)
    TextView tv_num_result;
    @BindView(R.id.ll_num_result)
    LinearLayout ll_num_result;

    /**
     * Type code sent on commit; an empty value means no type has been chosen yet and blocks the
     * commit.
     */
    private String mType = "";
    private String mProcessPhone = "";
    private String mProcessId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views are already in place when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_complaint_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void show(JSONObject data) {
        mType = EmptyUtils.BackNotNullStr(data.getString("complaintType"));
        mProcessPhone = EmptyUtils.BackNotNullStr(data.getString("processorPhone"));
        mProcessId = EmptyUtils.BackNotNullStr(data.getString("processorId"));
        // Without a type name the field shows the same prompt string that commit shows as a toast
        // when no type is chosen.
        mTvComplatiType.setText(EmptyUtils.isNotEmpty(data.getString("complaintTypeName")) ? data.getString("complaintTypeName") : getString(R.string.complaint_type_choose));
        tv_clz_type.setText(EmptyUtils.BackNotNullStr(data.getString("processingStatusName")));
        //处理人员
        String processor = EmptyUtils.BackNotNullStr(data.getString("processorName"));
        mTvComplatiPerson.setText(EmptyUtils.isNotEmpty(processor) ? processor : "请选择处理人员");
        mTvProcessPhone.setText(mProcessPhone);
        ImgUtils.showImageViewToCircle(this, R.mipmap.gld_head_xuanz, data.getString("processorHead"), img_gai_head);
        // A count above zero shows the count row, e.g. 2 gives "2次"; zero hides the row.
        int num = data.getIntValue("processCount");
        ll_num_result.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tv_num_result.setText(num + "次");

        //按状态显示操作: 待确认可确认类型, 待确认和处理中可改派, 待反馈可反馈
        boolean confirm = STATUS_CONFIRM.equals(mStatus);
        // In the confirm status the remark box takes the place of the status row. The reassign row
        // also stays visible in the processing status, and every other status hides both input
        // rows.
        ll_et_content.setVisibility(confirm ? View.VISIBLE : View.GONE);
        ll_clz_type.setVisibility(confirm ? View.GONE : View.VISIBLE);
        ll_zhipersion.setVisibility(confirm || STATUS_PROCESSING.equals(mStatus) ? View.VISIBLE : View.GONE);
        showBottom(STATUS_CONFIRM);
    }

    @OnClick({R.id.headerBackIV, R.id.compalint_detail_rv, R.id.tv_complaint_type, R.id.ll_phone, R.id.tv_phone_head,
            R.id.ll_zhipersion, R.id.tv_commit, R.id.tv_dfk_no, R.id.tv_dfk_have})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complaint_type:
                // The type can only be changed while the complaint is in the confirm status; taps
                // in other statuses do nothing.
                if (STATUS_CONFIRM.equals(mStatus)) {
                    final String[] types = getResources().getStringArray(R.array.complaint_types);
                    new AlertDialog.Builder(this).setItems(types, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Type codes are 1-based positions in the complaint_types array, so
                            // picking the third entry (which = 2) stores "3". Picking a type only
                            // updates the field; nothing is sent until commit.
                            mType = (which + 1) + "";
                            mTvComplatiType.setText(types[which]);
                        }
                    }).show();
                }
                break;
            case R.id.tv_phone_head:
                // The dialog opens only when the detail carried a phone number.
                if (EmptyUtils.isNotEmpty(mProcessPhone)) {
                    CommonUtils.getPhoneDialog(this, mProcessPhone).show();
                }
                break;
            case R.id.ll_zhipersion:
                // Request code 1 here is the value onActivityResult checks before reassigning.
                CommonUtils.goChooseMember(this, CHOOSE_TYPE, mProcessId, 1);
                break;
            case R.id.tv_commit:
                // Stops with the prompt when no type is known. The remark may be empty and is
                // trimmed before it is sent.
                if (EmptyUtils.isEmpty(mType)) {
                    ToastUtils.showLongToast(getString(R.string.complaint_type_choose));
                    break;
                }
                HashMap<String, String> map = baseMap();
                map.put("complaintType", mType);
                map.put("content", mEtContent.getText().toString().trim());
                commit(Api.getInstance(2).postComplaintManagementDetailQuery(map));
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    /**
     * Fields shared by both requests: the user's vcode, the saved account, and the inherited
     * complaint id and data version.
     */
    private HashMap<String, String> baseMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", SmartApplication.getInstance().getCurrentUser().getVcode());
        map.put("account", SPUtil.getString("acc"));
        map.put("complaintId", mId);
        map.put("dataVersion", mDataVersion);
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CHOSEN result for request 1 with non-null data is handled; any other
        // result only reaches the base call above.
        if (resultCode == ChooseMemberActivity.RESULT_CHOSEN && requestCode == 1 && data != null) {
            ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
            if (signMembers != null && signMembers.size() > 0) {
                HashMap<String, String> map = baseMap();
                // Only the first chosen member becomes the new handler, and the request is sent at
                // once with no confirmation step. A missing or empty list shows an error toast
                // instead.
                map.put("processPersonId", signMembers.get(0).getId());
                commit(Api.getInstance(2).managerReassignment(map));
            } else {
                ToastUtils.showLongToast("人员选择有误!");
            }
        }
    }
}
