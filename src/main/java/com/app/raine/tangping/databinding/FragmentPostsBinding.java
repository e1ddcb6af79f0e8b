/*
 * Binds the fragment_posts layout, rooted at a ConstraintLayout, and exposes its RecyclerView and
 * SwipeRefreshLayout. inflate creates the view tree and hands its root to bind. bind checks that
 * both views exist before it constructs the binding.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class FragmentPostsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so only bind creates instances, after both lookups have returned non-null views.
     */
    private FragmentPostsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerview,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so the view passed to bind is this layout's
        // ConstraintLayout root.
        View root = inflater.inflate(R.layout.fragment_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches only rootView and its descendants, so this lookup finds the
            // recyclerview inside this tree, not one elsewhere in the window.
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentPostsBinding((ConstraintLayout) rootView, recyclerview, swipeRefreshLayout);
        }
        // Example: if recyclerview resolves but swipe_refresh_layout does not, id holds
        // R.id.swipe_refresh_layout, and the NullPointerException message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
