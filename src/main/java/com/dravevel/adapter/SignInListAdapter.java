/*
 * Adapts a list of sign-in days to ListView rows. Each row shows the day with its weekday, the
 * number of sign-ins that day and one text line per sign-in. The adapter keeps its own list, and
 * replaceAll swaps its contents, newest day first, and redraws.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.entity.SignIn;
import com.dravevel.entity.SignInDay;
import com.dravevel.scenic.ylq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 签到记录列表: 每天一行, 列出当天的每次签到
 */
public class SignInListAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutResId;
    // 自己的一份, 调用方可把同一个列表再传给 replaceAll
    private final List<SignInDay> data = new ArrayList<>();
    /**
     * Locale.CHINA makes EEEE print the weekday name in Chinese.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);

    public SignInListAdapter(Context context, int layoutResId, List<SignInDay> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list leaves the adapter empty; this initial list is not sorted, since only
        // replaceAll sorts.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void replaceAll(List<SignInDay> days) {
        List<SignInDay> copy = new ArrayList<>(days);
        // 最近的一天在前
        Collections.sort(copy, new Comparator<SignInDay>() {
            @Override
            public int compare(SignInDay a, SignInDay b) {
                // Comparing b before a gives descending time, and days without a date count as 0.
                // Example: times 300, none and 500 sort as 500, 300, then the undated day.
                return Long.compare(time(b), time(a));
            }
        });
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    private static long time(SignInDay day) {
        return day.getSignDate() == null ? 0 : day.getSignDate().getTime();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SignInDay getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, which is why the sign-in lines are cleared below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        SignInDay day = data.get(position);
        TextView dayTV = convertView.findViewById(R.id.signDayTV);
        TextView countTV = convertView.findViewById(R.id.signCountTV);
        LinearLayout signInsLL = convertView.findViewById(R.id.signInsLL);

        dayTV.setText(day.getSignDate() == null ? "" : dayFormat.format(day.getSignDate()));
        // A day with no sign-in list shows 签到0次 and no lines.
        List<SignIn> signIns = day.getSignIns() == null ? new ArrayList<SignIn>() : day.getSignIns();
        countTV.setText("签到" + signIns.size() + "次");
        // Without this, a recycled row would keep the previous day's lines and add this day's
        // lines after them.
        signInsLL.removeAllViews();
        for (SignIn signIn : signIns) {
            TextView tv = new TextView(context);
            tv.setText(signIn.getSignTime() + "  " + (signIn.getAddress() == null ? "" : signIn.getAddress()));
            tv.setTextColor(context.getResources().getColor(R.color.text_dark));
            tv.setPadding(0, 6, 0, 6);
            signInsLL.addView(tv);
        }
        return convertView;
    }
}
