package com.dravevel.internetreview.bean;

/**
 * A comment waiting to be assigned (adminUnconfirmedDetail): the comment and how long it waits.
 */
public class InternetDetail extends InternetDetailClose.CommentDataBean {

    private String confirmTimes;

    public String getConfirmTimes() {
        return confirmTimes;
    }

    public void setConfirmTimes(String confirmTimes) {
        this.confirmTimes = confirmTimes;
    }
}
