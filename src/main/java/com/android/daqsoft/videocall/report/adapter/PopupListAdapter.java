/*
 * Lists User objects in item_user_list rows and reuses recycled rows through a tagged ViewHolder.
 * Each row shows the name and job. The name gets a "(我)" marker when the user id equals the id
 * stored under "id" in SpFile, and a "(当前观看)" marker when it equals the curId passed to the
 * constructor. A row can show both markers.
 */
package com.android.daqsoft.videocall.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.entity.User;

import java.util.ArrayList;
import java.util.List;

public class PopupListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the list it is given, so the initial empty list is never
     * read.
     */
    private List<User> users = new ArrayList<>();
    /**
     * The id of the user being watched, compared with each row's id. It is private and set only in
     * the constructor, so it is fixed for the adapter's lifetime.
     */
    private String currentId = "";

    public class ViewHolder {
        TextView tvName;
        TextView tvJob;
        LinearLayout llUser;

        public ViewHolder(View view) {
            tvName = view.findViewById(R.id.item_name);
            tvJob = view.findViewById(R.id.item_job);
            llUser = view.findViewById(R.id.ll_item_user);
        }
    }

    public PopupListAdapter(Activity activity, List<User> list,String curId) {
        this.users = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.currentId=curId;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_user_list, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String name = "姓名：" + users.get(i).getName();
        // Example: user id "7", with "7" stored under "id" and curId "7", gives "姓名：Ann    (我)
        // (当前观看)". getId() must not return null, or equals throws.
        if (users.get(i).getId().equals(SpFile.getString("id"))) {
            name = name + "    (我)";
        }
        if (users.get(i).getId().equals(currentId)) {
            name = name + "   (当前观看)";
        }
        holder.tvName.setText(name);
        holder.tvJob.setText("职位：" + users.get(i).getJob());
        return view;
    }
}
