/*
 * Holds one pushed event in the police list. The list shows name, content, address and pushtime,
 * and a tap passes eventid and rtmpUrl on to CommandCentreActivity as extras.
 */
package com.dravevel.activity.police.bean;

/**
 * 警务推送:一条推给用户的事件
 */
public class PoliceListBean {

    private String eventid;
    private String name;
    private String content;
    private String address;
    private String pushtime;
    /**
     * May be empty; the command centre then shows no live link until a MessageEvent for the same
     * eventid brings one.
     */
    private String rtmpUrl;

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
