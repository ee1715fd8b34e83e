/*
 * Hosts a CaldroidCustomFragment in a bare FragmentActivity, opened on the day, month and year
 * given in its arguments. It checks the header text, the date grid built by CaldroidCustomAdapter,
 * and the move to the following month with the right arrow. day binds one grid cell with a null
 * parent and reads its day label.
 */
package com.android.daqsoft.videocall.report.view.caldroid;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaldroidCustomFragmentTest {

    private static String day(ListAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.tv_calendar_day)).getText().toString();
    }

    @Test
    public void showsTheDaysOfTheMonthAndMovesToTheNext() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CaldroidCustomFragment calendar = new CaldroidCustomFragment();
        Bundle args = new Bundle();
        args.putInt(CaldroidFragment.DAY, 15);
        args.putInt(CaldroidFragment.MONTH, 2);
        args.putInt(CaldroidFragment.YEAR, 2024);
        calendar.setArguments(args);
        // commitNow attaches the fragment at once, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();

        View root = calendar.getView();
        assertEquals("2024年2月", ((TextView) root.findViewById(R.id.calendar_month_year_textview)).getText().toString());
        ListAdapter adapter = ((GridView) root.findViewById(R.id.calendar_date_gridview)).getAdapter();
        assertEquals(CaldroidCustomAdapter.class, adapter.getClass());
        // The grid holds leading blanks plus the month's days, with no trailing cells. Four blanks
        // and 29 days give 33 cells: position 3 is blank, position 4 shows 1, and the last
        // position, 32, shows 29.
        assertEquals(4 + 29, adapter.getCount()); // 1 February 2024 is a Thursday
        assertEquals("", day(adapter, 3));
        assertEquals("1", day(adapter, 4));
        assertEquals("29", day(adapter, 32));
        assertEquals(2, calendar.getCaldroidData().get(CaldroidFragment.MONTH));

        root.findViewById(R.id.calendar_right_arrow).performClick();
        assertEquals("2024年3月", ((TextView) root.findViewById(R.id.calendar_month_year_textview)).getText().toString());
        // The adapter is fetched again after the arrow, since the grid may hold a new one.
        adapter = ((GridView) root.findViewById(R.id.calendar_date_gridview)).getAdapter();
        // Five blanks plus 31 days give 36 cells, so the last position, 35, shows 31.
        assertEquals(5 + 31, adapter.getCount()); // 1 March 2024 is a Friday
        assertEquals("31", day(adapter, 35));
    }
}
