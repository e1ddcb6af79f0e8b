/*
 * Static wrapper around one private SharedPreferences file named tangping_settings. init must run
 * before any getter or setter, because until then the field is null. TangPingApplication calls
 * init in its onCreate, which runs before the process's activities and services are created.
 */
package com.app.raine.tangping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置，Application 启动时用应用 Context 初始化一次
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "tangping_settings";
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        // Uses the application Context so the stored preferences object keeps no activity alive.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background and returns at once, and readers in this
        // process see the new value right away.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
