/*
 * Shows one post natively, as its text, images and comments. onCreate reads the Post passed in the
 * intent and wires the title tap, the tool buttons and the link to the web view. It then either
 * renders the content already on the post or first fetches it from the
 * "get_post_content_and_comment" cloud endpoint. displayPostData turns the content's JSON array
 * into stacked TextViews and ImageViews and fills the comment list. Tapping text copies it to the
 * clipboard. Tapping an image opens a dialog that can save it, asking for storage permission first
 * and resuming through onRequestPermissionsResult with the URL kept in currentUrl.
 */
package com.app.raine.tangping.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.adapter.CommentAdapter;
import com.app.raine.tangping.bean.Comment;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.bean.Post;
import com.app.raine.tangping.callback.CommentCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommentCallback so that CommentAdapter can send comment text and image taps back to
 * this activity's copy and image-dialog logic.
 */
public class NativeViewActivity extends AppCompatActivity implements CommentCallback {

    private static final String TAG = "NativeViewActivity";
    private RecyclerView rvComments;
    private List<Comment> commentList = new ArrayList<>();
    private CommentAdapter adapter;
    private Post post;
    private LinearLayout llContent;
    /**
     * Sliding window of the five most recent title-tap times, oldest at index 0, used by the
     * title's click listener to detect a burst of taps.
     */
    private long[] mHits = new long[5];
    private LinearLayout llBottomTools;
    private ProgressDialog mProgressDialog;
    private ClipboardManager clipboardManager;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1001;
    /**
     * URL of the image last opened in the dialog. It is kept here because
     * onRequestPermissionsResult receives only a request code and needs to know which image to
     * download once permission arrives.
     */
    private String currentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_native);
        ImageButton backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(v -> finish());

        TextView toolbarTextView = findViewById(R.id.tv_title);
        toolbarTextView.setText("线报详情");

        // The post must be passed as a Serializable extra under this key; the code below
        // dereferences it at once, starting with getTitle.
        post = (Post) getIntent().getSerializableExtra("INTENT_EXTRA_NAME_POST");

        TextView tv_post_title = findViewById(R.id.tv_post_title);
        tv_post_title.setText(post.getTitle());

        // 连续点击标题5次（800毫秒内）开启开发者模式
        tv_post_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shifting left drops the oldest time and frees the last slot for the new tap, so
                // index 0 then holds the time of the fifth-last tap.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Five taps fell within 800 ms when the fifth-last is no older than now minus 800.
                // Example: taps at 1000, 1150, 1300, 1450 and 1600 ms give mHits[0]=1000 ≥
                // 1600−800=800, so the tools appear. The flag is stored in CommonData, so later
                // screens show the tools at once.
                if (mHits[0] >= (SystemClock.uptimeMillis() - 800)) {
                    CommonData.setIsDeveloperMode(true);
                    llBottomTools.setVisibility(View.VISIBLE);
                }
            }
        });

        llContent = findViewById(R.id.ll_content);
        llBottomTools = findViewById(R.id.ll_bottom_tools);
        rvComments = findViewById(R.id.rv_comments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds commentList itself, so displayPostData refills this same list in place
        // and then notifies the adapter rather than replacing it.
        adapter = new CommentAdapter(commentList, this, this);
        rvComments.setAdapter(adapter);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.text_data_loading));

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Restores the tool bar for screens opened after the tap gesture already set the flag.
        if (CommonData.isIsDeveloperMode()) {
            llBottomTools.setVisibility(View.VISIBLE);
        }

        Button btnRetrievePost = findViewById(R.id.btn_retrieve_post);

        btnRetrievePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A JSONException from building the request parameters is rethrown unchecked.
                    // The same pattern is used for each of the three status buttons, which differ
                    // only in the number sent.
                    markPost(post.getObjectId(), 4);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });
        Button btnMarkPost = findViewById(R.id.btn_mark_post);

        btnMarkPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    markPost(post.getObjectId(), 6);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        Button btnDeletePost = findViewById(R.id.btn_delete_post);

        btnDeletePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    markPost(post.getObjectId(), 3);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        Button btnViewOriginPost = findViewById(R.id.btn_view_origin_post);

        btnViewOriginPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                // The post's URL is a path appended to a fixed site root; the full page opens in
                // ViewActivity.
                it.putExtra("INTENT_EXTRA_NAME_URL", "http://new.xianbao.fun" + post.getUrl());
                it.setClass(NativeViewActivity.this, ViewActivity.class);
                startActivity(it);
            }
        });

        // Content already present on the post is rendered immediately. Otherwise it is fetched and
        // rendered when the endpoint replies.
        if (post.getContent() == null || post.getContent().isEmpty()) {
            getPostData();
        } else {
            displayPostData();
        }
    }

    private void displayPostData() {
        mProgressDialog.dismiss();
        // Content must parse as a JSON array of objects, each with "type" and "raw". Items whose
        // type is neither "text" nor "img" are skipped.
        JsonArray jsonArray = new JsonParser().parse(post.getContent()).getAsJsonArray();
        // Buffers consecutive text items so that they share one TextView. Example: text "a", text
        // "b", img X, text "c" yields a TextView with "a\nb\n\n", then the image X, then a
        // TextView with "c\n\n".
        String finalDataString = "";
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject jsonData = jsonArray.get(i).getAsJsonObject();
            String type = jsonData.get("type").getAsString();

            if (type.equals("text")) {
                String text = jsonData.get("raw").getAsString();
                finalDataString += text + "\n";
            } else if (type.equals("img")) {
                // Flushes the buffered text before the image so that views keep the source order.
                // addTextView returns "", which resets the buffer.
                finalDataString = addTextView(finalDataString, llContent);
                String imgPath = jsonData.get("raw").getAsString();
                Log.d(TAG, "onCreate() called with: data = [" + jsonData + "]");
                addImageView(llContent, imgPath);
            }
        }
        // Flushes any text left after the last item; its return value is not needed here.
        addTextView(finalDataString, llContent);

        String comment = post.getComment();

        if (comment != null && !comment.isEmpty()) {

            // Clearing first keeps a second render from duplicating comments.
            commentList.clear();
            Log.d(TAG, "onCreate() called with: comment = [" + comment + "]");
            Gson gson = new Gson();
            // The comment field is expected to be a JSON array of Comment objects.
            Comment[] comments = gson.fromJson(comment, Comment[].class);
            for (int i = 0; i < comments.length; i++) {
                commentList.add(comments[i]);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void getPostData() {
        Log.d(TAG, "getPostData() called " + post.getUrl());
        mProgressDialog.show();
        AsyncCustomEndpoints ace = new AsyncCustomEndpoints();

        JSONObject params = new JSONObject();
        try {
            params.put("url", post.getUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint replies with Post-shaped JSON. Only content and comment are copied onto the
        // existing post, so the title, URL and objectId from the intent stay as they were.
        ace.callEndpoint("get_post_content_and_comment", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                Log.d(TAG, "done() called with: object = [" + object + "], e = [" + e + "]");
                if (e == null) {
                    String result = object.toString();
                    Gson gson = new Gson();
                    // This local post shadows the field, which is why the next lines qualify the
                    // field with NativeViewActivity.this.
                    Post post = gson.fromJson(result, Post.class);
                    NativeViewActivity.this.post.setComment(post.getComment());
                    NativeViewActivity.this.post.setContent(post.getContent());

                    // Rendering creates views, so it is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            displayPostData();
                        }
                    });
                } else {
                    Log.e(TAG, " " + e.getMessage());
                    mProgressDialog.dismiss();
                    Toast.makeText(NativeViewActivity.this, getString(R.string.toast_load_fail, e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the post's objectId with a numeric status to "change_post_status". A reply containing
     * "updatedAt" counts as success, and the toast shows the status number. Any other reply is
     * shown verbatim. A failed call is only logged, with nothing shown to the user.
     */
    private void markPost(String objectId, int status) throws JSONException {
        Log.d(TAG, "markPost() called with: objectId = [" + objectId + "], status = [" + status + "]");
        AsyncCustomEndpoints ace = new AsyncCustomEndpoints();

        JSONObject params = new JSONObject();
        params.put("status", status);
        params.put("objectId", objectId);
        ace.callEndpoint("change_post_status", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    String result = object.toString();
                    Log.d(TAG, "done() called with: result = [" + result + "], e = [" + e + "]");
                    if (result.contains("updatedAt")) {
                        Toast.makeText(NativeViewActivity.this, getString(R.string.toast_update_post_status_success) + status, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NativeViewActivity.this, result, Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Log.e(TAG, " " + e.getMessage());
                }
            }
        });
    }

    private void addImageView(LinearLayout linearLayout, String url) {
        Log.d(TAG, "addImageView() called with: linearLayout = [" + linearLayout + "], url = [" + url + "]");

        // A null or empty image path adds no view.
        if (url != null && !url.isEmpty()) {
            ImageView iv = new ImageView(NativeViewActivity.this);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bigImageLoaderLocal(url);
                }
            });

            linearLayout.addView(loadUrlPic(url, iv));
        }
    }

    private ImageView loadUrlPic(String url, ImageView iv) {
        // Shows the launcher icon while loading and a system delete icon on failure. SIZE_ORIGINAL
        // loads the image at its own pixel size rather than scaling it to the view.
        Glide.with(this).load(url).
                placeholder(R.mipmap.ic_launcher).
                error(android.R.drawable.ic_menu_delete)
                .override(Target.SIZE_ORIGINAL)
                .into(iv);

        return iv;
    }

    /**
     * Builds the enlarged-image dialog, reusing loadUrlPic on a fresh ImageView. adjustViewBounds
     * keeps the image's aspect ratio.
     */
    private void bigImageLoaderLocal(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        ImageView iv = new ImageView(NativeViewActivity.this);
        iv.setAdjustViewBounds(true);

        // Stored before any permission request, since the permission result arrives without the
        // URL.
        currentUrl = url;

        builder.setView(loadUrlPic(url, iv)).setPositiveButton(R.string.text_download_pic, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without the write permission, the download waits for onRequestPermissionsResult,
                // which runs it with currentUrl if the user grants access.
                if (ContextCompat.checkSelfPermission(NativeViewActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NativeViewActivity.this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    // 已经授予权限，直接下载
                     downloadPic(url);
                }
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    private void downloadPic(String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Names the file after the current millisecond time and places it in
                        // Download under the external storage root.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Download" + File.separator + fileName);

                        // 保存图片到设备
                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            // Re-encodes the bitmap as JPEG at quality 100, whatever format the
                            // source had.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(NativeViewActivity.this, R.string.text_download_fail, Toast.LENGTH_SHORT).show();
                            // On a write failure, returning skips the media-scan broadcast and the
                            // success toast.
                            return;
                        }

                        // Asks the media scanner to index the new file so that gallery apps can
                        // list it.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        Toast.makeText(NativeViewActivity.this, getString(R.string.text_download_to) + file, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this activity's storage request is handled. An empty grantResults, as when the
        // request is cancelled, counts as a denial.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已经被授予，继续下载
                downloadPic(currentUrl);
            } else {
                // 权限被拒绝，提示用户
                Toast.makeText(this, R.string.permission_red_ext_denied_tips, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds nothing for an empty buffer. Otherwise it adds one multi-line, 15sp TextView with an
     * extra trailing newline; tapping the view copies that text. It returns "" in every case so
     * that callers can reset their buffer with the result.
     */
    private String addTextView(String finalDataString, LinearLayout linearLayout) {
        if (!finalDataString.isEmpty()) {
            String tempString = finalDataString + "\n";
            TextView tv = new TextView(NativeViewActivity.this);
            tv.setText(tempString);
            tv.setTextSize(15);
            tv.setSingleLine(false);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyString(tempString);
                }
            });
            // The auto-link mask together with LinkMovementMethod turns recognised web addresses,
            // emails and phone numbers into tappable links.
            tv.setAutoLinkMask(Linkify.ALL);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            linearLayout.addView(tv);
        }
        return "";
    }

    /**
     * Comment taps from CommentAdapter: text is copied, and images open the same dialog that post
     * images use.
     */
    @Override
    public void onClickCommentText(String text) {
        copyString(text);
    }

    @Override
    public void onClickCommentImage(String url) {
        bigImageLoaderLocal(url);
    }

    /**
     * Puts the text on the clipboard as plain text and confirms with a toast.
     */
    private void copyString(String tempString) {
        ClipData clipData = ClipData.newPlainText("label", tempString);
        clipboardManager.setPrimaryClip(clipData); // 设置剪贴板内容
        Toast.makeText(NativeViewActivity.this, R.string.toast_copy_post_content_success, Toast.LENGTH_SHORT).show();
    }
}
