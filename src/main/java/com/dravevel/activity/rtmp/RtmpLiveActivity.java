/*
 * Pushes the camera stream of an event to an RTMP address and reports each on/off change to the
 * server. onCreate starts the preview, registers for EventBus and then applies the "status" extra;
 * later changes come from the switch button or from MessageEvents that carry a status. Every
 * change goes through setPushing, which starts or stops the RtmpStreamer, refreshes the labels and
 * reports the streamer's resulting state with the current eventid and URL. onDestroy unregisters
 * first and then releases the streamer.
 */
package com.dravevel.activity.rtmp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.VideoPlayerActivity;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.device.RtmpStreamer;
import com.dravevel.http.Api;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场直播推流:extras "rtmpUrl" 推流地址, "eventid" 事件, "status" "1" 关闭,其余开启
 */
public class RtmpLiveActivity extends BaseFragmentActivity {
    /**
     * Owned by this page: the preview starts in onCreate and the streamer is released in
     * onDestroy.
     */
    private final RtmpStreamer mStreamer = new RtmpStreamer();
    private TextView mStatusTV, mUrlTV, mSwitchTV;
    private String rtmpUrl;
    private String eventid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rtmp_live);
        super.onCreate(savedInstanceState);
        VideoPlayerActivity.showHeader(this, "现场直播");
        mStatusTV = findViewById(R.id.rtmpStatusTV);
        mUrlTV = findViewById(R.id.rtmpUrlTV);
        mSwitchTV = findViewById(R.id.rtmpSwitchTV);
        mSwitchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the streamer's actual state, not from the label.
                setPushing(!mStreamer.isPushing());
            }
        });
        rtmpUrl = getIntent().getStringExtra("rtmpUrl");
        eventid = getIntent().getStringExtra("eventid");
        mStreamer.startPreview();
        EventBus.getDefault().register(this);
        // A missing status extra is not "1", so the page starts pushing when it has a URL.
        setPushing(!"1".equals(getIntent().getStringExtra("status")));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mStreamer.release();
        super.onDestroy();
    }

    /**
     * 领导发来的开启/关闭推流请求;没有 status 的是指挥中心的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getStatus() == null) {
            return;
        }
        mStatusTV.setText(event.getStatusStr());
        // The event id is always taken from the request, while the URL is kept when the request
        // carries none, so an off request without a URL keeps the old address for the next on.
        eventid = event.getEventid();
        if (EmptyUtils.isNotEmpty(event.getRtmpUrl())) {
            rtmpUrl = event.getRtmpUrl();
        }
        setPushing(!"1".equals(event.getStatus()));
    }

    private void setPushing(boolean open) {
        // Without a URL, an on request also stops pushing.
        if (open && EmptyUtils.isNotEmpty(rtmpUrl)) {
            mStreamer.startPush(rtmpUrl);
        } else {
            mStreamer.stopPush();
        }
        mUrlTV.setText("推流地址:" + EmptyUtils.BackNotNullStr(rtmpUrl));
        mSwitchTV.setText(mStreamer.isPushing() ? "关闭推流" : "开启推流");
        // Reports the streamer's state after the call, so if startPush leaves it not pushing or no
        // URL is set, the server is told off rather than the requested on.
        policeSwitch(mStreamer.isPushing());
    }

    /**
     * 上报推流开关:onoff "0" 开启, "1" 关闭
     */
    @SuppressLint("CheckResult")
    private void policeSwitch(final boolean on) {
        Map<String, String> map = new HashMap<>();
        map.put("eventid", EmptyUtils.BackNotNullStr(eventid));
        map.put("userid", String.valueOf(SmartApplication.getInstance().getCurrentUser().getUserId()));
        map.put("onoff", on ? "0" : "1");
        map.put("rtmpUrl", EmptyUtils.BackNotNullStr(rtmpUrl));
        Api.getInstance(3).policeSwitch(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveReponse>() {
                    @Override
                    public void accept(SaveReponse bean) throws Exception {
                        if (bean.getCode() == 0) {
                            // The toast matches the state that was reported, captured when the
                            // request was made.
                            ToastUtils.showShortToast(on ? "推流已开启" : "推流已关闭");
                        } else {
                            ToastUtils.showShortToast(EmptyUtils.BackNotNullStr(bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast("推流状态上报失败");
                    }
                });
    }
}
