/*
 * Lists staff from one contact request and narrows the list by department, by position and by a
 * category picked from the title dropdown, then opens a person's sign-in records when a row is
 * tapped. initViews wires the three lists and calls loadContacts, which fills contacts and builds
 * the department and position lists with an "all" entry at index 0. Each filter change
 * (selectList's click, loadTypeMembers' response) stores its criterion in a field and calls
 * showMembers, which rebuilds members, the list behind memberAdapter. The date picker only changes
 * dutyTime and the header text; the shown requests do not send it.
 */
package com.dravevel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.entity.Contact;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.PickTimeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 人员考勤: 按部门、职位挑选人员, 点人员查看其签到记录
 */
public class EmployeeDutyActivity extends BaseFragmentActivity {

    @BindView(R.id.headerTitleTV2)
    TextView headerTitleTV;
    @BindView(R.id.departmentTV)
    TextView departmentTV;
    @BindView(R.id.positionTV)
    TextView positionTV;
    @BindView(R.id.dividerView)
    View dividerView;
    @BindView(R.id.dropDownLV)
    ListView dropDownLV;
    @BindView(R.id.dropDownIV)
    ImageView dropDownIV;
    @BindView(R.id.departmentIV)
    ImageView departmentIV;
    @BindView(R.id.positionIV)
    ImageView positionIV;
    @BindView(R.id.departmentLV)
    ListView departmentLV;
    @BindView(R.id.positionLV)
    ListView positionLV;
    @BindView(R.id.departmentMemberLV)
    ListView departmentMemberLV;
    @BindView(R.id.calendarLL)
    LinearLayout calendarLL;
    @BindView(R.id.pickDatePV)
    PickTimeView pickDatePV;

    private String vcode;
    private List<String> titles;
    private int titleIndex = 0;

    //全部人员(getContact), 当前类别的人员id(getScelectedContact)
    private final List<Contact> contacts = new ArrayList<>();
    /**
     * Category filter: null means no category filter, while a set (even an empty one) keeps only
     * contacts whose id, as a string, is in it.
     */
    private Set<String> typeMemberIds;
    private final List<String> departments = new ArrayList<>();
    private final List<String> positions = new ArrayList<>();
    private final List<Contact> members = new ArrayList<>();
    /**
     * An empty department or position means that filter is off; selectList maps index 0 to "".
     */
    private String department = "";
    private String position = "";

    private ArrayAdapter<String> departmentAdapter;
    private ArrayAdapter<String> positionAdapter;
    private ArrayAdapter<Contact> memberAdapter;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Starts at the current time; it is only replaced when the picker's OK is pressed.
     */
    private long dutyTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already finds the
        // content view in place.
        setContentView(R.layout.activity_employee_duty);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The same vcode is sent with both contact requests below.
        vcode = SmartApplication.getInstance().getCurrentUser().getVcode();
        // Index 0 of duty_titles is the "all" category; any other index is sent to the server as
        // the category.
        titles = Arrays.asList(getResources().getStringArray(R.array.duty_titles));
        showTitle();
        dropDownLV.setAdapter(new ArrayAdapter<>(this, R.layout.duty_select_item, R.id.selectItemTV, titles));
        dropDownLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position becomes the category; loadTypeMembers sends it as a string, so
                // picking the third title sends "2".
                titleIndex = position;
                showTitle();
                dropDownLV.setVisibility(View.GONE);
                loadTypeMembers();
            }
        });

        // The adapters wrap the final lists that loadContacts refills in place, so
        // notifyDataSetChanged is enough to show new data.
        departmentAdapter = selectList(departmentLV, departments, departmentTV);
        positionAdapter = selectList(positionLV, positions, positionTV);

        memberAdapter = new ArrayAdapter<Contact>(this, R.layout.duty_member_item, R.id.memberNameTV, members) {
            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // super.getView puts the Contact's toString into memberNameTV; both text fields
                // are then overwritten from the Contact.
                View view = super.getView(i, convertView, parent);
                Contact c = getItem(i);
                ((TextView) view.findViewById(R.id.memberNameTV)).setText(c.getName());
                ((TextView) view.findViewById(R.id.memberInfoTV)).setText(c.getDepartment() + "  " + c.getPosition());
                return view;
            }
        };
        departmentMemberLV.setAdapter(memberAdapter);
        departmentMemberLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The row position indexes members directly because memberAdapter is backed by
                // that same list.
                Contact c = members.get(i);
                // The contact id is passed on as a string together with the name, under the extra
                // "ls".
                LeaderSignInCount ls = new LeaderSignInCount(String.valueOf(c.getId()), c.getName());
                Intent intent = new Intent(EmployeeDutyActivity.this, EmployeeSigninActivity.class);
                intent.putExtra("ls", ls);
                intent.putExtra("title", c.getName() + "的签到");
                startActivity(intent);
            }
        });

        pickDatePV.setTimeMillis(dutyTime);
        // Called last because its response calls notifyDataSetChanged on adapters that must
        // already exist.
        loadContacts();
    }

    /**
     * 部门或职位列表: 选中项显示在 shown 上, 第一项为全部
     */
    private ArrayAdapter<String> selectList(final ListView lv, final List<String> items, final TextView shown) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.duty_select_item, R.id.selectItemTV, items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Index 0 is the "all" label, so it clears the filter; choosing the department at
                // index 3 stores that department's name.
                String chosen = i == 0 ? "" : items.get(i);
                // The list is identified by reference: departmentLV sets department and any other
                // list sets position.
                if (lv == departmentLV) {
                    department = chosen;
                } else {
                    position = chosen;
                }
                // The label shows the entry itself, so choosing index 0 shows the "all" text
                // rather than an empty string.
                shown.setText(items.get(i));
                lv.setVisibility(View.GONE);
                showMembers();
            }
        });
        return adapter;
    }

    private void showTitle() {
        // The header reads as the category title followed by the chosen day in yyyy-MM-dd, in
        // parentheses.
        headerTitleTV.setText(titles.get(titleIndex) + "(" + dateFormat.format(dutyTime) + ")");
    }

    /**
     * 全部人员, 部门与职位列表由此而来
     */
    @SuppressLint("CheckResult")
    private void loadContacts() {
        Api.getInstance(2).getContact(vcode, "", "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to the base class through addDisposable.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Contact>>() {
                    @Override
                    public void accept(BaseResponse<Contact> bean) throws Exception {
                        // Only a code of 0 with non-null datas replaces the data; otherwise the
                        // server message is toasted and the previous lists stay.
                        if (bean.getCode() == 0 && bean.getDatas() != null) {
                            contacts.clear();
                            contacts.addAll(bean.getDatas());
                            departments.clear();
                            // The "all" labels go first so that index 0 in selectList always means
                            // no filter.
                            departments.add("全部部门");
                            positions.clear();
                            positions.add("全部职位");
                            for (Contact c : contacts) {
                                // Null values are skipped and duplicates dropped in first-seen
                                // order; departments A, B, A, null give the "all" label, then A,
                                // then B.
                                if (c.getDepartment() != null && !departments.contains(c.getDepartment())) {
                                    departments.add(c.getDepartment());
                                }
                                if (c.getPosition() != null && !positions.contains(c.getPosition())) {
                                    positions.add(c.getPosition());
                                }
                            }
                            departmentAdapter.notifyDataSetChanged();
                            positionAdapter.notifyDataSetChanged();
                            // Reapplies the current filters to the new contacts; a department
                            // picked earlier stays active even if the new list lacks it.
                            showMembers();
                        } else {
                            ToastUtils.showLongToast(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLongToast("人员加载失败");
                    }
                });
    }

    /**
     * 标题所选类别的人员; 第一项为全部人员
     */
    @SuppressLint("CheckResult")
    private void loadTypeMembers() {
        // The "all" category needs no request: clearing the set turns the filter off.
        if (titleIndex == 0) {
            typeMemberIds = null;
            showMembers();
            return;
        }
        Api.getInstance(2).getScelectedContact(vcode, String.valueOf(titleIndex), "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SignMember>>() {
                    @Override
                    public void accept(BaseResponse<SignMember> bean) throws Exception {
                        // A fresh set is made even when code is not 0, so a failed answer leaves
                        // an empty set and no contact passes.
                        typeMemberIds = new HashSet<>();
                        if (bean.getCode() == 0 && bean.getDatas() != null) {
                            for (SignMember m : bean.getDatas()) {
                                // Ids are stored as strings because showMembers compares them with
                                // String.valueOf of each Contact id.
                                typeMemberIds.add(String.valueOf(m.getId()));
                            }
                        }
                        showMembers();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a request error typeMemberIds keeps its previous value and the list
                        // is not rebuilt.
                        ToastUtils.showLongToast("人员加载失败");
                    }
                });
    }

    /**
     * 所选部门、职位(及类别)的人员
     */
    private void showMembers() {
        members.clear();
        for (Contact c : contacts) {
            // All three filters must pass; with department "" and position "" and no category,
            // every contact is shown.
            if ((department.isEmpty() || department.equals(c.getDepartment()))
                    && (position.isEmpty() || position.equals(c.getPosition()))
                    && (typeMemberIds == null || typeMemberIds.contains(String.valueOf(c.getId())))) {
                members.add(c);
            }
        }
        // Tells the list to redraw from the rebuilt members list.
        memberAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.headerTitleTV2, R.id.dropDownIV})
    public void showOrHideList() {
        dropDownLV.setVisibility(dropDownLV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.departmentTV, R.id.departmentIV})
    public void selectDepartment() {
        // The other dropdown is hidden first so that at most one of the two lists is open.
        positionLV.setVisibility(View.GONE);
        departmentLV.setVisibility(departmentLV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.positionTV, R.id.positionIV})
    public void selectPosition() {
        departmentLV.setVisibility(View.GONE);
        positionLV.setVisibility(positionLV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.headerRightIV2)
    public void showOrHideDatepicker() {
        calendarLL.setVisibility(calendarLL.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.cancelTV)
    public void cancelDatepicker() {
        // Cancel puts the picker back to the saved dutyTime, discarding the change.
        pickDatePV.setTimeMillis(dutyTime);
        calendarLL.setVisibility(View.GONE);
    }

    @OnClick(R.id.okTV)
    public void saveDatepicker() {
        // Only the title is refreshed; the member list is not reloaded for the new day.
        dutyTime = pickDatePV.getTimeMillis();
        showTitle();
        calendarLL.setVisibility(View.GONE);
    }

    @OnClick(R.id.headerBackIV2)
    public void back() {
        finish();
    }
}
