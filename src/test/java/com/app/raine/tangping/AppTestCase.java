package com.app.raine.tangping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.raine.tangping.activity.PostActivity;
import com.app.raine.tangping.bean.CommonData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up: app-wide statics start clean and the cloud stand-in serves its sample data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetApp() {
        CommonData.setAppInitData(null);
        CommonData.setReInitialized(false);
        CommonData.setIsDeveloperMode(false);
        System.clearProperty("cloud.data");
    }

    /** Lets the stand-in's replies and other posted work run. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app's launcher screen and lets the stand-in answer. */
    protected static PostActivity startApp() {
        PostActivity activity = Robolectric.buildActivity(PostActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the last action on from opened, with the intent it was given. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return next;
    }

    /** Shows the main screen's page of that bottom navigation item. */
    protected static void showPage(PostActivity activity, int navItemId) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(navItemId);
        idle();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Binds every row of the list and reads the text of the view with textId. */
    protected static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(bindRow(list, i), textId));
        }
        return texts;
    }

    protected static View bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The sample data with its posts replaced by these: "title|cateid|createdAt|commentCount". */
    protected static JsonObject cloudData(String... posts) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(AppTestCase.class.getResourceAsStream("/cn/bmob/v3/sample-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonArray array = new JsonArray();
        for (int i = 0; i < posts.length; i++) {
            String[] f = posts[i].split("\\|");
            JsonObject post = new JsonObject();
            post.addProperty("objectId", "t" + i);
            post.addProperty("title", f[0]);
            post.addProperty("url", "/t/" + i);
            post.addProperty("cateid", f[1]);
            post.addProperty("createdAt", f[2]);
            post.addProperty("commentCount", Integer.parseInt(f[3]));
            post.addProperty("content", "[{\"type\":\"text\",\"raw\":\"" + f[0] + "\"}]");
            post.addProperty("comment", "[]");
            array.add(post);
        }
        data.add("posts", array);
        return data;
    }

    /** Points the stand-in at a file that cannot be read, so each cloud call fails as with no network. */
    protected static void goOffline() {
        System.setProperty("cloud.data", new File("no-such-folder", "cloud.json").getPath());
    }

    /** Points the stand-in at a new file with this data, so it starts from a fresh store. */
    protected static void useCloudData(JsonObject data) throws IOException {
        File file = File.createTempFile("cloud", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("cloud.data", file.getPath());
    }
}
