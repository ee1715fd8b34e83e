/*
 * Stand-in for the camera and RTMP streaming library the live push screen drives (a device that
 * can't run here): it records whether it is pushing and to which address, and lets the code run.
 */
package com.dravevel.device;

public class RtmpStreamer {
    private String pushUrl;

    public void startPreview() {
    }

    public void startPush(String url) {
        pushUrl = url;
    }

    public void stopPush() {
        pushUrl = null;
    }

    public void release() {
        pushUrl = null;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }
}
