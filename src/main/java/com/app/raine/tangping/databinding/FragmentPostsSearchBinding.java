/*
 * Binds the fragment_posts_search layout, giving typed access to a Button, an EditText and a
 * RecyclerView under a LinearLayout root. inflate produces the view tree and passes it to bind.
 * bind resolves btn_search, et_search and recyclerview in order and throws naming the first view
 * that is missing.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class FragmentPostsSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearch;

    /**
     * Typed as EditText, so the cast in bind fails with ClassCastException if the view under
     * et_search is a plain TextView.
     */
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentPostsSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
            @NonNull EditText etSearch, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false and added afterwards, so bind gets the layout root itself.
        View root = inflater.inflate(R.layout.fragment_posts_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostsSearchBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup breaks to the error path. The constructor runs only when
        // all three views were found.
        missingId: {
            id = R.id.btn_search;
            Button btnSearch = (Button) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            return new FragmentPostsSearchBinding((LinearLayout) rootView, btnSearch, etSearch, recyclerview);
        }
        // Example: if btn_search is missing, the message names btn_search and neither et_search
        // nor recyclerview is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
