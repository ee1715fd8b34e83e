/*
 * Adapts a list of strings for a list view, building each row as a padded TextView. The row at the
 * checked position gets a different colour from the rest. setCheckItem moves that position and
 * calls notifyDataSetChanged, so the visible rows are bound again with the new colours.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The entries of a drop-down list; the checked entry is highlighted.
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first entry is highlighted until setCheckItem is called. A position
     * outside the list matches no row, so nothing is highlighted.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given. Only a freshly built TextView gets the
        // padding (12dp in pixels, e.g. 24px at density 2), the 14sp text and AbsListView layout
        // params, which an AbsListView child needs.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        text.setText(list.get(position));
        // The colour is set on every bind, not only on creation, because a recycled view may still
        // carry another row's highlight.
        text.setTextColor(position == checkItemPosition ? 0xFF1E88E5 : 0xFF333333);
        return text;
    }
}
