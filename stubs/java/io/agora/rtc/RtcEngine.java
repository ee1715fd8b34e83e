// Stand-in for the Agora RTC video SDK's engine (io.agora.rtc.RtcEngine), a device: no media. It records who is in
// which channel, takes the settings and video views without acting on them, and tells the engines in the same channel,
// on its own thread as the SDK does, who joined and who left.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RtcEngine {

    /** channel name -> the engines in it (one per participant's device) */
    private static final Map<String, List<RtcEngine>> CHANNELS = new LinkedHashMap<String, List<RtcEngine>>();
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "rtc-events");
            t.setDaemon(true);
            return t;
        }
    });
    private static RtcEngine instance;
    private static int nextUid = 1001;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private String userAccount;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** The engine of this device; every further create (another participant's device) is a new engine. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(handler);
        if (instance == null) {
            instance = engine;
        }
        return engine;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setEncryptionSecret(String secret) {
        return 0;
    }

    public int setEncryptionMode(String mode) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /** Joins with a user account; the engine gives the account a uid, as the SDK does. */
    public int joinChannelWithUserAccount(String token, final String channelName, String account) {
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -17; // already in a channel
            }
            this.channel = channelName;
            this.userAccount = account;
            this.uid = nextUid++;
            List<RtcEngine> engines = CHANNELS.get(channelName);
            if (engines == null) {
                engines = new ArrayList<RtcEngine>();
                CHANNELS.put(channelName, engines);
            }
            final List<RtcEngine> others = new ArrayList<RtcEngine>(engines);
            engines.add(this);
            final int joined = uid;
            EVENTS.execute(new Runnable() {
                @Override
                public void run() {
                    handler.onJoinChannelSuccess(channelName, joined, 0);
                    for (RtcEngine other : others) {
                        handler.onUserJoined(other.uid, 0);
                        other.handler.onUserJoined(joined, 0);
                    }
                }
            });
        }
        return 0;
    }

    /** The account of a uid that is in this engine's channel. */
    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        synchronized (RtcEngine.class) {
            List<RtcEngine> engines = channel == null ? null : CHANNELS.get(channel);
            if (engines != null) {
                for (RtcEngine e : engines) {
                    if (e.uid == uid) {
                        userInfo.uid = uid;
                        userInfo.userAccount = e.userAccount;
                        return 0;
                    }
                }
            }
        }
        return -2;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            List<RtcEngine> engines = channel == null ? null : CHANNELS.get(channel);
            if (engines == null) {
                return 0;
            }
            engines.remove(this);
            final List<RtcEngine> others = new ArrayList<RtcEngine>(engines);
            final int left = uid;
            channel = null;
            EVENTS.execute(new Runnable() {
                @Override
                public void run() {
                    for (RtcEngine other : others) {
                        other.handler.onUserOffline(left, 0);
                    }
                }
            });
        }
        return 0;
    }
}
