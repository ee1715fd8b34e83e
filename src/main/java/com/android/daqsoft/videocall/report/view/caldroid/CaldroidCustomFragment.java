/*
 * Calendar fragment whose date grid uses CaldroidCustomAdapter, passing it the current Caldroid
 * data and extraData.
 */
package com.android.daqsoft.videocall.report.view.caldroid;

/***
 * 自定义日历
 */
public class CaldroidCustomFragment extends CaldroidFragment {
    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int day, int month, int year) {
        return new CaldroidCustomAdapter(getActivity(), day, month, year, getCaldroidData(), extraData);
    }
}
