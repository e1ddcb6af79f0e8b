/*
 * Drives the main screen's goods and menu pages, the feedback and personal-info screens and the
 * banner pager, checking what each shows and what each tap opens. Most tests start the launcher
 * activity on the sample cloud data, switch the bottom navigation page, tap a row or button, then
 * read back the recorded intent with startNext or shadowOf. Two feedback tests build
 * FeedbackActivity directly instead of going through the menu. Toasts and dialogs are read from
 * Robolectric's latest-shown records, so each check has to follow the action that produced it.
 */
package com.app.raine.tangping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.raine.tangping.activity.FeedbackActivity;
import com.app.raine.tangping.activity.PersonalInfoActivity;
import com.app.raine.tangping.activity.PostActivity;
import com.app.raine.tangping.activity.ViewActivity;
import com.app.raine.tangping.bean.Banner;
import com.app.raine.tangping.fragment.BannerPagerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class MenuAndGoodsTest extends AppTestCase {

    /**
     * The menu list, notice and profile image are looked up by the tests after this page has been
     * selected and the looper idled.
     */
    private static PostActivity startMenu() {
        PostActivity app = startApp();
        showPage(app, R.id.navigation_menu);
        return app;
    }

    /**
     * performItemClick with a null view and the position as id fires the ListView's item click
     * listener as a tap would; as the menu test shows, rows 0, 1 and 2 are update, group and
     * feedback.
     */
    private static void clickMenuRow(PostActivity app, int position) {
        ListView menu = app.findViewById(R.id.listview);
        menu.performItemClick(null, position, position);
    }

    /**
     * The goods grid holds the three sample goods, and bindRow reads the first card's text without
     * scrolling or layout.
     */
    @Test
    public void hotGoodsFillTheGridAndTheRedPacketOpensItsLink() {
        PostActivity app = startApp();
        showPage(app, R.id.navigation_goods);
        RecyclerView grid = app.findViewById(R.id.recyclerView_home);
        assertEquals(3, grid.getAdapter().getItemCount());
        View card = bindRow(grid, 0);
        assertEquals("小米 充电宝 10000mAh", text(card, R.id.tv_title_home_item));
        assertEquals("¥79", text(card, R.id.tv_price_home_item));

        app.findViewById(R.id.btnReceive).performClick();
        // getNextStartedActivity removes and returns the intent recorded by the click, here a VIEW
        // intent on a link rather than an in-app screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example.com/tangping/redbag", intent.getDataString());
    }

    /**
     * Row 3 of the menu joins the current version with the newer version name from the sample init
     * data, and the notice is shown with its text.
     */
    @Test
    public void menuShowsNoticeAndNewVersionAndOpensItsScreens() {
        PostActivity app = startMenu();
        assertEquals(View.VISIBLE, app.findViewById(R.id.tv_notice).getVisibility());
        assertEquals("欢迎使用躺平线报，线报仅供参考，请理性消费", text(app, R.id.tv_notice));
        ListView menu = app.findViewById(R.id.listview);
        assertEquals("当前版本：1.0.13（新版本：1.0.14)", menu.getAdapter().getItem(3));

        // Each startNext consumes the next recorded intent, so every click has to be checked
        // before the next click is made.
        clickMenuRow(app, 0);
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://www.example.com/tangping/download", update.getDataString());

        clickMenuRow(app, 1);
        WebView group = startNext(app, ViewActivity.class).findViewById(R.id.webView);
        assertEquals("https://www.example.com/tangping/group", shadowOf(group).getLastLoadedUrl());
        // The group page is loaded with a WebViewClient set, unlike the origin page opened from a
        // post detail.
        assertNotNull(shadowOf(group).getWebViewClient());

        clickMenuRow(app, 2);
        startNext(app, FeedbackActivity.class);
        app.findViewById(R.id.profile_image).performClick();
        startNext(app, PersonalInfoActivity.class);
    }

    /**
     * A latestVersionName equal to the current one drops the new-version part of row 3, and a
     * false notice visibility makes the notice GONE. cloudData() with no arguments leaves an empty
     * posts array, which this test does not read.
     */
    @Test
    public void sameVersionAndHiddenNoticeShowNeither() throws Exception {
        JsonObject data = cloudData();
        JsonObject init = data.getAsJsonObject("init");
        init.addProperty("latestVersionName", "1.0.13");
        init.getAsJsonObject("notice").addProperty("visibility", false);
        // The changed data has to be in place before startMenu, because the app asks the cloud for
        // its init data while it starts.
        useCloudData(data);
        PostActivity app = startMenu();
        assertEquals(View.GONE, app.findViewById(R.id.tv_notice).getVisibility());
        assertEquals("当前版本：1.0.13", ((ListView) app.findViewById(R.id.listview)).getAdapter().getItem(3));
    }

    /**
     * With both fields filled the send goes through, and idle lets the reply arrive before the
     * success toast and the finish are checked.
     */
    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        PostActivity app = startMenu();
        clickMenuRow(app, 2);
        FeedbackActivity feedback = startNext(app, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("qq 10000");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多些数码线报");
        feedback.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(feedback.getString(R.string.toast_update_feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aFailedFeedbackSaysSoAndCanBeSentAgain() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多些数码线报");
        // Going offline after setup makes only the send fail. The button staying clickable and the
        // screen staying open are what let the user send again.
        goOffline();
        feedback.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(feedback.getString(R.string.toast_update_feedback_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.findViewById(R.id.btn_ok).isClickable());
        assertFalse(feedback.isFinishing());
    }

    /**
     * Contact text alone is not enough: an empty content field gives its own toast and keeps the
     * screen open.
     */
    @Test
    public void feedbackWithoutContentSendsNothingAndStaysOpen() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("qq 10000");
        feedback.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(feedback.getString(R.string.toast_update_feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void personalInfoRowsToastTheirTitleAndLogoutClosesAfterConfirming() {
        PostActivity app = startMenu();
        app.findViewById(R.id.profile_image).performClick();
        PersonalInfoActivity info = startNext(app, PersonalInfoActivity.class);
        // The nine rows are matched in order to the nine setting_items strings, so index 6 is the
        // help row, whose click toasts its title.
        int[] rows = {R.id.btn_orders, R.id.btn_account, R.id.btn_coupons, R.id.btn_security, R.id.btn_family,
                R.id.btn_report, R.id.btn_help, R.id.btn_share, R.id.btn_about};
        List<String> titles = Arrays.asList(info.getResources().getStringArray(R.array.setting_items));
        assertEquals(9, titles.size());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(titles.get(i), text(info.findViewById(rows[i]), R.id.tv_title));
        }
        info.findViewById(R.id.btn_help).performClick();
        assertEquals("点击了：" + titles.get(6), ShadowToast.getTextOfLatestToast());

        // Logout first shows a confirmation dialog, and the screen finishes only after its
        // positive button is pressed.
        info.findViewById(R.id.btn_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(info.isFinishing());
    }

    @Test
    public void bannerPagesShowTheirMessage() {
        // BannerPagerAdapter needs a fragment manager, so a bare ViewPager is hosted in a
        // FragmentActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // A pager that shows fragments needs a view id for its page containers.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        Gson gson = new Gson();
        List<Banner> banners = Arrays.asList(gson.fromJson("{\"imageUrl\":\"a.png\",\"message\":\"第一页\"}", Banner.class),
                gson.fromJson("{\"imageUrl\":\"b.png\",\"message\":\"第二页\"}", Banner.class));
        pager.setAdapter(new BannerPagerAdapter(host.getSupportFragmentManager(), banners));
        // After idle, page 0's fragment is attached and shows the first banner's message.
        idle();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("第一页", text(host, R.id.textView));
    }
}
