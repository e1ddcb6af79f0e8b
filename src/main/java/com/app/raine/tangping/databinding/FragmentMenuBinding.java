/*
 * Collects a ListView, a CircleImageView and two TextViews from the fragment_menu layout into
 * final typed fields under a LinearLayout root. Callers use inflate, which inflates the layout and
 * forwards the root to bind, or call bind on an existing root. bind resolves listview,
 * profile_image, tv_notice and username in that order and fails on the first one that is absent.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listview;

    /**
     * The type comes from the de.hdodenhof circleimageview library, and the cast in bind requires
     * the view under profile_image to be that class or a subclass.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView username;

    private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
            @NonNull CircleImageView profileImage, @NonNull TextView tvNotice, @NonNull TextView username) {
        this.rootView = rootView;
        this.listview = listview;
        this.profileImage = profileImage;
        this.tvNotice = tvNotice;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached and added afterwards, so bind is given the layout root and
        // not the parent container.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks to the error path below. Reaching the return means all four
        // views were found.
        missingId: {
            id = R.id.listview;
            ListView listview = (ListView) rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.profile_image;
            CircleImageView profileImage = (CircleImageView) rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = (TextView) rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = (TextView) rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            return new FragmentMenuBinding((LinearLayout) rootView, listview, profileImage, tvNotice, username);
        }
        // Example: if listview and profile_image resolve but tv_notice does not, id holds
        // R.id.tv_notice, and the message ends with that resource's name. username is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
