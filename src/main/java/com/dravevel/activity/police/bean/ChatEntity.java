/*
 * Holds one chat message's time text, thumbnail path, duration text, video and voice references,
 * plus the item type that picks its row layout in the multi-type adapter.
 */
package com.dravevel.activity.police.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatEntity implements MultiItemEntity {

    /**
     * These are the item types the adapter registers layouts for and switches on. The declaration
     * order does not follow the numbers; only their being distinct matters.
     */
    public final static int MASTER_VOICE = 1;//主控语音
    public final static int ME_VOICE = 2;//我发的语音
    public final static int MASTER_VIDEO = 4;//主控视频
    public final static int ME_VIDEO = 3;//我发的视频

    private String time;
    private String imgPath;
    private String voicelong;
    private String video;
    private String voice;
    /**
     * Left unset it is 0, which matches none of the four constants, so convert binds nothing for
     * such a row.
     */
    private int itemType;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVoicelong() {
        return voicelong;
    }

    public void setVoicelong(String voicelong) {
        this.voicelong = voicelong;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
