// Stand-in for the Agora RTC video SDK's event handler (io.agora.rtc.IRtcEngineEventHandler): the events the project listens to.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
