/*
 * The menu page notice parsed from JSON: its text and whether it should be shown.
 */
package com.app.raine.tangping.bean;

/**
 * 菜单页公告
 */
public class Notice {
    private String content;
    private boolean visibility;

    public String getContent() {
        return content;
    }

    public boolean isVisibility() {
        return visibility;
    }
}
