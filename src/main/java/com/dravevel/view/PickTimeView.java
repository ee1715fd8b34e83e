/*
 * Shows a date as three side-by-side NumberPicker wheels for year, month and day, backed by one
 * Calendar that holds the selected instant. Every wheel change goes through onValueChange, which
 * rebuilds the Calendar from all three wheels. It then pushes the result back with showCalendar,
 * so the day wheel's range follows the length of the month. setTimeMillis and getTimeMillis work
 * on that same Calendar, so its time of day survives wheel changes.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A date picker: year, month and day wheels; the chosen day is read with getTimeMillis.
 */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final NumberPicker yearPicker, monthPicker, dayPicker;
    /**
     * Starts at the current instant, so a new view shows today until setTimeMillis is called.
     */
    private final Calendar calendar = Calendar.getInstance();

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(1970, 2100);
        monthPicker = addPicker(1, 12);
        dayPicker = addPicker(1, 31);
        showCalendar();
    }

    private NumberPicker addPicker(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setTimeMillis(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        showCalendar();
    }

    public long getTimeMillis() {
        return calendar.getTimeInMillis();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The day is set to 1 first so that changing the year or month cannot roll over. For
        // example, day 31 moved to month 2 would otherwise spill into the next month before the
        // clamp below runs.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        // Clamps the wheel's day to the new month's length, e.g. day 31 with month 4 becomes 30.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showCalendar();
    }

    private void showCalendar() {
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day wheel's maximum is set before its value, so a value such as 31 is not clamped by
        // a shorter maximum left from the previous month.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }
}
