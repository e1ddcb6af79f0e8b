/*
 * Wraps the fragment_tools layout, which has no child views bound to fields, so the binding
 * carries only its LinearLayout root. inflate creates the tree and hands the root to bind, which
 * checks it for null and casts it.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentToolsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so the root passed to bind is the layout's
        // LinearLayout and not the parent.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so a null root is the only failure
        // reported by name. A root of another type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentToolsBinding((LinearLayout) rootView);
    }
}
