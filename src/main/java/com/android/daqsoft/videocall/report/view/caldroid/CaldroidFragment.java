/*
 * Builds a month calendar. onCreateView reads the selected day, month and year from the arguments
 * and wires the arrows to moveMonth. refreshView then redraws the title and installs a fresh date
 * adapter. Every adapter is made through getNewDatesGridAdapter, which subclasses override, and it
 * receives the shared caldroidData map that getCaldroidData refreshes with the selection and
 * today's date.
 */
package com.android.daqsoft.videocall.report.view.caldroid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 月历：标题（年月）、上/下月、星期表头和当月日期表格。
 * 参数 DAY、MONTH（1-12）、YEAR，缺省为今天。
 */
public class CaldroidFragment extends Fragment {

    public static final String DAY = "day";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String TODAY = "today";

    /**
     * Selected date, with month counted 1 to 12; the date adapter is rebuilt from these on every
     * refresh.
     */
    protected int day;
    protected int month;
    protected int year;
    protected Map<String, Object> caldroidData = new HashMap<String, Object>();
    protected Map<String, Object> extraData = new HashMap<String, Object>();

    private TextView monthTitleTextView;
    private GridView dateGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // Missing arguments, or any missing key, fall back to today's value.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        day = args.getInt(DAY, today.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, hence the +1.
        month = args.getInt(MONTH, today.get(Calendar.MONTH) + 1);
        year = args.getInt(YEAR, today.get(Calendar.YEAR));

        View view = inflater.inflate(R.layout.meeting_calendar, container, false);
        monthTitleTextView = view.findViewById(R.id.calendar_month_year_textview);
        dateGridView = view.findViewById(R.id.calendar_date_gridview);
        GridView weekdayGridView = view.findViewById(R.id.calendar_weekday_gridview);
        weekdayGridView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.meeting_calendar_cell,
                getResources().getStringArray(R.array.meeting_weekdays)));
        view.findViewById(R.id.calendar_left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        view.findViewById(R.id.calendar_right_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        refreshView();
        return view;
    }

    private void moveMonth(int step) {
        Calendar c = Calendar.getInstance();
        // Starting from the 1st keeps the step independent of the selected day; month 12 with step
        // 1 becomes month 1 of the next year.
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, step);
        month = c.get(Calendar.MONTH) + 1;
        year = c.get(Calendar.YEAR);
        // The selected day is clamped to the new month's length, so 31 becomes 30 in a 30-day
        // month and stays 30 after moving back.
        day = Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        refreshView();
    }

    public void refreshView() {
        // Requires onCreateView to have run, because it uses the views found there.
        monthTitleTextView.setText(year + "年" + month + "月");
        dateGridView.setAdapter(getNewDatesGridAdapter(day, month, year));
    }

    /**
     * 表格适配器读取的数据：选中的日、月、年和今天（yyyy-M-d）
     */
    public Map<String, Object> getCaldroidData() {
        Calendar today = Calendar.getInstance();
        caldroidData.put(DAY, day);
        caldroidData.put(MONTH, month);
        caldroidData.put(YEAR, year);
        // Rebuilt on each call without zero padding, in the same form isToday assembles; every
        // adapter made here shares this one map object.
        caldroidData.put(TODAY, today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-"
                + today.get(Calendar.DAY_OF_MONTH));
        return caldroidData;
    }

    /**
     * 子类可换成自己的日期格子
     */
    public CaldroidGridAdapter getNewDatesGridAdapter(int day, int month, int year) {
        // Each call creates a new adapter, so the grid's dates are recomputed for the given month.
        return new CaldroidGridAdapter(getActivity(), day, month, year, getCaldroidData(), extraData);
    }
}
