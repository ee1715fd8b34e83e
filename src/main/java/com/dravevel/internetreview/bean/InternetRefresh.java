package com.dravevel.internetreview.bean;

/**
 * EventBus message sent after an action on a comment, so the review lists reload.
 */
public class InternetRefresh {

    private boolean refresh;
    private String pageType;

    public InternetRefresh(boolean refresh, String pageType) {
        this.refresh = refresh;
        this.pageType = pageType;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
