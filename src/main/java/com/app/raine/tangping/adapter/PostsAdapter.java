/*
 * Lists posts with their title, time and comment count. Tapping a row opens NativeViewActivity
 * with the whole Post as an extra. The list belongs to the caller, and replacePosts is the only
 * member here that changes it.
 */
package com.app.raine.tangping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.raine.tangping.activity.NativeViewActivity;
import com.app.raine.tangping.bean.Post;
import com.app.raine.tangping.databinding.PostItemListBinding;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * 线报列表。列表由调用方持有，调用方改动后自行 notify。
 */
public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Post> mPosts;

    public PostsAdapter(Context context, List<Post> posts) {
        this.mContext = context;
        this.mPosts = posts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PostItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Post post = mPosts.get(position);
        holder.binding.tvTitle.setText(post.getTitle());
        holder.binding.tvTime.setText(post.getCreatedAt());
        // String.valueOf is needed because setText with an int would look up a string resource by
        // that number.
        holder.binding.tvCommentCount.setText(String.valueOf(post.getCommentCount()));
        // 点击打开线报详情
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NativeViewActivity.class);
            // Post is Serializable, so the whole object goes into the Intent, including content
            // and comment when they are set.
            intent.putExtra("INTENT_EXTRA_NAME_POST", post);
            mContext.startActivity(intent);
        });
    }

    /**
     * 用云端回复的线报（JSON 数组）替换整个列表
     */
    public void replacePosts(String result) {
        // Clearing and then adding keeps the same list object that the caller also holds. A reply
        // of [] leaves the list empty.
        mPosts.clear();
        mPosts.addAll(Arrays.asList(new Gson().fromJson(result, Post[].class)));
        // The whole set changed, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPosts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PostItemListBinding binding;

        ViewHolder(PostItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
