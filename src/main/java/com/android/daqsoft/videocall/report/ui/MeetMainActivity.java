/*
 * Shows the signed-in user's meetings. initUIandEvent runs init, which saves the user's id, name
 * and job from the launching intent into SpFile and binds the adapter to meetingList, and then
 * getData, which asks RequestData for the meeting list. The response callback parses the JSON into
 * Meeting objects in that same list. It then switches the ViewAnimator between child 0, the list,
 * and child 1, which is shown for no data, a bad response or a network error. Because the adapter
 * was built on meetingList, notifyDataSetChanged redraws it after parsing.
 */
package com.android.daqsoft.videocall.report.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.android.daqsoft.videocall.report.adapter.MeetingListAdapter;
import com.android.daqsoft.videocall.report.common.Common;
import com.android.daqsoft.videocall.report.common.Log;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.android.daqsoft.videocall.report.http.RequestData;
import com.android.daqsoft.videocall.report.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetMainActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    private String userId = "";
    private ViewAnimator animatorMeet;
    private PullDownView pullMeetList;
    private ListView listView;
    /**
     * Passed to the adapter in init; getData clears and refills this same instance rather than
     * assigning a new list.
     */
    private List<Meeting> meetingList = new ArrayList<Meeting>();
    private MeetingListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_meet);
        checkSelfPermissions();
    }

    @Override
    protected void initUIandEvent() {
        // init must come first, because getData uses userId and the views and adapter that init
        // sets up.
        init();
        getData();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    public void init() {
        userId = getIntent().getStringExtra("id");
        SpFile.putString("id", userId);
        SpFile.putString("name", getIntent().getStringExtra("name"));
        SpFile.putString("job", getIntent().getStringExtra("job"));
        animatorMeet = findViewById(R.id.animator_meet);
        pullMeetList = findViewById(R.id.pull_meet_list);
        adapter = new MeetingListAdapter(this, meetingList);
        listView = pullMeetList.getListView();
        listView.setAdapter(adapter);
        // Both pull areas are hidden, so the list is filled only by getData.
        pullMeetList.setHideFooter();
        pullMeetList.setHideHeader();
    }

    public void getData() {
        meetingList.clear();
        // The empty meeting id asks for no particular meeting; RequestData adds the meetingid
        // field only if Common.isNotNull accepts it.
        RequestData.findMeetingList(userId, "", new org.xutils.common.Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                // Returning false tells xUtils not to use a cached copy as the result.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e(s);
                ShowDialog.hideDialog();
                pullMeetList.RefreshComplete();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Code "1" with empty datas means no meetings, code "0" carries the array, and
                    // any other code also shows the empty view. getString throws if code or datas
                    // is missing, and control then lands in the catch below.
                    if (jsonObject.getString("code").equals("1") && !Common.isNotNull(jsonObject.getString("datas"))) {
                        animatorMeet.setDisplayedChild(1);
                    } else if (jsonObject.getString("code").equals("0")) {
                        JSONArray array = jsonObject.getJSONArray("datas");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                Meeting meeting = new Meeting();
                                meeting.setHostName(json.getString("hostname"));
                                meeting.setOperation(json.getString("operation"));
                                // Each entry nests the meeting's own fields in a meeting object,
                                // while hostname and operation sit at the entry level.
                                JSONObject meetJSON = json.getJSONObject("meeting");
                                meeting.setId(meetJSON.getString("id"));
                                meeting.setName(meetJSON.getString("name"));
                                meeting.setBeginTime(meetJSON.getString("btime"));
                                meeting.setLastTime(meetJSON.getString("etime"));
                                meeting.setType(meetJSON.getString("type"));
                                meeting.setState(meetJSON.getString("status"));
                                meeting.setAgoraType(meetJSON.getString("agoraType"));
                                meetingList.add(meeting);
                            }
                        }
                        Log.e(meetingList.toString());
                        // A success with an empty array still shows child 1; for example, datas of
                        // [] adds nothing, so size stays 0.
                        if (meetingList.size() > 0) {
                            animatorMeet.setDisplayedChild(0);
                            adapter.notifyDataSetChanged();
                        } else {
                            animatorMeet.setDisplayedChild(1);
                        }
                    } else {
                        animatorMeet.setDisplayedChild(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any missing or mistyped key stops the whole parse and shows the empty view,
                    // even if earlier entries were already added.
                    animatorMeet.setDisplayedChild(1);
                }

                Log.e(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Stops the pull indicator on failure too, as onSuccess does.
                pullMeetList.RefreshComplete();
                animatorMeet.setDisplayedChild(1);
                Common.showToast("网络连接错误！");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMore() {

    }


    public void onClickBack(View v) {
        finish();
    }
}
