/*
 * Holds typed, final references to eight views of the activity_view_native layout: four buttons,
 * two nested LinearLayouts, a RecyclerView and a TextView. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind on a
 * view that already holds the layout. bind looks up each child by id in a fixed order. It either
 * builds the binding from all eight views or throws naming the first id it could not find.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class ActivityViewNativeBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts whatever view it receives to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDeletePost;

    @NonNull
    public final Button btnMarkPost;

    @NonNull
    public final Button btnRetrievePost;

    @NonNull
    public final Button btnViewOriginPost;

    @NonNull
    public final LinearLayout llBottomTools;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvComments;

    @NonNull
    public final TextView tvPostTitle;

    /**
     * Private, so instances come only from bind, which passes a constructor argument only after
     * checking that its lookup was non-null.
     */
    private ActivityViewNativeBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeletePost,
            @NonNull Button btnMarkPost, @NonNull Button btnRetrievePost, @NonNull Button btnViewOriginPost,
            @NonNull LinearLayout llBottomTools, @NonNull LinearLayout llContent, @NonNull RecyclerView rvComments,
            @NonNull TextView tvPostTitle) {
        this.rootView = rootView;
        this.btnDeletePost = btnDeletePost;
        this.btnMarkPost = btnMarkPost;
        this.btnRetrievePost = btnRetrievePost;
        this.btnViewOriginPost = btnViewOriginPost;
        this.llBottomTools = llBottomTools;
        this.llContent = llContent;
        this.rvComments = rvComments;
        this.tvPostTitle = tvPostTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's XML layout
        // parameters against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so the returned root is
        // the layout's own top view rather than the parent, which is what bind needs. Passing
        // parent still lets the XML layout parameters be resolved for that container.
        View root = inflater.inflate(R.layout.activity_view_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewNativeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup breaks out of the labelled block it still names
        // the view that was not found.
        int id;
        // Each null lookup jumps straight past the return to the error path. Only a complete set
        // of non-null views reaches the constructor call.
        missingId: {
            id = R.id.btn_delete_post;
            Button btnDeletePost = (Button) rootView.findViewById(id);
            if (btnDeletePost == null) {
                break missingId;
            }

            id = R.id.btn_mark_post;
            Button btnMarkPost = (Button) rootView.findViewById(id);
            if (btnMarkPost == null) {
                break missingId;
            }

            id = R.id.btn_retrieve_post;
            Button btnRetrievePost = (Button) rootView.findViewById(id);
            if (btnRetrievePost == null) {
                break missingId;
            }

            id = R.id.btn_view_origin_post;
            Button btnViewOriginPost = (Button) rootView.findViewById(id);
            if (btnViewOriginPost == null) {
                break missingId;
            }

            id = R.id.ll_bottom_tools;
            LinearLayout llBottomTools = (LinearLayout) rootView.findViewById(id);
            if (llBottomTools == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rv_comments;
            RecyclerView rvComments = (RecyclerView) rootView.findViewById(id);
            if (rvComments == null) {
                break missingId;
            }

            id = R.id.tv_post_title;
            TextView tvPostTitle = (TextView) rootView.findViewById(id);
            if (tvPostTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. A root of any other type fails with
            // ClassCastException instead of the missing-view error.
            return new ActivityViewNativeBinding((LinearLayout) rootView, btnDeletePost, btnMarkPost,
                    btnRetrievePost, btnViewOriginPost, llBottomTools, llContent, rvComments, tvPostTitle);
        }
        // Example: if btn_delete_post and btn_mark_post resolve but btn_retrieve_post does not, id
        // still holds R.id.btn_retrieve_post and the message ends with its resource name. Lookups
        // stop at the first miss, so later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
