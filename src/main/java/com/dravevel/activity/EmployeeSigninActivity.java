/*
 * Shows one person's sign-in records for a chosen month: a monthly count, a name and an avatar at
 * the top, and a list of days, each holding that day's sign-ins. initViews reads a title and a
 * LeaderSignInCount from the launching intent, sets up an adapter over the shared signInDays list
 * and calls getData for the current date. getData sends a GET carrying the user's vcode, the
 * person's id and the month, fills signInDays from the response and hands the list to the adapter
 * on the UI thread. Picking another year and month updates nowYear, nowMouth and mTime and calls
 * getData again.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.SignInListAdapter;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignIn;
import com.dravevel.entity.SignInDay;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmployeeSigninActivity extends BaseFragmentActivity {

    /**
     * Person whose records are shown; read once from the intent and reused by each later request
     * for personId and as the fallback name.
     */
    private LeaderSignInCount ls;

    private SignInListAdapter adapter;

    //当前日期
    private int nowYear = 2018;
    /**
     * The year above and this month are replaced with today's values in initViews before any use,
     * then updated by the picker and used to preselect it on the next opening.
     */
    private int nowMouth = 10;
    /**
     * Text shown in dateTV; after a pick it is also the month parameter sent with the request.
     */
    private String mTime = "";
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.totalTV)
    TextView totalTV;
    @BindView(R.id.headIV)
    ImageView headIV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.dateLL)
    LinearLayout dateLL;
    @BindView(R.id.mySigninListLV)
    ListView mySigninListLV;

    /**
     * Shared between the adapter and the response handler: each response with a data object clears
     * the list, refills it and then passes it to adapter.replaceAll.
     */
    List<SignInDay> signInDays;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_employee_signin);
        super.onCreate(savedInstanceState);
        // initViews uses the @BindView fields, so the views must be bound by the time it runs.
        initViews();
    }


    private void initViews() {
        //判断当前日期
        mTime = ComUtils.getNowData();
        // The date text is split on '-' and its first two parts are parsed as year and month; for
        // example, a value beginning 2019-03 gives nowYear 2019 and nowMouth 3, because parseInt
        // drops the leading zero.
        String[] split = mTime.split("-");
        nowYear = Integer.parseInt(split[0]);
        nowMouth = Integer.parseInt(split[1]);


        // An absent or empty title extra leaves the fixed default heading.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            headerTitleTV.setText(title);
        } else {
            headerTitleTV.setText("我的签到");
        }
        ls = getIntent().getParcelableExtra("ls");
        LogUtils.i("ls===" + ls);
        signInDays = new ArrayList<>();
        dateTV.setText(mTime);
        // The adapter is built over signInDays, so later refreshes hand it this same list
        // instance.
        adapter = new SignInListAdapter(this, R.layout.signin_list_item, signInDays);
        mySigninListLV.setAdapter(adapter);
        // The first load sends today's date string from ComUtils as the month, the same value
        // shown in dateTV.
        getData(ls, ComUtils.getNowData());
    }


    private void getData(final LeaderSignInCount ls, final String month) {
        // View updates inside this callback are posted with runOnUiThread, so they run on the UI
        // thread whichever thread delivers the response.
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest("http://scenic.example/api/rest/signInfo/getSignList", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject data) {
                LogUtils.i("signInList===" + data);
                LogUtils.i("signInListData===" + data.getJSONObject("data"));
                if (data != null) {
                    JSONObject jo = data.getJSONObject("data");
                    if (jo != null) {
                        // Clearing happens only when the payload has a data object; a response
                        // without one leaves the previous month's list on screen.
                        signInDays.clear();
                        // These values are read into locals that are never reassigned, so the
                        // posted Runnable can capture them.
                        Integer totalNum = jo.getInteger("signNum");
                        String name = jo.getString("name");
                        String headImg = jo.getString("headImg");
                        JSONObject signData = jo.getJSONObject("signData");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A missing count shows zero, a missing name falls back to the
                                // LeaderSignInCount's person name, and an empty headImg loads the
                                // bundled default avatar.
                                if (totalNum != null) {
                                    totalTV.setText("本月已签到" + String.valueOf(totalNum) + "次");
                                } else {
                                    totalTV.setText("本月已签到0次");
                                }
                                if (!TextUtils.isEmpty(name)) {
                                    nameTV.setText(name);
                                } else {
                                    nameTV.setText(ls.getPersonName() + "");
                                }

                                if (!TextUtils.isEmpty(headImg)) {
                                    Picasso.get().load(headImg).into(headIV);
                                } else {
                                    Picasso.get().load(R.mipmap.user_signin_list_image_head_default_80).into(headIV);
                                }
                            }
                        });

                        LogUtils.i("signData===" + signData);
                        if (signData != null) {
                            // Each key of signData is a yyyy-MM-dd day mapped to an array of
                            // sign-in objects; for example, {"2019-03-04":[{...},{...}]} becomes
                            // one SignInDay holding two SignIn entries. The days follow the
                            // iteration order of the JSON object's key set.
                            Iterator<String> iterator = signData.keySet().iterator();
                            while (iterator.hasNext()) {
                                SignInDay signInDay = new SignInDay();
                                String next = iterator.next();
                                signInDay.setSignDate(DateUtil.parse(next, "yyyy-MM-dd"));
                                List<SignIn> signIns = new ArrayList<>();
                                JSONArray signInJa = signData.getJSONArray(next);
                                for (int i = 0; i < signInJa.size(); i++) {
                                    // Each element is serialised back to text and parsed into
                                    // SignIn, so the field mapping follows SignIn's property
                                    // names.
                                    SignIn signIn = JSON.parseObject(signInJa.getJSONObject(i).toJSONString(), SignIn.class);
                                    signIns.add(signIn);
                                }
                                signInDay.setSignIns(signIns);
                                signInDays.add(signInDay);
                            }
                        }

                        // The adapter is refreshed only after the whole list has been rebuilt.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("signIndays === " + signInDays);
                                adapter.replaceAll(signInDays);
                            }
                        });
                    }
                }
            }
        }, EmployeeSigninActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                // values comes from the request base class; month is sent exactly as passed, which
                // is today's date string on the first load and the year-month text after a pick.
                values.put("vcode",SmartApplication.getInstance().getCurrentUser().getVcode());
                values.put("personId", ls.getPersonId());
                values.put("month", month);
                return values;
            }
        });
    }

    @OnClick(R.id.dateLL)
    public void showOrHidecalendarIV() {
        String time = ComUtils.getNowData();
        String[] split = time.split("-");
        // YEAR_MONTH mode lets the user pick only a year and a month; the scrollable range runs
        // from 2016-10 to the current year and month.
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);

        picker.setGravity( Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2016, 10, 14);
        picker.setRangeEnd(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 11);
        picker.setSelectedItem(nowYear, nowMouth);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {

            @Override
            public void onDatePicked(String year, String month) {
                // Storing the picked values as ints makes the next opening preselect this choice;
                // mTime joins the picker's strings with '-' as returned, so year 2019 and month 03
                // give 2019-03.
                nowYear = Integer.parseInt(year);
                nowMouth = Integer.parseInt(month);
                mTime = year + "-" + month;
                dateTV.setText(mTime);
                getData(ls,mTime);
            }

        });

        picker.show();

    }

    @OnClick(R.id.headerBackIV)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
