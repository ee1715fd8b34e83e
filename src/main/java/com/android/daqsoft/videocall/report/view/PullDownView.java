/*
 * Stacks a header label, a ListView and a footer label vertically; the list's zero height with
 * weight 1 gives it all the space left between the two labels. Callers fill the list through
 * getListView and can hide either label or reset the header caption.
 */
package com.android.daqsoft.videocall.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带下拉刷新头和加载更多尾的列表
 */
public class PullDownView extends LinearLayout {

    public interface OnPullDownListener {
        void onRefresh();

        void onMore();
    }

    private TextView header;
    private TextView footer;
    private ListView listView;

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = label(context, "下拉刷新");
        footer = label(context, "加载更多");
        listView = new ListView(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds a centred label with 20 pixels of padding above and below.
     */
    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        return tv;
    }

    public ListView getListView() {
        return listView;
    }

    public void setHideHeader() {
        // GONE frees the label's space as well, so the list grows into it.
        header.setVisibility(View.GONE);
    }

    public void setHideFooter() {
        footer.setVisibility(View.GONE);
    }

    /**
     * 刷新结束
     */
    public void RefreshComplete() {
        // Puts the header caption back to its initial text.
        header.setText("下拉刷新");
    }
}
