/*
 * Holds the startup data that Gson parses from the get_init_data reply. It carries category tabs,
 * the menu notice, the red packet entry, the latest version name with its download URL, and a
 * group link. Gson fills each field from the JSON key of the same name, and a key missing from the
 * reply leaves its field null.
 */
package com.app.raine.tangping.bean;

import java.util.List;

/**
 * 启动时从云端 get_init_data 取得的数据
 */
public class AppInitData {
    private List<PostTab> postTabs;
    private Notice notice;
    private Redbag redBag;
    private String latestVersionName;
    private String downloadUrl;
    private String qqGroupUrl;

    public List<PostTab> getPostTabs() {
        return postTabs;
    }

    public Notice getNotice() {
        return notice;
    }

    public Redbag getRedBag() {
        return redBag;
    }

    public String getLatestVersionName() {
        return latestVersionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getQqGroupUrl() {
        return qqGroupUrl;
    }
}
