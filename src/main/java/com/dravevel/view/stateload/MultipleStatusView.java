/*
 * Switches a FrameLayout between its own layout children and three status views: loading, empty
 * and error. Each status view is created on first use and added as a full-size child. Every show
 * method ends in show, which walks all children. A status view is visible only when it is the one
 * requested, and any other child is visible only for STATUS_CONTENT.
 */
package com.dravevel.view.stateload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content (its children in the layout) and shows either that content or a
 * loading, empty or error view in its place.
 */
public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0, STATUS_LOADING = 1, STATUS_EMPTY = 2, STATUS_ERROR = 3;
    /**
     * Each field stays null until its show method first runs. isStatusView tells status views from
     * content by identity with these fields.
     */
    private View loadingView, emptyView, errorView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    public void showLoading() {
        if (loadingView == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.addView(new ProgressBar(getContext()));
            TextView text = new TextView(getContext());
            text.setText("加载中...");
            box.addView(text);
            // Added once and kept, so repeated calls only change visibility.
            loadingView = addStatusView(box);
        }
        show(STATUS_LOADING, loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStatusView(text("暂无数据"));
        }
        show(STATUS_EMPTY, emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStatusView(text("加载失败"));
        }
        show(STATUS_ERROR, errorView);
    }

    private TextView text(String value) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(value);
        return text;
    }

    private View addStatusView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private boolean isStatusView(View child) {
        return child == loadingView || child == emptyView || child == errorView;
    }

    private void show(int status, View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A field that is still null never equals a real child, so content children are not
            // mistaken for status views. For example, showEmpty after showLoading hides the
            // loading box and the content and shows the empty text.
            boolean visible = isStatusView(child) ? child == statusView : status == STATUS_CONTENT;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
