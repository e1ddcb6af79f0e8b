/*
 * Shows a post's comments, each with a user name, a time, the text and an optional image. Taps on
 * the text or on the image go to the CommentCallback with the comment text or the image URL, so
 * the owning screen decides what happens. The list is the caller's own, and the caller changes it
 * and notifies.
 */
package com.app.raine.tangping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.raine.tangping.bean.Comment;
import com.app.raine.tangping.callback.CommentCallback;
import com.app.raine.tangping.databinding.ItemCommentBinding;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 线报评论列表，点击文字或图片交给 CommentCallback。
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private final List<Comment> mComments;
    private final Context mContext;
    private final CommentCallback mCallback;

    public CommentAdapter(List<Comment> comments, Context context, CommentCallback callback) {
        this.mComments = comments;
        this.mContext = context;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context rather than the parent's, so the row takes that
        // Context's theme.
        return new ViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Comment comment = mComments.get(position);
        holder.binding.tvUsername.setText(comment.getUsername());
        holder.binding.tvTime.setText(comment.getTime());
        holder.binding.tvComment.setText(comment.getContent());
        // The listener is set again on every bind, so a reused row reports the comment it shows
        // now.
        holder.binding.tvComment.setOnClickListener(v -> mCallback.onClickCommentText(comment.getContent()));

        String img = comment.getImg();
        // A null or empty URL hides the image. Rows are reused, so visibility is set in both
        // branches; otherwise a row that last showed an image would keep it visible for a comment
        // without one.
        if (img != null && !img.isEmpty()) {
            holder.binding.ivComment.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(img).into(holder.binding.ivComment);
            holder.binding.ivComment.setOnClickListener(v -> mCallback.onClickCommentImage(img));
        } else {
            // The old click listener stays on the hidden view, but a view that is GONE receives no
            // taps.
            holder.binding.ivComment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCommentBinding binding;

        ViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
