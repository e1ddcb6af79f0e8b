/*
 * Exposes a RecyclerView, a RedPacketView and a SwipeRefreshLayout from the fragment_jingdong
 * layout as typed final fields under a LinearLayout root. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and pass the root to bind. bind resolves the three
 * views by id in order and builds the binding only when all of them exist.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;
import com.app.raine.tangping.views.RedPacketView;

public final class FragmentJingdongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewHome;

    /**
     * For the cast in bind to succeed, the view under redPacketView must be a RedPacketView or a
     * subclass of it.
     */
    @NonNull
    public final RedPacketView redPacketView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutHome;

    private FragmentJingdongBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewHome,
            @NonNull RedPacketView redPacketView, @NonNull SwipeRefreshLayout swipeRefreshLayoutHome) {
        this.rootView = rootView;
        this.recyclerViewHome = recyclerViewHome;
        this.redPacketView = redPacketView;
        this.swipeRefreshLayoutHome = swipeRefreshLayoutHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJingdongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJingdongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false and added by hand, so the root handed to bind is this
        // layout's top view.
        View root = inflater.inflate(R.layout.fragment_jingdong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJingdongBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the labelled block can report which id failed.
        int id;
        missingId: {
            id = R.id.recyclerView_home;
            RecyclerView recyclerViewHome = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewHome == null) {
                break missingId;
            }

            id = R.id.redPacketView;
            RedPacketView redPacketView = (RedPacketView) rootView.findViewById(id);
            if (redPacketView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout_home;
            SwipeRefreshLayout swipeRefreshLayoutHome = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayoutHome == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, the return type of getRoot, so a root of another
            // type throws ClassCastException here.
            return new FragmentJingdongBinding((LinearLayout) rootView, recyclerViewHome, redPacketView,
                    swipeRefreshLayoutHome);
        }
        // Example: recyclerView_home is found but redPacketView is missing. The exception then
        // names redPacketView, and swipe_refresh_layout_home is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
