// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker (year-month mode only), which is not served here.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * A dialog with a year wheel and a month wheel (limited to the range), and cancel / OK buttons.
 * OK reports the chosen year and month ("2018", "03") to the listener.
 */
public class DatePicker {

    public static final int YEAR_MONTH = 1;

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    private final Activity activity;
    private int gravity = Gravity.CENTER;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int startYear = 1970, startMonth = 1, endYear = 2100, endMonth = 12;
    private int selectedYear, selectedMonth;
    private OnYearMonthPickListener listener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;

    /**
     * The mode is ignored: this stub always shows year and month wheels, while the library's
     * DatePicker builds day-level pickers as well, depending on that mode.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Here and in setRangeEnd the day argument is dropped, so the range is kept to whole months,
     * unlike the library, which also bounds the day.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(endYear);
        yearPicker.setValue(Math.max(startYear, Math.min(endYear, selectedYear)));
        monthPicker = new NumberPicker(activity);
        monthPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        });
        setMonthRange(selectedMonth);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setMonthRange(monthPicker.getValue());
            }
        });
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDatePicked(String.valueOf(yearPicker.getValue()), twoDigits(monthPicker.getValue()));
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** The months the chosen year allows, keeping the month where it still fits. */
    private void setMonthRange(int month) {
        int year = yearPicker.getValue();
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        monthPicker.setMinValue(min);
        monthPicker.setMaxValue(max);
        monthPicker.setValue(Math.max(min, Math.min(max, month)));
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
