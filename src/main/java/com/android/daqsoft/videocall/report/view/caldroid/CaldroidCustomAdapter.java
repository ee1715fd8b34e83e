/*
 * Draws each date cell from a custom layout, putting a blue circle behind today and the main
 * colour on the selected day, while the base adapter still supplies the list of dates.
 */
package com.android.daqsoft.videocall.report.view.caldroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;

import java.util.Map;

/**
 * 自定义日期格子：今天画圆圈，选中的日期用主色
 */
public class CaldroidCustomAdapter extends CaldroidGridAdapter {

    public CaldroidCustomAdapter(Context context, int day, int month, int year,
                                 Map<String, Object> caldroidData, Map<String, Object> extraData) {
        super(context, day, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused; otherwise the custom cell layout is inflated.
        View cellView = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.meeting_calendar_custom_cell, parent, false);
        TextView tv = cellView.findViewById(R.id.tv_calendar_day);
        int date = dates.get(position);
        tv.setText(date == 0 ? "" : String.valueOf(date));
        // Resource 0 clears the background, so a recycled cell that held today's circle loses it;
        // blank padding cells skip the today check.
        tv.setBackgroundResource(date != 0 && isToday(date) ? R.drawable.f_circle_blue : 0);
        tv.setTextColor(context.getResources().getColor(date == day ? R.color.main : R.color.text_dark));
        return cellView;
    }
}
