/*
 * Checks the keyword monitor. Turning the switch on starts MonitorService, which polls the sample
 * posts and posts one notification for each match. The gear dialog changes the keywords and the
 * poll interval, and both are kept in SharedPreferences. switchOn stores the activity in the app
 * field that confirmSettings reads, so each test calls it first. The service is built by hand from
 * the intent the switch recorded, and the main looper clock is advanced with idle or idleFor so
 * that polls run on their delay.
 */
package com.app.raine.tangping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.app.raine.tangping.activity.NativeViewActivity;
import com.app.raine.tangping.activity.PostActivity;
import com.app.raine.tangping.bean.Post;
import com.app.raine.tangping.utils.MonitorService;
import com.app.raine.tangping.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MonitorTest extends AppTestCase {

    /**
     * Null until switchOn runs.
     */
    private PostActivity app;

    /** Starts the app and turns the monitor switch on, the permission granted, and runs the service it starts. */
    private MonitorService switchOn() {
        Application application = RuntimeEnvironment.getApplication();
        // The permission is granted before the click, so the switch can go on to start the
        // service.
        shadowOf(application).grantPermissions(Manifest.permission.FOREGROUND_SERVICE);
        app = startApp();
        app.findViewById(R.id.switch_monitor).performClick();
        Intent start = shadowOf(application).getNextStartedService();
        assertEquals(MonitorService.class.getName(), start.getComponent().getClassName());
        // Robolectric only records the start request; create and startCommand(0, 1) run the
        // service lifecycle with that intent, and idle lets its first poll finish.
        MonitorService service = Robolectric.buildService(MonitorService.class, start).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    /**
     * Keeps only the notifications that carry a contentIntent, and the tests count these as the
     * per-post notifications.
     */
    private static List<Notification> postNotifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> found = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.contentIntent != null) {
                found.add(notification);
            }
        }
        return found;
    }

    private static List<String> notifiedTitles() {
        List<String> titles = new ArrayList<>();
        for (Notification notification : postNotifications()) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }

    /**
     * idleFor moves the main looper clock forward, running every task scheduled within that span.
     */
    private static void poll(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the gear's settings dialog, types the keywords and confirms. */
    private void confirmSettings(String keywords, boolean sixtySeconds) {
        app.findViewById(R.id.iv_setting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_keyword)).setText(keywords);
        ((RadioButton) dialog.findViewById(sixtySeconds ? R.id.rb_60s : R.id.rb_30s)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void switchOnNotifiesMatchingPostsAndSwitchOffStops() {
        MonitorService service = switchOn();
        assertEquals(View.VISIBLE, app.findViewById(R.id.iv_setting).getVisibility());
        // The monitor state is stored under KEY_MONITOR_IS_GOING. After switch-off, the check uses
        // true as the default, so only a stored false can pass it.
        assertTrue(SharedPreferencesUtil.getBoolean("KEY_MONITOR_IS_GOING", false));

        List<String> titles = notifiedTitles();
        assertTrue(titles.contains("京东 0元购 数据线 手慢无"));
        assertFalse(titles.contains("招商银行信用卡 周五刷卡满100减20"));
        // notifiedTitles is built from postNotifications in the same order, so a title's index
        // also picks its notification.
        Intent open = shadowOf(postNotifications().get(titles.indexOf("京东 0元购 数据线 手慢无")).contentIntent).getSavedIntent();
        assertEquals(NativeViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p2", ((Post) open.getSerializableExtra("INTENT_EXTRA_NAME_POST")).getObjectId());

        // Switching off makes the service stop itself and hides the gear as INVISIBLE rather than
        // GONE.
        app.findViewById(R.id.switch_monitor).performClick();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.iv_setting).getVisibility());
        assertFalse(SharedPreferencesUtil.getBoolean("KEY_MONITOR_IS_GOING", true));
    }

    /**
     * The first poll notifies three sample posts, and a later poll 30000 ms on adds none, so
     * already-notified posts are skipped.
     */
    @Test
    public void aNotifiedPostIsNotNotifiedAgain() {
        switchOn();
        int first = postNotifications().size();
        assertEquals(3, first);
        poll(30000);
        assertEquals(first, postNotifications().size());
    }

    /**
     * Confirming with 60 seconds stores 60000. The new keyword has not matched by the 30000 ms
     * mark, and the post is notified by the 60000 ms mark.
     */
    @Test
    public void newKeywordsFromTheDialogTakeEffectOnTheNextPoll() {
        switchOn();
        assertFalse(notifiedTitles().contains("肯德基 周二会员日 半价桶"));
        confirmSettings("肯德基", true);
        assertEquals(60000, SharedPreferencesUtil.getLong("KEY_MONITOR_TIME_DELAY", 0));

        poll(30000);
        assertFalse(notifiedTitles().contains("肯德基 周二会员日 半价桶"));
        poll(30000);
        assertTrue(notifiedTitles().contains("肯德基 周二会员日 半价桶"));
    }

    /**
     * A blank keyword field keeps the stored keyword, while the 30-second radio button still saves
     * 30000.
     */
    @Test
    public void anEmptyKeywordFieldKeepsTheStoredKeywords() {
        switchOn();
        confirmSettings("肯德基", false);
        confirmSettings("", false);
        assertEquals("肯德基", SharedPreferencesUtil.getString("KEY_MONITOR_KEYWORD", null));
        assertEquals(30000, SharedPreferencesUtil.getLong("KEY_MONITOR_TIME_DELAY", 0));
    }
}
