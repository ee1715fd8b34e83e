/*
 * Carries a list-refresh signal to subscribers: the constructor sets refresh, while refreshTime
 * starts false and changes only through its setter.
 */
package com.dravevel.complaint.entity;

/**
 * 投诉列表刷新事件: refresh 为处理后刷新, refreshTime 为定时刷新
 */
public class ComplaintEventbus {

    private boolean refresh;
    private boolean refreshTime;

    public ComplaintEventbus(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(boolean refreshTime) {
        this.refreshTime = refreshTime;
    }
}
