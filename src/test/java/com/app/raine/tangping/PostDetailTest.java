/*
 * Exercises the post detail screen: content blocks built from a post's JSON content, copying on
 * tap, comment rows, image download, and the tools opened by quick taps on the title, plus the
 * main screen's banner page. Posts reach the screen in two ways. openFromList taps a row of the
 * latest list and starts the recorded intent, so the post comes from the sample cloud data.
 * openWithContent puts a Post built with Gson straight into the intent extra. In the content,
 * consecutive text items join into one TextView that ends in a blank line, and each img item
 * becomes an ImageView.
 */
package com.app.raine.tangping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.raine.tangping.activity.DeepSeekActivity;
import com.app.raine.tangping.activity.NativeViewActivity;
import com.app.raine.tangping.activity.PostActivity;
import com.app.raine.tangping.activity.ViewActivity;
import com.app.raine.tangping.bean.Post;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class PostDetailTest extends AppTestCase {

    /** Opens the detail of the latest list's row at position, as a tap does. */
    private static NativeViewActivity openFromList(int position) {
        PostActivity app = startApp();
        // bindRow creates a holder and clicks its itemView, so the row's click listener runs as a
        // tap on the list would.
        bindRow(app.findViewById(R.id.recyclerview), position).performClick();
        return startNext(app, NativeViewActivity.class);
    }

    /**
     * The Post is built from JSON with a fixed objectId and url and the given content string, then
     * passed under INTENT_EXTRA_NAME_POST. A null content makes the load fail, as the
     * fetch-failure test shows.
     */
    private static NativeViewActivity openWithContent(String content) {
        JsonObject post = new JsonObject();
        post.addProperty("objectId", "x1");
        post.addProperty("title", "带内容的线报");
        post.addProperty("url", "/x/1.html");
        post.addProperty("content", content);
        Intent intent = new Intent().putExtra("INTENT_EXTRA_NAME_POST", new Gson().fromJson(post, Post.class));
        NativeViewActivity activity = Robolectric.buildActivity(NativeViewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the title the given times, the given milliseconds apart, long after the app started. */
    private static void tapTitle(NativeViewActivity activity, int times, long apartMillis) {
        // One second passes on the clock before the first tap, so the taps are timed well after
        // start-up. Each tap is then followed by apartMillis more.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.tv_post_title).performClick();
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(apartMillis));
        }
    }

    /**
     * Reads the text of the first clip item, which fails if nothing has been copied yet.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void postFromAListIsFetchedAndShownWithItsComments() {
        NativeViewActivity activity = openFromList(0);
        assertEquals("招商银行信用卡 周五刷卡满100减20", text(activity, R.id.tv_post_title));
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // The sample post's content gives text, image, text, and each text block keeps its inner
        // line breaks and ends in "\n\n".
        assertEquals(3, content.getChildCount());
        assertEquals("活动时间：每周五\n限量，先到先得\n\n", ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(content.getChildAt(1) instanceof ImageView);
        assertEquals("入口：掌上生活 APP\n\n", ((TextView) content.getChildAt(2)).getText().toString());

        // Tapping a text block copies its whole text, trailing breaks included, and toasts
        // success.
        content.getChildAt(0).performClick();
        assertEquals("活动时间：每周五\n限量，先到先得\n\n", clipboard(activity));
        assertEquals(activity.getString(R.string.toast_copy_post_content_success), ShadowToast.getTextOfLatestToast());

        RecyclerView comments = activity.findViewById(R.id.rv_comments);
        // Comment row 0 has no image, so iv_comment is GONE, and tapping the comment text copies
        // it.
        View plain = bindRow(comments, 0);
        assertEquals("小明", text(plain, R.id.tv_username));
        assertEquals("2026-12-17 09:40:00", text(plain, R.id.tv_time));
        assertEquals(View.GONE, plain.findViewById(R.id.iv_comment).getVisibility());
        plain.findViewById(R.id.tv_comment).performClick();
        assertEquals("已到账，速度", clipboard(activity));

        // Row 1 has an image. Tapping it opens a dialog whose positive button reads
        // text_download_pic. With the permission not granted, pressing that button requests
        // WRITE_EXTERNAL_STORAGE.
        View withImage = bindRow(comments, 1);
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.iv_comment).getVisibility());
        withImage.findViewById(R.id.iv_comment).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.text_download_pic), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void textBetweenImagesIsSplitIntoBlocksInOrder() {
        // "二" and "三" sit between the same two images, so they join with "\n" into one block,
        // giving four children: text, image, text, image.
        NativeViewActivity activity = openWithContent("[{\"type\":\"text\",\"raw\":\"一\"},{\"type\":\"img\",\"raw\":\"a.png\"},"
                + "{\"type\":\"text\",\"raw\":\"二\"},{\"type\":\"text\",\"raw\":\"三\"},{\"type\":\"img\",\"raw\":\"b.png\"}]");
        LinearLayout content = activity.findViewById(R.id.ll_content);
        assertEquals(4, content.getChildCount());
        assertEquals("一\n\n", ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(content.getChildAt(1) instanceof ImageView);
        assertEquals("二\n三\n\n", ((TextView) content.getChildAt(2)).getText().toString());
        assertTrue(content.getChildAt(3) instanceof ImageView);

        // Any image in the content opens the download dialog, including the last one.
        content.getChildAt(3).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** With the storage permission granted, taps the post's image and its download button and waits for the toast. */
    private static NativeViewActivity downloadImage() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NativeViewActivity activity = openFromList(0);
        ((LinearLayout) activity.findViewById(R.id.ll_content)).getChildAt(1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait uses real sleeps as well as idle, up to 100 rounds of 50 ms or about five
        // seconds, so work finishing on another thread can post its toast; it stops at the first
        // toast.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return activity;
    }

    @Test
    public void withStoragePermissionTheDialogDownloadsTheImage() throws Exception {
        // The Download folder is created first, so the save succeeds, leaves exactly one file
        // there, and the toast shows text_download_to followed by that file's path.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        NativeViewActivity activity = downloadImage();
        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        assertEquals(activity.getString(R.string.text_download_to) + saved[0], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageThatCannotBeSavedIsNotReportedAsSaved() throws Exception {
        // Without a Download folder the save fails, and the toast is text_download_fail rather
        // than a saved path.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download").exists());
        NativeViewActivity activity = downloadImage();
        assertEquals(activity.getString(R.string.text_download_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostThatCannotBeFetchedClosesTheProgressAndSaysSo() {
        NativeViewActivity activity = openWithContent(null);
        // On failure the progress dialog is dismissed, and only the toast's prefix,
        // toast_load_fail formatted with an empty argument, is checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.toast_load_fail, "")));
    }

    @Test
    public void fiveQuickTapsOpenTheToolsThatChangeTheStatusAndOpenTheOrigin() {
        NativeViewActivity activity = openFromList(1);
        View tools = activity.findViewById(R.id.ll_bottom_tools);
        // Four quick taps leave the tools GONE, and the fifth makes them VISIBLE.
        tapTitle(activity, 4, 0);
        assertEquals(View.GONE, tools.getVisibility());
        activity.findViewById(R.id.tv_post_title).performClick();
        assertEquals(View.VISIBLE, tools.getVisibility());

        activity.findViewById(R.id.btn_retrieve_post).performClick();
        idle();
        // The retrieve button toasts the success text followed by 4.
        assertEquals(activity.getString(R.string.toast_update_post_status_success) + 4, ShadowToast.getTextOfLatestToast());

        // The origin page opens in ViewActivity on the post's full url with no WebViewClient set.
        activity.findViewById(R.id.btn_view_origin_post).performClick();
        ViewActivity web = startNext(activity, ViewActivity.class);
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("http://new.xianbao.fun/2/p2.html", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(webView).getWebViewClient());
    }

    @Test
    public void fiveSlowTapsDoNotOpenTheTools() {
        NativeViewActivity activity = openWithContent("[]");
        // Five taps 250 ms apart, about a second in all, do not open the tools, so quick taps must
        // come closer together than that.
        tapTitle(activity, 5, 250);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_tools).getVisibility());
    }

    @Test
    public void deepSeekBannerOpensTheDeepSeekPage() {
        PostActivity app = startApp();
        // The banner opens its own screen, which shows its title and loads the page with
        // JavaScript enabled.
        app.findViewById(R.id.layoutDeepSeekBanner).performClick();
        DeepSeekActivity activity = startNext(app, DeepSeekActivity.class);
        assertEquals("满血版 DeepSeek", text(activity, R.id.tv_title));
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://www.wenxiaobai.com/chat/200006", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
