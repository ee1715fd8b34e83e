/*
 * Lets the user pick a participant from the current live call. It reads LiveActivity's static
 * userList and operationMap, keeps in broastList only the users whose operation value is "1", and
 * shows them through PopupListAdapter together with the caller's curId. The header count uses the
 * full userList size, so it can be larger than the number of rows shown. Tapping a row returns
 * that user's id, name and job to the caller with result code 1 and closes the screen.
 */
package com.android.daqsoft.videocall.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.android.daqsoft.videocall.report.adapter.PopupListAdapter;
import com.android.daqsoft.videocall.report.common.Log;
import com.android.daqsoft.videocall.report.entity.User;

import java.util.ArrayList;
import java.util.List;

public class UserListActivity extends BaseActivity {
    ListView listView;
    PopupListAdapter popupListAdapter;
    TextView tvUserTotal;
    String currentId = "";
    List<User> broastList = null;
    int sum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_metting_list);
    }

    @Override
    protected void initUIandEvent() {
        // Built before initUIView, which hands this list to the adapter and indexes it on click.
        broastList = new ArrayList<User>();
        for (int i = 0; i < LiveActivity.userList.size(); i++) {
            User user = LiveActivity.userList.get(i);
            // Users with no entry in operationMap give null and are left out, like any value other
            // than "1".
            if ("1".equals(LiveActivity.operationMap.get(user.getId()))) {
                broastList.add(user);
            }
        }
        Log.e("所有参会人员----->" + LiveActivity.userList.size() + "-----" + LiveActivity.userList.toString());
        Log.e("权限数据----->" + LiveActivity.operationMap.toString());

        initUIView();
    }

    @Override
    protected void deInitUIandEvent() {
    }

    public void initUIView() {
        listView = findViewById(R.id.list);
        tvUserTotal = findViewById(R.id.tv_user_total_call);
        if (null != LiveActivity.userList && LiveActivity.userList.size() > 0) {

            // sum stays 0 when userList is null or empty.
            sum = LiveActivity.userList.size();
        }
        tvUserTotal.setText("参会总人数： " + sum + " 人");
        currentId = getIntent().getStringExtra("curId");

        popupListAdapter = new PopupListAdapter(this, broastList, currentId);
        listView.setAdapter(popupListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes broastList, the same list the adapter draws, so each row maps
                // to one entry.
                User entity = broastList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", entity.getId());
                intent.putExtra("name", entity.getName());
                intent.putExtra("job", entity.getJob());
                setResult(1, intent);
                finish();
            }
        });
    }

    public void onClickBack(View v) {
        finish();
    }

}
