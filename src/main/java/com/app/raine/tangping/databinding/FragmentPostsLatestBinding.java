/*
 * Holds typed references to seven views of the fragment_posts_latest layout under a FrameLayout
 * root: a FloatingActionButton, two ImageViews, a RecyclerView, a TextView, a SwipeRefreshLayout
 * and a Switch. Either inflate overload inflates the layout and calls bind. bind resolves the
 * seven ids one after another and throws naming the first one it cannot find, so a binding exists
 * only when all seven were found.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPostsLatestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fabTop;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Typed as TextView, so the cast in bind accepts any TextView subclass under search_box, an
     * EditText included.
     */
    @NonNull
    public final TextView searchBox;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Typed as the platform android.widget.Switch, so the view under switch_monitor must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final Switch switchMonitor;

    private FragmentPostsLatestBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabTop,
            @NonNull ImageView ivGuide, @NonNull ImageView ivSetting, @NonNull RecyclerView recyclerview,
            @NonNull TextView searchBox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull Switch switchMonitor) {
        this.rootView = rootView;
        this.fabTop = fabTop;
        this.ivGuide = ivGuide;
        this.ivSetting = ivSetting;
        this.recyclerview = recyclerview;
        this.searchBox = searchBox;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.switchMonitor = switchMonitor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostsLatestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and then added by hand, so bind always works on the layout's own
        // root and never on the parent.
        View root = inflater.inflate(R.layout.fragment_posts_latest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostsLatestBinding bind(@NonNull View rootView) {
        // Updated before every lookup. After a break it identifies exactly one view: the first one
        // that came back null.
        int id;
        missingId: {
            id = R.id.fab_top;
            FloatingActionButton fabTop = (FloatingActionButton) rootView.findViewById(id);
            if (fabTop == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = (ImageView) rootView.findViewById(id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = (ImageView) rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            // The lookup runs only under rootView, so other layouts using the same recyclerview id
            // do not affect it.
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.search_box;
            TextView searchBox = (TextView) rootView.findViewById(id);
            if (searchBox == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.switch_monitor;
            Switch switchMonitor = (Switch) rootView.findViewById(id);
            if (switchMonitor == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other root type throws ClassCastException here,
            // after every child lookup has already succeeded.
            return new FragmentPostsLatestBinding((FrameLayout) rootView, fabTop, ivGuide, ivSetting, recyclerview,
                    searchBox, swipeRefreshLayout, switchMonitor);
        }
        // Example: with the first six views found and switch_monitor absent, id holds
        // R.id.switch_monitor when the block is left, and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
