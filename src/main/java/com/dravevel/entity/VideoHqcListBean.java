/*
 * Holds one camera's name, image URL and videourl as strings set through setters; nothing here
 * checks that either URL is well formed.
 */
package com.dravevel.entity;

/**
 * 视频监控:一个摄像头
 */
public class VideoHqcListBean {

    private String name;
    private String imgUrl;
    private String videourl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
