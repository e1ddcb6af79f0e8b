/*
 * Binds the item_comment layout, a CardView root holding one ImageView and three TextViews, to
 * typed final fields. inflate creates the tree and calls bind. bind finds iv_comment, tv_comment,
 * tv_time and tv_username in that order and builds the binding only if all four exist.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUsername;

    private ItemCommentBinding(@NonNull CardView rootView, @NonNull ImageView ivComment, @NonNull TextView tvComment,
            @NonNull TextView tvTime, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.ivComment = ivComment;
        this.tvComment = tvComment;
        this.tvTime = tvTime;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the XML layout parameters be built for that container. Keeping
        // attach false means the view handed to bind is the card itself.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path after the block can name the
        // missing view.
        int id;
        missingId: {
            id = R.id.iv_comment;
            ImageView ivComment = (ImageView) rootView.findViewById(id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = (TextView) rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = (TextView) rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            // The root is cast to CardView. A root of another type fails here with
            // ClassCastException even though all four children were found.
            return new ItemCommentBinding((CardView) rootView, ivComment, tvComment, tvTime, tvUsername);
        }
        // Example: if iv_comment and tv_comment resolve but tv_time does not, id holds
        // R.id.tv_time, and the message names it. tv_username is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
