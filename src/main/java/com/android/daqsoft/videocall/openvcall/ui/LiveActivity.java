/*
 * Runs one meeting room on an RtcEngine. After the base class clears permissions, initUIandEvent
 * reads the channel and the user's operation from the intent, configures the engine and joins
 * under the user's own id. Engine callbacks are posted to the UI thread, where they keep uidMap
 * (id to channel uid), the static userList and operationMap up to date, and addUser fills in each
 * newcomer's name, job and operation with two requests. watch() puts one person's video in the
 * large frame and records them in curId, which is passed to the user list screen and checked when
 * users leave or their details arrive.
 */
package com.android.daqsoft.videocall.openvcall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.report.common.Log;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.entity.User;
import com.android.daqsoft.videocall.report.http.RequestData;
import com.android.daqsoft.videocall.report.ui.UserListActivity;
import com.android.daqsoft.videocall.report.view.AlwaysMarqueeTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;

/**
 * 会议室：加入会议频道，记录参会人员及其权限，选择观看谁的视频
 */
public class LiveActivity extends BaseActivity {

    /**
     * Request code for the user list screen; onActivityResult acts on it only together with result
     * code 1.
     */
    public static final int REQUEST_USER = 1;

    /** 频道内的参会人员 */
    public static List<User> userList = new ArrayList<User>();
    /** 人员id -> 会议权限，"1" 可以发言（直播） */
    public static Map<String, String> operationMap = new HashMap<String, String>();

    private RtcEngine rtcEngine;
    /** 人员id -> 频道里的 uid */
    private Map<String, Integer> uidMap = new HashMap<String, Integer>();
    private String channel = "";
    private String myId = "";
    /**
     * Id of the person in the large frame, or empty when nobody is shown; arriving data redraws
     * the frame only for this id.
     */
    private String curId = "";
    private FrameLayout flVideo;
    private TextView tvWatching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_live);
    }

    @Override
    protected void initUIandEvent() {
        Intent intent = getIntent();
        channel = intent.getStringExtra("ecHANEL");
        myId = SpFile.getString("id");
        String operation = intent.getStringExtra("operation");
        // The lists are static and outlive any one activity instance, so they are emptied before
        // this meeting fills them.
        userList.clear();
        operationMap.clear();

        ((AlwaysMarqueeTextView) findViewById(R.id.tv_live_title)).setText(intent.getStringExtra("title"));
        flVideo = findViewById(R.id.fl_live_video);
        tvWatching = findViewById(R.id.tv_live_watching);
        findViewById(R.id.tv_live_users).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LiveActivity.this, UserListActivity.class);
                i.putExtra("curId", curId);
                startActivityForResult(i, REQUEST_USER);
            }
        });
        findViewById(R.id.iv_live_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rtcEngine = RtcEngine.create(this, SpFile.getString("appId"), eventHandler);
        // An agoraType of "1" selects the live broadcasting profile; any other value, including a
        // missing extra, gives communication mode.
        rtcEngine.setChannelProfile("1".equals(intent.getStringExtra("agoraType"))
                ? Constants.CHANNEL_PROFILE_LIVE_BROADCASTING : Constants.CHANNEL_PROFILE_COMMUNICATION);
        rtcEngine.enableVideo();
        String encryptionKey = intent.getStringExtra("xdL_encr_key_");
        // Encryption is set up only when the key extra is present and non-empty, using the mode
        // from the second extra.
        if (!TextUtils.isEmpty(encryptionKey)) {
            rtcEngine.setEncryptionMode(intent.getStringExtra("tOK_edsx_Mode"));
            rtcEngine.setEncryptionSecret(encryptionKey);
        }
        // Operation "1" joins as broadcaster and anything else as audience; the user's own entry
        // goes into operationMap before joining so onJoinChannelSuccess can read it.
        rtcEngine.setClientRole("1".equals(operation) ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        operationMap.put(myId, operation);
        // Joins with the account string myId; the uid the engine assigns arrives later in
        // onJoinChannelSuccess.
        rtcEngine.joinChannelWithUserAccount(SpFile.getString("channelKey"), channel, myId);
    }

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            // Each handler posts its work with runOnUiThread, so the maps, lists and views are
            // changed on the UI thread only.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uidMap.put(myId, uid);
                    User me = new User();
                    me.setId(myId);
                    me.setName(SpFile.getString("name"));
                    me.setJob(SpFile.getString("job"));
                    userList.add(me);
                    // A user who may speak starts by watching their own local video.
                    if ("1".equals(operationMap.get(myId))) {
                        watch(me);
                    }
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UserInfo info = new UserInfo();
                    // The account is mapped and listed only when the uid lookup returns 0;
                    // otherwise the joiner is not added.
                    if (rtcEngine.getUserInfoByUid(uid, info) == 0) {
                        uidMap.put(info.userAccount, uid);
                        addUser(info.userAccount);
                    }
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Finds the id by scanning for the uid value; unboxing makes this a numeric
                    // comparison.
                    for (Map.Entry<String, Integer> e : uidMap.entrySet()) {
                        if (e.getValue() == uid) {
                            removeUser(e.getKey());
                            uidMap.remove(e.getKey());
                            // Returning right after the removal stops the loop from continuing
                            // over the map it just changed.
                            return;
                        }
                    }
                }
            });
        }
    };

    /**
     * 有人进入频道：查他的姓名职位和他在本会议的权限
     */
    private void addUser(final String userId) {
        // The user is listed at once with only an id; the two requests below fill in details
        // asynchronously and may answer in either order.
        final User user = new User();
        user.setId(userId);
        userList.add(user);
        RequestData.getUserMessage(userId, new SimpleCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // This response's code is read as an integer, while the meeting list response
                    // below compares its code as the string "0".
                    if (json.getInt("code") == 0) {
                        user.setName(json.getJSONObject("data").getString("name"));
                        user.setJob(json.getJSONObject("data").getString("job"));
                        // If this person is already in the large frame, watching again refreshes
                        // the caption with the name and job just loaded.
                        if (userId.equals(curId)) {
                            watch(user);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        RequestData.findMeetingList(userId, channel, new SimpleCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    if ("0".equals(json.getString("code"))) {
                        JSONArray array = json.getJSONArray("datas");
                        for (int i = 0; i < array.length(); i++) {
                            // Only the entry whose meeting id equals the channel sets the
                            // operation; a user with no matching entry gets none.
                            if (channel.equals(array.getJSONObject(i).getJSONObject("meeting").getString("id"))) {
                                operationMap.put(userId, array.getJSONObject(i).getString("operation"));
                            }
                        }
                    }
                    // Auto-watches a speaker when nothing is shown; contains() compares by
                    // identity, so a user who left before the reply arrived is skipped.
                    if (TextUtils.isEmpty(curId) && "1".equals(operationMap.get(userId)) && userList.contains(user)) {
                        watch(user);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void removeUser(String userId) {
        // Walks backwards so that removing an entry does not shift an unvisited one, and it drops
        // every entry with this id.
        for (int i = userList.size() - 1; i >= 0; i--) {
            if (userList.get(i).getId().equals(userId)) {
                userList.remove(i);
            }
        }
        operationMap.remove(userId);
        // If the departing person was on screen, the frame is cleared and curId emptied, so the
        // next speaker whose operation arrives can be auto-watched.
        if (userId.equals(curId)) {
            curId = "";
            flVideo.removeAllViews();
            tvWatching.setText("当前没有观看的视频");
        }
    }

    /**
     * 大窗口显示此人的视频
     */
    private void watch(User user) {
        // Expects the user's id to be in uidMap already, because the looked-up uid is unboxed for
        // the canvas.
        curId = user.getId();
        flVideo.removeAllViews();
        // A fresh SurfaceView replaces whatever was in the frame, and the canvas binds it to the
        // chosen uid with hidden-mode scaling.
        SurfaceView view = RtcEngine.CreateRendererView(this);
        flVideo.addView(view);
        VideoCanvas canvas = new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uidMap.get(curId));
        // The own id is rendered as local video and everyone else as remote video.
        if (curId.equals(myId)) {
            rtcEngine.setupLocalVideo(canvas);
        } else {
            rtcEngine.setupRemoteVideo(canvas);
        }
        tvWatching.setText("当前观看：" + user.getName() + "（" + user.getJob() + "）");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USER && resultCode == 1 && data != null) {
            // Every user with the returned id is watched in turn, so if there are duplicates the
            // last one ends up on screen.
            for (User user : userList) {
                if (user.getId().equals(data.getStringExtra("id"))) {
                    watch(user);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the page directly; it shows the exit confirmation dialog.
        ShowDialog.ExitMeetingDialog(this, "确定退出会议吗？", 1);
    }

    @Override
    protected void deInitUIandEvent() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        // The static lists are emptied after the engine is torn down, so a later meeting starts
        // with empty lists.
        RtcEngine.destroy();
        userList.clear();
        operationMap.clear();
    }

    /**
     * 只关心成功结果的请求回调
     */
    private abstract static class SimpleCallback implements Callback.CacheCallback<String> {
        @Override
        public boolean onCache(String result) {
            return false;
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Failures are only logged, so a failed lookup leaves that user's name and job empty
            // and records no operation.
            Log.e("请求失败：" + ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
