/*
 * Process-wide static state shared between screens: the startup data, a flag set when the startup
 * call succeeded, and a developer mode switch. Nothing here is saved, so every value returns to
 * its default when the process restarts.
 */
package com.app.raine.tangping.bean;

/**
 * 全局数据：启动数据、是否已重新初始化、开发者模式
 */
public class CommonData {
    private static AppInitData appInitData;
    /**
     * PostActivity sets this to true only after storing appInitData; PostsFragment loads its posts
     * on creation only when it is true.
     */
    private static boolean reInitialized = false;
    private static boolean isDeveloperMode = false;

    public static AppInitData getAppInitData() {
        return appInitData;
    }

    public static void setAppInitData(AppInitData appInitData) {
        CommonData.appInitData = appInitData;
    }

    public static boolean isReInitialized() {
        return reInitialized;
    }

    public static void setReInitialized(boolean reInitialized) {
        CommonData.reInitialized = reInitialized;
    }

    public static boolean isIsDeveloperMode() {
        return isDeveloperMode;
    }

    public static void setIsDeveloperMode(boolean isDeveloperMode) {
        CommonData.isDeveloperMode = isDeveloperMode;
    }
}
