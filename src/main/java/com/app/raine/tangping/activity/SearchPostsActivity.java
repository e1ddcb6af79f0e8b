/*
 * Sends the typed text to the cloud endpoint search_post when the search button is tapped, and the
 * reply replaces the whole list through PostsAdapter.replacePosts. The adapter starts with an
 * empty list, so nothing shows until the first successful search. A failed call only logs and
 * keeps the previous results on screen.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.adapter.PostsAdapter;
import com.app.raine.tangping.databinding.ActivitySearchPostsBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 搜索线报：按标题关键词搜索，新的搜索替换列表
 */
public class SearchPostsActivity extends AppCompatActivity {
    private static final String TAG = "SearchPostsActivity";

    private PostsAdapter adapter;
    private ActivitySearchPostsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchPostsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list and empties and refills it on each reply.
        adapter = new PostsAdapter(this, new ArrayList<>());
        binding.recyclerview.setAdapter(adapter);

        binding.btnSearch.setOnClickListener(v -> searchPosts(binding.etSearch.getText().toString()));
        // Scrolls the results back to the first row.
        binding.fabTop.setOnClickListener(v -> binding.recyclerview.smoothScrollToPosition(0));
    }

    private void searchPosts(String keyword) {
        // 关键词为空不搜索
        if (keyword.isEmpty()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("keyword", keyword);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new AsyncCustomEndpoints().callEndpoint("search_post", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    // The reply must be a JSON array of posts. Each successful search replaces the
                    // list rather than appending to it.
                    adapter.replacePosts(object.toString());
                } else {
                    Log.e(TAG, " " + e.getMessage());
                }
            }
        });
    }
}
