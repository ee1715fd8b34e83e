/*
 * Gives the tab layout library a tab title; the two icon arguments are accepted but never stored.
 */
package com.dravevel.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签页: 标题 (页签栏只显示标题, 不用图标)
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
