// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.OnTabSelectListener):
// a small stand-in written from the project's calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
