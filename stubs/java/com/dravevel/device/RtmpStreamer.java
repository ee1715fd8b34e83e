/*
 * Stand-in for the camera and RTMP streaming library the live push screen drives (a device that
 * can't run here): it records what it was told (preview, pushing and to which address) and lets
 * the code run.
 */
package com.dravevel.device;

public class RtmpStreamer {
    private boolean previewing;
    private String pushUrl;

    public void startPreview() {
        previewing = true;
    }

    public void startPush(String url) {
        pushUrl = url;
    }

    public void stopPush() {
        pushUrl = null;
    }

    public void release() {
        previewing = false;
        pushUrl = null;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }
}
