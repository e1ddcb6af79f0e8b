/*
 * One category tab: the name shown on the tab and the cateid sent when loading its posts.
 */
package com.app.raine.tangping.bean;

/**
 * 线报分类 Tab
 */
public class PostTab {
    private String tabName;
    private String cateid;

    public String getTabName() {
        return tabName;
    }

    public String getCateid() {
        return cateid;
    }
}
