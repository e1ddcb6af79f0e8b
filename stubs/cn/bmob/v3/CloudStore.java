// Stand-in for the cloud backend (its server cannot be reached): one in-memory store per process,
// loaded from the JSON file that the system property cloud.data names, else from the sample data
// beside this file. Each endpoint computes its reply from the store and the params; writes change
// the store only.
package cn.bmob.v3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Stream;

import cn.bmob.v3.exception.BmobException;

/**
 * get() keeps one store and builds a fresh one whenever the cloud.data property differs from the
 * source it was loaded from, so earlier writes are dropped. A file that cannot be read makes get()
 * throw, and callEndpoint passes that on as the error reply. The list endpoints skip posts with
 * status 3. They sort newest first by comparing createdAt as text, or by commentCount for the hot
 * list. get_post pages in tens, with pages below 1 treated as page 1. Each list item is a deep
 * copy with content and comment removed. An unknown url or objectId answers an error.
 */
class CloudStore {
    private static final int PAGE_SIZE = 10;
    private static final int HOT_SIZE = 10;
    private static final int STATUS_DELETED = 3;
    private static final Comparator<JsonObject> NEWEST_FIRST =
            Comparator.comparing((JsonObject post) -> post.get("createdAt").getAsString()).reversed();

    private static CloudStore instance;

    private final String source;
    private final JsonObject init;
    private final List<JsonObject> posts = new ArrayList<>();
    private final JsonArray goods;
    private final List<String> feedback = new ArrayList<>();

    /**
     * The store of this process; a new one is loaded when cloud.data names another file. A file
     * that cannot be read stands for an unreachable server: each call answers an error.
     */
    static synchronized CloudStore get() throws BmobException {
        String source = System.getProperty("cloud.data");
        if (instance == null || !Objects.equals(instance.source, source)) {
            instance = new CloudStore(source);
        }
        return instance;
    }

    private CloudStore(String source) throws BmobException {
        this.source = source;
        JsonObject data;
        try (Reader reader = new InputStreamReader(open(source), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new BmobException("cannot reach the cloud: " + e.getMessage());
        }
        init = data.getAsJsonObject("init");
        for (JsonElement post : data.getAsJsonArray("posts")) {
            posts.add(post.getAsJsonObject());
        }
        goods = data.getAsJsonArray("goods");
    }

    private static InputStream open(String source) throws IOException {
        return source != null ? new FileInputStream(source) : CloudStore.class.getResourceAsStream("sample-data.json");
    }

    synchronized Object call(String name, JSONObject params) throws BmobException {
        switch (name) {
            case "get_init_data":
                if (init == null) {
                    throw new BmobException("no init data");
                }
                return init;
            case "get_post":
                int page = params.optInt("page", 1);
                return list(listed().sorted(NEWEST_FIRST).skip((long) (Math.max(page, 1) - 1) * PAGE_SIZE).limit(PAGE_SIZE));
            case "get_post_hot":
                return list(listed().sorted(Comparator.comparingInt((JsonObject post) -> post.get("commentCount").getAsInt()).reversed()).limit(HOT_SIZE));
            case "get_post_byid":
                return list(listed().filter(field("cateid", params.optString("cateid")::equals)).sorted(NEWEST_FIRST));
            case "search_post":
                return list(listed().filter(field("title", title -> title.contains(params.optString("keyword")))).sorted(NEWEST_FIRST));
            case "get_post_content_and_comment": {
                JsonObject post = find("url", params.optString("url"));
                JsonObject reply = new JsonObject();
                reply.add("content", post.get("content"));
                reply.add("comment", post.get("comment"));
                return reply;
            }
            case "change_post_status": {
                String objectId = params.optString("objectId");
                find("objectId", objectId).addProperty("status", params.optInt("status"));
                JsonObject reply = new JsonObject();
                reply.addProperty("objectId", objectId);
                reply.addProperty("updatedAt", now());
                return reply;
            }
            case "user_feedback": {
                feedback.add(params.optString("data"));
                JsonObject reply = new JsonObject();
                reply.addProperty("objectId", "feedback" + feedback.size());
                reply.addProperty("createdAt", now());
                return reply;
            }
            case "get_rexiao":
                return goods;
            default:
                throw new BmobException("unknown endpoint: " + name);
        }
    }

    /** Posts that the lists show: all but the deleted ones. */
    private Stream<JsonObject> listed() {
        return posts.stream().filter(post -> !post.has("status") || post.get("status").getAsInt() != STATUS_DELETED);
    }

    private static Predicate<JsonObject> field(String key, Predicate<String> test) {
        return post -> post.has(key) && test.test(post.get(key).getAsString());
    }

    private JsonObject find(String key, String value) throws BmobException {
        return posts.stream().filter(field(key, value::equals)).findFirst()
                .orElseThrow(() -> new BmobException("no post with " + key + " " + value));
    }

    /** A list reply carries each post without its content and comments. */
    private static JsonArray list(Stream<JsonObject> posts) {
        JsonArray reply = new JsonArray();
        posts.forEach(post -> {
            JsonObject summary = post.deepCopy();
            summary.remove("content");
            summary.remove("comment");
            reply.add(summary);
        });
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
