/*
 * Plays the video at the "url" extra in a VideoView, or shows a tip when no address is given. Only
 * non-live videos get a MediaController. showHeader is static so that other screens sharing the
 * header layout can set its title and close button.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;

/**
 * 视频播放:extras "url" 地址, "isLive" 直播(不能拖动), "title" 标题
 */
public class VideoPlayerActivity extends Activity {
    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String url = getIntent().getStringExtra("url");
        showHeader(this, getIntent().getStringExtra("title"));
        mVideoView = findViewById(R.id.playerVV);
        if (EmptyUtils.isNotEmpty(url)) {
            // 直播没有进度,不加控制条
            if (!getIntent().getBooleanExtra("isLive", false)) {
                // Without a controller a live stream has no progress bar to seek with.
                mVideoView.setMediaController(new MediaController(this));
            }
            mVideoView.setVideoURI(Uri.parse(url));
            mVideoView.start();
        } else {
            TextView tip = findViewById(R.id.playerTipTV);
            tip.setText("暂无视频地址");
            tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题栏(police_header): 标题, 返回键关闭页面
     */
    public static void showHeader(final Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.headerTitleTV)).setText(title);
        // The back icon only finishes the activity passed in.
        activity.findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base onDestroy, releasing the player.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
