/*
 * Binds a list of Meeting objects to rows of the item_meet layout and reuses recycled rows through
 * a ViewHolder stored as each view's tag. getView turns the meeting's state string into the state
 * label, its badge background, and the entry button's text, background and colour. States "0" to
 * "3" each get their own style. Tapping the entry button opens the ShowDialog enter-meeting
 * dialog, but only when the state is "1" at the moment of the click.
 */
package com.android.daqsoft.videocall.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.report.common.Log;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.entity.Meeting;

import java.util.List;

public class MeetingListAdapter extends BaseAdapter {

    /**
     * The activity supplies the inflater and the resource colours, and hosts the enter-meeting
     * dialog.
     */
    private Activity activity;
    /**
     * The list is held by reference, and getCount and getView read it directly, so edits to it
     * appear only after notifyDataSetChanged is called.
     */
    private List<Meeting> meetingList;

    private LayoutInflater inflater;

    /**
     * Caches the four text views of one row, so findViewById runs once per inflated row instead of
     * on every bind.
     */
    public class ViewHolder {
        TextView tvTitle;
        TextView tvHost;
        TextView tvState;
        TextView tvEntry;

        public ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_item_live_title);
            tvHost = view.findViewById(R.id.tv_item_live_host);
            tvState = view.findViewById(R.id.tv_item_live_state);
            tvEntry = view.findViewById(R.id.tv_item_live_entry);
        }
    }

    public MeetingListAdapter(Activity activity, List<Meeting> meetingList) {
        this.activity = activity;
        this.meetingList = meetingList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return meetingList.size();
    }

    @Override
    public Object getItem(int i) {
        return meetingList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids do not stay with a meeting when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // With a null parent and attachToRoot false, the row is built on its own and is not
            // attached to the list here.
            view = inflater.inflate(R.layout.item_meet, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries the holder that was set as its tag when it was first
            // inflated.
            holder = (ViewHolder) view.getTag();
        }
        final Meeting meeting = meetingList.get(i);
        holder.tvTitle.setText(meeting.getName());
        holder.tvHost.setText("主持人：" + meeting.getHostName());
        // Each of the four branches sets focusability, state text, state background, entry text,
        // entry background and entry colour, so a recycled row does not keep the last meeting's
        // style. getState() must not return null, or equals throws.
        if (meeting.getState().equals("0")) {
            holder.tvEntry.setFocusable(true);
            holder.tvState.setText("未开始");
            holder.tvState.setBackgroundResource(R.mipmap.table_start);
            holder.tvEntry.setText("进入");
            holder.tvEntry.setBackgroundResource(R.drawable.f_circle_blue);
            holder.tvEntry.setTextColor(activity.getResources().getColor(R.color.main));
        } else if (meeting.getState().equals("1")) {
            holder.tvEntry.setFocusable(false);
            holder.tvState.setText("进行中");
            holder.tvState.setBackgroundResource(R.mipmap.table_start);
            holder.tvEntry.setText("进入");
            holder.tvEntry.setBackgroundResource(R.drawable.f_circle_blue);
            holder.tvEntry.setTextColor(activity.getResources().getColor(R.color.main));
        } else if (meeting.getState().equals("2")) {
            holder.tvEntry.setFocusable(false);
            holder.tvState.setText("已结束");
            holder.tvState.setBackgroundResource(R.mipmap.table_soon);
            holder.tvEntry.setText("结束");
            holder.tvEntry.setBackgroundResource(R.mipmap.circle_gray);
            holder.tvEntry.setTextColor(activity.getResources().getColor(R.color.gray));
        } else if (meeting.getState().equals("3")) {
            holder.tvEntry.setFocusable(false);
            holder.tvState.setText("已废止");
            holder.tvState.setBackgroundResource(R.mipmap.table_done);
            holder.tvEntry.setText("废止");
            holder.tvEntry.setBackgroundResource(R.mipmap.circle_gray);
            holder.tvEntry.setTextColor(activity.getResources().getColor(R.color.gray));
        }
        // A new listener replaces the row's previous one on every bind. It captures this
        // position's final meeting, so the click acts on the meeting currently shown.
        holder.tvEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked again when the click happens, and only "1" (in progress)
                // opens the dialog; taps on rows in any other state are ignored.
                if (meeting.getState().equals("1")) {
                    Log.e(meeting.toString());
                    // A fresh ShowDialog per click keeps this meeting's fields in its own instance
                    // until its handler starts LiveActivity.
                    ShowDialog dialog = new ShowDialog();
                    dialog.EnterMeetingDialog(activity, meeting);
                }
            }
        });
        return view;
    }
}
