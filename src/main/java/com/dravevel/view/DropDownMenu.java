/*
 * Builds its layout in code: a 44dp tab row, a thin divider and a frame that stacks the content
 * view, a grey mask and a frame of popups. setDropDownMenu creates the tabs, the mask and the
 * popup frame, and pairs tab i with popup i by position. current_tab_position holds the open tab,
 * or -1 when none is open. switchMenu, closeMenu, setTabText and isShowing all work from it.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of header tabs over a content view; tapping a tab opens its popup view over the content
 * (with a dimmed mask), tapping it again or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    private static final int SELECT_COLOR = 0xFF1E88E5, UNSELECT_COLOR = 0xFF333333;
    private final LinearLayout tabMenuView;
    private final View underLine;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the open tab and of its visible popup child; -1 means no menu is open.
     */
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        // dp are scaled by screen density into pixels, e.g. 44 × 2.0 gives an 88 px row.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        underLine = new View(context);
        underLine.setBackgroundColor(0xFFE0E0E0);
        // At least 1 px, so the divider stays visible on screens with density below 1.
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        // Zero width with weight 1 splits the row evenly between the tabs.
        for (int i = 0; i < tabTexts.size(); i++) {
            final TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(UNSELECT_COLOR);
            // The arrow suffix is added here and again in setTabText, so callers pass plain text.
            tab.setText(tabTexts.get(i) + " ▾");
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(tab);
                }
            });
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Add order sets stacking: content at the bottom, the mask above it, the popups on top.
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // popupViews should match tabTexts in count and order. switchMenu shows only the child
        // whose index equals the tab's, so a tab with no popup opens just the mask.
        for (View popup : popupViews) {
            popup.setBackgroundColor(0xFFFFFFFF);
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text of the tab whose menu is open. */
    public void setTabText(String text) {
        // With no tab open this does nothing, so the text can only be changed while that tab's
        // menu is open.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text + " ▾");
        }
    }

    public boolean isShowing() {
        // Both checks are needed because closeMenu hides the popup frame and resets the index
        // together.
        return current_tab_position != -1 && popupMenuViews.getVisibility() == VISIBLE;
    }

    public void closeMenu() {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(UNSELECT_COLOR);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    /** Hides the tab row, leaving only the content. */
    public void hideTop() {
        tabMenuView.setVisibility(GONE);
        underLine.setVisibility(GONE);
    }

    /**
     * Walks every tab once. The tapped tab opens if it is not already open, or closes if it is,
     * and every other tab is reset to the unselected color. Tapping tab 1 while tab 0 is open
     * recolors tab 0 and swaps the popups, and the mask stays up.
     */
    private void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            if (tab == target && current_tab_position != i) {
                current_tab_position = i;
                tab.setTextColor(SELECT_COLOR);
                popupMenuViews.setVisibility(VISIBLE);
                maskView.setVisibility(VISIBLE);
                for (int j = 0; j < popupMenuViews.getChildCount(); j++) {
                    popupMenuViews.getChildAt(j).setVisibility(j == i ? VISIBLE : GONE);
                }
            } else if (tab == target) {
                // Here the tapped tab is the one at current_tab_position, so closeMenu recolors it
                // and hides the popup and the mask.
                closeMenu();
            } else {
                tab.setTextColor(UNSELECT_COLOR);
            }
        }
    }
}
