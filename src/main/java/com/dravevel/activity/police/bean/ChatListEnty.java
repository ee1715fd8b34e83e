/*
 * Holds one command-centre chat record as the chat list request returns it; CommandCentreActivity
 * turns each record into a ChatEntity.
 */
package com.dravevel.activity.police.bean;

/**
 * 指挥中心聊天记录:type 1 语音, 2 视频
 */
public class ChatListEnty {

    /**
     * Compared as a string with the current user's id to put the message on the user's own side.
     */
    private String userid;
    /**
     * 2 makes a video item from video and imgpath; any other value makes a voice item from voice
     * and voicelong.
     */
    private int type;
    private String voice;
    private String voicelong;
    private String video;
    private String imgpath;
    private String createtime;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoicelong() {
        return voicelong;
    }

    public void setVoicelong(String voicelong) {
        this.voicelong = voicelong;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
