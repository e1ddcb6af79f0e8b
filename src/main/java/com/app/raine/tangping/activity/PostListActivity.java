/*
 * Lists the posts of one category, whose id arrives in the intent. updatePost queries the
 * "get_post_byid" cloud endpoint with that id, and getpostlist parses the reply into the list the
 * adapter shares, then refreshes the view on the UI thread. Pull-to-refresh reruns the same query.
 * The first load in onCreate happens only when CommonData.isReInitialized() is true; otherwise the
 * list stays empty until the user pulls to refresh.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PostListActivity extends AppCompatActivity {

    private static final String TAG = "PostListActivity";

    private RecyclerView recyclerView;
    private PostsAdapter adapter;
    private List<Post> postArrayList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_posts);
        // The category id is captured by the refresh listener, so every refresh re-queries the
        // same category.
        String cateid = getIntent().getStringExtra("INTENT_EXTRA_NAME_CATEID");
        Log.d(TAG, "onCreate() called with: cateid = [" + cateid + "]");
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updatePost(cateid);
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(PostListActivity.this));
        // The adapter holds postArrayList itself, so getpostlist refills this list in place and
        // then notifies it.
        adapter = new PostsAdapter(PostListActivity.this, postArrayList);
        recyclerView.setAdapter(adapter);

        if (CommonData.isReInitialized()) {
            updatePost(cateid);
        }

    }

    /**
     * The refresh spinner is stopped on both paths: here on error, and in getpostlist on success.
     */
    public void updatePost(String cateid) {
        AsyncCustomEndpoints ace = new AsyncCustomEndpoints();
        JSONObject params = new JSONObject();
        try {
            params.put("cateid", cateid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ace.callEndpoint("get_post_byid", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    String result = object.toString();
                    getpostlist(result);
                } else {
                    Log.e(TAG, " " + e.getMessage());
                    Toast.makeText(PostListActivity.this, getString(R.string.toast_load_fail, e.getMessage()), Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }


    /**
     * Expects the reply to be a JSON array of Post objects.
     */
    private void getpostlist(String result) {
        Log.d(TAG, "getpostlist() called with: result = [" + result + "]");
        Gson gson = new Gson();
        Post[] posts = gson.fromJson(result, Post[].class);
        // Clearing before adding makes each load replace the list instead of appending duplicates.
        postArrayList.clear();
        for (int i = 0; i < posts.length; i++) {
            postArrayList.add(posts[i]);
            Log.d(TAG, "getpostlist() called with: result = [" + posts[i].getTitle() + "]");
        }

        // The adapter notification and the spinner stop are posted to the UI thread because they
        // touch views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
