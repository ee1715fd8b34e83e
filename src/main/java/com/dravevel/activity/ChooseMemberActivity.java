/*
 * Loads candidates through getData, choosing the endpoint by type, and switches the status view
 * between loading, content, empty and error. The selection is kept twice: chosenId is taken from
 * the "id" extra and survives searches, and chosen is the matching list object that row drawing
 * compares by identity. Each search reloads the list and works out chosen again from chosenId.
 * confirm returns that one member in a list and refuses when nothing is chosen.
 */
package com.dravevel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择人员: lists the people of the chooser type ("2": review processors, others: scenic staff of
 * that type), filtered by a keyword; one tapped member is confirmed and returned as "signMembers"
 * with result code 1.
 */
public class ChooseMemberActivity extends BaseFragmentActivity {
    public static final int RESULT_CHOSEN = 1;
    private String type;
    /**
     * Preselected member id from the caller; null when the extra is absent.
     */
    private String chosenId;
    /**
     * The list object shown with a check mark; convert compares rows to it by reference.
     */
    private SignMember chosen;
    private EditText keywordET;
    private MultipleStatusView mStatusView;
    private BaseQuickAdapter<SignMember, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_member);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        chosenId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.headerTitleTV)).setText(R.string.choose_member_title);
        keywordET = findViewById(R.id.choose_keyword_et);
        mStatusView = findViewById(R.id.multipleStatusView);
        RecyclerView memberRV = findViewById(R.id.choose_member_rv);
        memberRV.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<SignMember, BaseViewHolder>(R.layout.item_choose_member, null) {
            @Override
            protected void convert(BaseViewHolder helper, SignMember item) {
                helper.setText(R.id.choose_name_tv, item.getName());
                // A null or empty department is shown as an empty string.
                helper.setText(R.id.choose_department_tv, EmptyUtils.isNotEmpty(item.getDepartment()) ? item.getDepartment() : "");
                helper.setVisible(R.id.choose_check_iv, item == chosen);
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.gld_head_xuanz, item.getHeadImg(), helper.getView(R.id.choose_head_iv));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap replaces the previous choice and redraws every row, so only the new one
                // shows its check.
                chosen = mAdapter.getItem(position);
                chosenId = chosen.getId();
                mAdapter.notifyDataSetChanged();
            }
        });
        memberRV.setAdapter(mAdapter);
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.choose_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        findViewById(R.id.choose_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        getData();
    }

    @SuppressLint("CheckResult")
    private void getData() {
        mStatusView.showLoading();
        // Both requests are scoped by the current user's vcode and the trimmed keyword; an empty
        // keyword is sent as it is.
        String vcode = SmartApplication.getInstance().getCurrentUser().getVcode();
        String keyword = keywordET.getText().toString().trim();
        // Type "2" uses the dedicated endpoint without a type parameter; every other type is
        // passed to the general one.
        Observable<BaseResponse<SignMember>> request = "2".equals(type)
                ? Api.getInstance(2).getScelectedContactInterNet(vcode, keyword)
                : Api.getInstance(2).getScelectedContact(vcode, type, keyword);
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A nonzero code or an empty list shows the empty state, and in that case the
                    // previous list data and choice stay as they were.
                    if (bean.getCode() == 0 && EmptyUtils.isNotEmpty(bean.getDatas())) {
                        // The member chosen before (by id) stays chosen when it is listed again.
                        chosen = null;
                        for (SignMember member : bean.getDatas()) {
                            // There is no break, so if an id appears twice the later member is
                            // chosen; if the id is absent, chosen stays null.
                            if (chosenId != null && chosenId.equals(member.getId())) chosen = member;
                        }
                        mAdapter.setNewData(bean.getDatas());
                        mStatusView.showContent();
                    } else {
                        mStatusView.showEmpty();
                    }
                }, throwable -> mStatusView.showError());
    }

    private void confirm() {
        // With nothing chosen, including after a search that dropped the chosen member, a toast is
        // shown and the page stays open.
        if (chosen == null) {
            ToastUtils.showLongToast(getString(R.string.choose_member_none));
            return;
        }
        ArrayList<SignMember> signMembers = new ArrayList<>();
        signMembers.add(chosen);
        // The caller receives a one-element list under "signMembers" with result code 1.
        setResult(RESULT_CHOSEN, new Intent().putParcelableArrayListExtra("signMembers", signMembers));
        finish();
    }
}
