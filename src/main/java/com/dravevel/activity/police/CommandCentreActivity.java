/*
 * Shows one event's details, its live-stream link and its chat history, for the event id and
 * stream URL passed as intent extras. onCreate wires the views and the chat adapter, shows the
 * link from the extra, registers for EventBus and then fires two independent requests, one for the
 * event details and one for the chat list, whose results are handled on the main thread. While the
 * page is registered, a MessageEvent for the same event id can replace the stream URL at any time,
 * and the link text follows it. The event name from the details request becomes the title of the
 * player opened from the link.
 */
package com.dravevel.activity.police;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.VideoPlayerActivity;
import com.dravevel.activity.police.adapter.MultipleItemChatAdapter;
import com.dravevel.activity.police.bean.ChatEntity;
import com.dravevel.activity.police.bean.ChatListEnty;
import com.dravevel.activity.police.bean.EventUpdateBean;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.common.CommonUtils;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指挥中心:extras "eventid" 事件, "rtmpUrl" 直播流地址
 */
public class CommandCentreActivity extends BaseFragmentActivity {
    private TextView mNameTV, mTimeTV, mAddressTV, mContentTV, mLiveTV, mChatEmptyTV;
    private MultipleItemChatAdapter mAdapter;
    /**
     * Either may be null if the extra is missing; the click handler and showLive check rtmpUrl,
     * and onMessageEvent checks eventid, before using them.
     */
    private String eventid;
    private String rtmpUrl;
    /**
     * Title handed to the video player; it stays 指挥中心 until getEvent succeeds and then becomes the
     * event's name.
     */
    private String eventName = "指挥中心";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_command_centre);
        super.onCreate(savedInstanceState);
        eventid = getIntent().getStringExtra("eventid");
        rtmpUrl = getIntent().getStringExtra("rtmpUrl");
        VideoPlayerActivity.showHeader(this, "指挥中心");
        mNameTV = findViewById(R.id.eventNameTV);
        mTimeTV = findViewById(R.id.eventTimeTV);
        mAddressTV = findViewById(R.id.eventAddressTV);
        mContentTV = findViewById(R.id.eventContentTV);
        mChatEmptyTV = findViewById(R.id.chatEmptyTV);
        mLiveTV = findViewById(R.id.liveUrlTV);
        mLiveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stream URL the tap does nothing.
                if (EmptyUtils.isNotEmpty(rtmpUrl)) {
                    CommonUtils.goToVideoPlayer(CommandCentreActivity.this, rtmpUrl, true, eventName);
                }
            }
        });
        RecyclerView chatRV = findViewById(R.id.chatRV);
        chatRV.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultipleItemChatAdapter(new ArrayList<ChatEntity>());
        chatRV.setAdapter(mAdapter);
        // Shows the URL from the extra now, before any pushed update can arrive.
        showLive();
        // Registered before the requests start and unregistered in onDestroy, so pushed URLs are
        // handled only while the page exists.
        EventBus.getDefault().register(this);
        getEvent();
        getChat();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 推送来的本事件的新直播流地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events whose id equals this page's eventid are applied, and the new URL replaces
        // the old one as it arrives, with the link text rebuilt from it.
        if (EmptyUtils.isNotEmpty(eventid) && eventid.equals(event.getEventid())) {
            rtmpUrl = event.getRtmpUrl();
            showLive();
        }
    }

    private void showLive() {
        mLiveTV.setText(EmptyUtils.isNotEmpty(rtmpUrl) ? "观看直播:" + rtmpUrl : "暂无直播");
    }

    @SuppressLint("CheckResult")
    private void getEvent() {
        Api.getInstance(3).getEventXq(eventid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<EventUpdateBean>>() {
                    @Override
                    public void accept(BaseResponse<EventUpdateBean> bean) throws Exception {
                        // A non-zero code or missing data is shown as 事件不存在; a network or parse
                        // error is shown as 事件加载失败. In both cases eventName keeps its default.
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            EventUpdateBean event = bean.getData();
                            eventName = event.getName();
                            mNameTV.setText(event.getName());
                            mTimeTV.setText("事发时间:" + EmptyUtils.BackNotNullStr(event.getEventdate()));
                            mAddressTV.setText("事发地址:" + EmptyUtils.BackNotNullStr(event.getAddress()));
                            mContentTV.setText(EmptyUtils.BackNotNullStr(event.getContent()));
                        } else {
                            mNameTV.setText("事件不存在");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mNameTV.setText("事件加载失败");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getChat() {
        // The current user's id as a string; it is sent with the request and also decides, for
        // each message, which side its bubble goes on.
        final String userid = String.valueOf(SmartApplication.getInstance().getCurrentUser().getUserId());
        Api.getInstance(3).getChatList(userid, eventid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ChatListEnty>>() {
                    @Override
                    public void accept(BaseResponse<ChatListEnty> bean) throws Exception {
                        List<ChatEntity> chats = new ArrayList<>();
                        if (bean.getCode() == 0 && bean.getDatas() != null) {
                            for (ChatListEnty msg : bean.getDatas()) {
                                // 自己发的在右边,其余为主控
                                boolean me = userid.equals(msg.getUserid());
                                ChatEntity chat = new ChatEntity();
                                chat.setTime(msg.getCreatetime());
                                // Type 2 becomes a video bubble with its cover image; every other
                                // type, not only 1, becomes a voice bubble with its duration.
                                // Example: a type 2 message whose userid equals the current user's
                                // id becomes ME_VIDEO, and the same message from anyone else
                                // becomes MASTER_VIDEO.
                                if (msg.getType() == 2) {
                                    chat.setItemType(me ? ChatEntity.ME_VIDEO : ChatEntity.MASTER_VIDEO);
                                    chat.setVideo(msg.getVideo());
                                    chat.setImgPath(msg.getImgpath());
                                } else {
                                    chat.setItemType(me ? ChatEntity.ME_VOICE : ChatEntity.MASTER_VOICE);
                                    chat.setVoice(msg.getVoice());
                                    chat.setVoicelong(msg.getVoicelong());
                                }
                                chats.add(chat);
                            }
                        }
                        // The whole list is replaced on each load, and a non-zero code yields an
                        // empty list, so the empty hint also shows when the server reports an
                        // error.
                        mAdapter.setNewData(chats);
                        mChatEmptyTV.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the hint is shown; the adapter keeps whatever it already
                        // held.
                        mChatEmptyTV.setVisibility(View.VISIBLE);
                    }
                });
    }
}
