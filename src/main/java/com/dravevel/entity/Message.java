/*
 * Plain holder for one notice: an int id, title, content, a read flag and an info type, each set
 * through its setter.
 */
package com.dravevel.entity;

/**
 * 推送消息 (通知)
 */
public class Message {

    private int id;
    private String title;
    private String content;
    /**
     * A boolean field starts false, so a new Message counts as unread until setRead(true) is
     * called.
     */
    private boolean read;
    private String infoType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }
}
