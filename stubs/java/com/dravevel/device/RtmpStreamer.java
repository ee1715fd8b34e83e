/*
 * Stand-in for the camera and RTMP streaming library the live push screen drives (a device that
 * can't run here): it records what it was told (preview, pushing and to which address) and lets
 * the code run.
 */
package com.dravevel.device;

import java.util.ArrayList;
import java.util.List;

public class RtmpStreamer {
    private final List<String> told = new ArrayList<>();
    private boolean previewing;
    private String pushUrl;

    public void startPreview() {
        told.add("preview");
        previewing = true;
    }

    public void startPush(String url) {
        told.add("push " + url);
        pushUrl = url;
    }

    public void stopPush() {
        told.add("stop");
        pushUrl = null;
    }

    public void release() {
        told.add("release");
        previewing = false;
        pushUrl = null;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    /** The address being pushed to, or null. */
    public String getPushUrl() {
        return pushUrl;
    }

    /** Everything it was told, in order. */
    public List<String> getTold() {
        return told;
    }
}
