/*
 * Foreground service that polls the cloud endpoint get_post for page 1 and posts a notification
 * for each new post whose title matches a saved keyword. One Runnable on the main Handler starts a
 * fetch and then schedules itself again after delay milliseconds. A broadcast receiver either
 * stops the service or restarts the timer when the delay setting changes. Notified post ids are
 * held only in memory, so each post notifies at most once while the service lives, and the set
 * starts empty after a restart.
 */
package com.app.raine.tangping.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.activity.NativeViewActivity;
import com.app.raine.tangping.bean.Post;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 前台服务：每隔 KEY_MONITOR_TIME_DELAY 毫秒取第一页线报，标题含关键词的新线报发通知，点击打开详情。
 */
public class MonitorService extends Service {
    private static final String TAG = "MonitorService";
    private static final String CHANNEL_ID = "monitor";
    /**
     * Id of the ongoing foreground notification; post notifications use ids above it so they never
     * replace it.
     */
    private static final int FOREGROUND_ID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** 已通知过的线报，不再通知 */
    private final Set<String> notifiedIds = new HashSet<>();
    /**
     * Each matching post takes the next id (2, 3, 4 and so on), so notifications stack instead of
     * replacing each other.
     */
    private int nextNotificationId = FOREGROUND_ID + 1;
    /**
     * Poll interval in milliseconds, read from settings; 30000 (30 seconds) when it was never set.
     */
    private long delay;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkNewPosts();
            // Schedules the next run right after starting the fetch, not after its reply, so polls
            // stay delay apart however long replies take.
            handler.postDelayed(this, delay);
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions in the filter reach this receiver, so anything other than
            // shutdown is ACTION_SET_TIME_DELAY.
            if (MonitorUtil.ACTION_SHUTDOWN_SERVICE.equals(intent.getAction())) {
                stopSelf();
            } else {
                // 监控频率改变后从现在起重新计时
                readDelay();
                handler.removeCallbacks(poll);
                // Example: if the delay changes from 30000 to 60000 twenty seconds after the last
                // poll, the pending run is dropped and the next one comes 60 seconds from now, not
                // 40.
                handler.postDelayed(poll, delay);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist from API 26; below that, NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.text_monitor), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // A service started with startForegroundService must call startForeground soon after,
        // within the time the system allows; calling it first in onCreate meets that.
        startForeground(FOREGROUND_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.text_monitor_running))
                .build());

        IntentFilter filter = new IntentFilter(MonitorUtil.ACTION_SHUTDOWN_SERVICE);
        filter.addAction(MonitorUtil.ACTION_SET_TIME_DELAY);
        registerReceiver(receiver, filter);

        // Keywords load before the first poll so that poll matches against the saved list, not the
        // empty starting array.
        MonitorUtil.updateKeyWord();
        readDelay();
        // The first poll runs at once, and later polls follow every delay milliseconds.
        handler.post(poll);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing the pending run ends the loop; otherwise poll would keep rescheduling itself
        // after the service is destroyed.
        handler.removeCallbacks(poll);
        unregisterReceiver(receiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so it offers no binder.
        return null;
    }

    private void readDelay() {
        delay = SharedPreferencesUtil.getLong("KEY_MONITOR_TIME_DELAY", 30000);
    }

    private void checkNewPosts() {
        JSONObject params = new JSONObject();
        try {
            // Only page 1 is requested on each poll.
            params.put("page", 1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new AsyncCustomEndpoints().callEndpoint("get_post", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e != null) {
                    Log.e(TAG, " " + e.getMessage());
                    return;
                }
                for (Post post : new Gson().fromJson(object.toString(), Post[].class)) {
                    // Each post counts once: its id is recorded before notifying, so a later poll
                    // that returns it again skips it even if the title still matches. A post that
                    // did not match is not recorded and is tested again on every poll, so a new
                    // keyword can still catch it.
                    if (!notifiedIds.contains(post.getObjectId()) && MonitorUtil.matchesKeyword(post.getTitle())) {
                        notifiedIds.add(post.getObjectId());
                        notifyPost(post);
                    }
                }
            }
        });
    }

    private void notifyPost(Post post) {
        int id = nextNotificationId++;
        Intent intent = new Intent(this, NativeViewActivity.class);
        intent.putExtra("INTENT_EXTRA_NAME_POST", post);
        // Needed because the activity is started from a service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the notification id as the request code keeps each PendingIntent distinct. With
        // one shared code, FLAG_UPDATE_CURRENT would make every notification open the latest post.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(this).notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(post.getTitle())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
