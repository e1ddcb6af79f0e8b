/*
 * Starts MonitorService and keeps the keyword list that titles are matched against. The keywords
 * live in a static array that updateKeyWord rebuilds from settings; until it runs, the array is
 * empty and nothing matches.
 */
package com.app.raine.tangping.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * 新线报关键词监控：启动 MonitorService，保存它匹配用的关键词
 */
public class MonitorUtil {
    public static final String ACTION_SHUTDOWN_SERVICE = "com.raine.app.geekbang.utils.MonitorUtil.ACTION_SHUTDOWN_SERVICE";
    public static final String ACTION_SET_TIME_DELAY = "com.raine.app.geekbang.utils.MonitorUtil.ACTION_SET_TIME_DELAY";
    /** 默认关键词，设置对话框与监控共用，'#' 分隔 */
    public static final String DEFAULT_KEYWORD = "必中#0元#无门槛#零元#红包#bug#神价#大水#秒推#速度#手慢无";

    private static String[] keywords = new String[0];

    public static void startMonitorService(Context context) {
        // On API 26 and later this uses startForegroundService, which requires the service to call
        // startForeground; MonitorService does so in onCreate.
        ContextCompat.startForegroundService(context, new Intent(context, MonitorService.class));
    }

    /**
     * 重新读取保存的关键词，运行中的监控下次轮询起使用
     */
    public static void updateKeyWord() {
        // Example: "a##b" splits into {"a", "", "b"}, and matchesKeyword skips the empty middle
        // entry. split also drops trailing empty strings, so "a#" gives {"a"}.
        keywords = SharedPreferencesUtil.getString("KEY_MONITOR_KEYWORD", DEFAULT_KEYWORD).split("#");
    }

    static boolean matchesKeyword(String title) {
        for (String keyword : keywords) {
            // A plain, case-sensitive substring test; a null title never matches.
            if (!keyword.isEmpty() && title != null && title.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
