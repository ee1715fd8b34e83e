/*
 * Lays out one month as cells for a seven-column grid that starts on Sunday: blank cells (0) up to
 * the 1st's weekday, then 1 through the month's last day. getView shows the number and colours the
 * selected day, and isToday compares against the TODAY string in the shared data map.
 */
package com.android.daqsoft.videocall.report.view.caldroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 一个月的日期格子，周日在前；1 号之前补空格（0）
 */
public class CaldroidGridAdapter extends BaseAdapter {

    protected Context context;
    protected int day;
    protected int month;
    protected int year;
    protected Map<String, Object> caldroidData;
    protected Map<String, Object> extraData;
    protected List<Integer> dates = new ArrayList<Integer>();

    public CaldroidGridAdapter(Context context, int day, int month, int year,
                               Map<String, Object> caldroidData, Map<String, Object> extraData) {
        this.context = context;
        this.day = day;
        this.month = month;
        this.year = year;
        this.caldroidData = caldroidData;
        this.extraData = extraData;
        Calendar c = Calendar.getInstance();
        // clear() drops the current time and fields, so only the given year, month (made
        // zero-based) and day 1 are set.
        c.clear();
        c.set(year, month - 1, 1);
        // One blank per weekday before the 1st: if the 1st is a Wednesday, DAY_OF_WEEK is 4 and
        // three zeros are added, so a 31-day month then has 34 cells.
        for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
            dates.add(0);
        }
        for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            dates.add(d);
        }
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 是否是今天
     */
    protected boolean isToday(int date) {
        // Neither string uses zero padding, so the two line up digit for digit.
        return (year + "-" + month + "-" + date).equals(caldroidData.get(CaldroidFragment.TODAY));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell layout's root must be a TextView for this cast to hold.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.meeting_calendar_cell, parent, false));
        int date = dates.get(position);
        cell.setText(date == 0 ? "" : String.valueOf(date));
        cell.setTextColor(context.getResources().getColor(date == day ? R.color.main : R.color.text_dark));
        return cell;
    }
}
