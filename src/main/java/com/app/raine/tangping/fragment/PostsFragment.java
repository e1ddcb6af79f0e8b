/*
 * Shows the posts of one category. The category id travels in the arguments Bundle set by
 * newInstance, so it survives the fragment being recreated. Posts load from the cloud endpoint
 * get_post_byid on pull-to-refresh, and once when the view is created if the startup call
 * succeeded. Each reply replaces the whole list.
 */
package com.app.raine.tangping.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.adapter.PostsAdapter;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.databinding.FragmentPostsBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一个分类的线报，下拉刷新
 */
public class PostsFragment extends Fragment {
    private static final String TAG = "PostsFragment";
    private static final String ARG_CATEID = "cateid";

    private PostsAdapter adapter;
    private FragmentPostsBinding binding;

    /**
     * Create the fragment through this method. A fragment made with the bare constructor has no
     * arguments, and requireArguments() then throws on its first load.
     */
    public static PostsFragment newInstance(String cateid) {
        PostsFragment fragment = new PostsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEID, cateid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPostsBinding.inflate(inflater, container, false);
        binding.swipeRefreshLayout.setOnRefreshListener(this::updatePosts);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PostsAdapter(getContext(), new ArrayList<>());
        binding.recyclerview.setAdapter(adapter);
        // If the startup data failed to load, nothing is fetched here and the list stays empty
        // until the user pulls to refresh.
        if (CommonData.isReInitialized()) {
            updatePosts();
        }
        return binding.getRoot();
    }

    private void updatePosts() {
        JSONObject params = new JSONObject();
        try {
            params.put("cateid", requireArguments().getString(ARG_CATEID));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new AsyncCustomEndpoints().callEndpoint("get_post_byid", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    adapter.replacePosts(object.toString());
                } else {
                    Log.e(TAG, " " + e.getMessage());
                }
                // Runs on success and on failure alike, so the refresh spinner stops after every
                // reply.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
