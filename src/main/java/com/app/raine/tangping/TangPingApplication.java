/*
 * Sets up the shared settings store when the process starts, before any activity or service reads
 * settings.
 */
package com.app.raine.tangping;

import android.app.Application;

import com.app.raine.tangping.utils.SharedPreferencesUtil;

public class TangPingApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
    }
}
