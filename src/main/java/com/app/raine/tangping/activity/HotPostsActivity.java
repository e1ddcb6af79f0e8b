/*
 * Shows a list of hot posts fetched from the Bmob cloud function get_post_hot. updatePost starts
 * the call, both from pull-to-refresh and once at creation when CommonData reports a
 * re-initialization; a successful reply goes as text to getpostlist, which parses it with Gson,
 * refills postArrayList and refreshes the adapter. The success path and both failure paths turn
 * the refresh spinner off.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.adapter.PostsAdapter;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.bean.Post;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门线报 Activity
 */
public class HotPostsActivity extends AppCompatActivity {

    private final String TAG = "HotPostsActivity";
    private RecyclerView recyclerView;
    private PostsAdapter adapter;
    /**
     * The adapter keeps this same list, so it is changed in place with clear and add, never
     * reassigned; a new list object would not reach the adapter.
     */
    private List<Post> postArrayList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_posts);

        // 返回
        ImageButton btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("热门线报");

        // 下拉刷新
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updatePost();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostsAdapter(this, postArrayList);
        recyclerView.setAdapter(adapter);

        // 已重新初始化时自动更新
        if (CommonData.isReInitialized()) updatePost();
    }

    /**
     * 更新线报
     */
    public void updatePost() {
        AsyncCustomEndpoints asyncCustomEndpoints = new AsyncCustomEndpoints();
        asyncCustomEndpoints.callEndpoint("get_post_hot", new CloudCodeListener() {
            @Override
            public void done(Object result, BmobException e) {
                if (e == null) {
                    //这里不需要用JSONObject对象接收返回结果。
                    getpostlist(String.valueOf(result));
                } else {
                    Log.e(TAG, "Error: " + e.getMessage());
                    Toast.makeText(HotPostsActivity.this, getString(R.string.toast_load_fail, e.getMessage()), Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void getpostlist(String result) {
        Gson gson = new Gson();
        // The reply must be a top-level JSON array of Post. An empty, null, object or malformed
        // reply is shown as a failed load, and the list keeps its contents.
        Post[] posts = null;
        try {
            posts = gson.fromJson(result, Post[].class);
        } catch (JsonParseException e) {
            Log.e(TAG, "Error: " + e.getMessage());
        }
        if (posts == null) {
            // Here the toast shows the raw reply text in place of an error message.
            Toast.makeText(this, getString(R.string.toast_load_fail, result), Toast.LENGTH_SHORT).show();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The list is replaced whole, so a post missing from the new reply disappears, and a reply
        // of [] empties it.
        postArrayList.clear();
        for (Post post : posts) {
            postArrayList.add(post);
            Log.d(TAG, "getpostlist() called with: result = [" + post.getTitle()+"]");
        }
        // RecyclerView must be notified on the main thread; runOnUiThread runs the block at once
        // when already there and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
