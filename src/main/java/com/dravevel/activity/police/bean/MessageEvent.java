/*
 * Carries an event id, a stream address, and a status with its text form, all as strings. The
 * two-argument constructor fills only the id and address, so the status fields stay null until
 * their setters run.
 */
package com.dravevel.activity.police.bean;

public class MessageEvent {

    /**
     * eventid : 事件id
     * rtmpUrl : 直播流地址
     */

    private String eventid;
    private String rtmpUrl;

    /**
     * status and statusStr are set separately, and changing one never updates the other.
     */
    private String status;
    private String statusStr;

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MessageEvent() {
    }

    public MessageEvent(String eventid, String rtmpUrl) {
        this.eventid = eventid;
        this.rtmpUrl = rtmpUrl;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
