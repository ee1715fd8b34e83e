// Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): a small stand-in written from
// the project's calls. A row of text tabs with a red dot each; with fragments it adds them all to
// the container once and shows only the current tab's fragment.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {
    /**
     * The colours are fixed, and the constructor passes attrs only to FrameLayout, while the
     * library reads its text, indicator and divider styling from those attributes.
     */
    private static final int SELECT_COLOR = 0xFF1E88E5, UNSELECT_COLOR = 0xFF666666;
    private final LinearLayout mTabsContainer;
    private final ArrayList<TextView> mTitles = new ArrayList<>();
    private final ArrayList<View> mDots = new ArrayList<>();
    private int mCurrentTab;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only titles are shown, because the entities' icons are never read. An empty list gives an
     * empty row here, where the library throws IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabsContainer.removeAllViews();
        mTitles.clear();
        mDots.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntitys.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(tabEntitys.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.addView(title);
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            dot.setBackground(red);
            dot.setVisibility(View.GONE);
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams((int) (6 * density), (int) (6 * density));
            dotLp.gravity = Gravity.TOP;
            dotLp.leftMargin = (int) (2 * density);
            tab.addView(dot, dotLp);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only changes the tab; the library also reports onTabSelect or
                    // onTabReselect to a listener, which this stub has no way to register.
                    setCurrentTab(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTitles.add(title);
            mDots.add(dot);
        }
        updateTabSelection();
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
        }
        transaction.commitAllowingStateLoss();
        setTabData(tabEntitys);
        showFragment();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
        showFragment();
    }

    public void showDot(int position) {
        if (position < mDots.size()) mDots.get(position).setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < mDots.size()) mDots.get(position).setVisibility(View.GONE);
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTitles.size(); i++) {
            mTitles.get(i).setTextColor(i == mCurrentTab ? SELECT_COLOR : UNSELECT_COLOR);
        }
    }

    private void showFragment() {
        if (mFragments == null) return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == mCurrentTab) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
