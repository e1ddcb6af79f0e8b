/*
 * Binds the cardview_jingdong_item layout, whose root is a CardView holding one ImageView and two
 * TextViews, to typed final fields. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and hand the root to bind. bind casts the root, finds the three
 * children by id in order, and throws naming the first one that is absent.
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

public final class CardviewJingdongItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView: bind assigns the cast root to both, so this is the card itself,
     * not a child of it.
     */
    @NonNull
    public final CardView cvHomeItem;

    @NonNull
    public final ImageView ivHomeItem;

    @NonNull
    public final TextView tvPriceHomeItem;

    @NonNull
    public final TextView tvTitleHomeItem;

    private CardviewJingdongItemBinding(@NonNull CardView rootView, @NonNull CardView cvHomeItem,
            @NonNull ImageView ivHomeItem, @NonNull TextView tvPriceHomeItem, @NonNull TextView tvTitleHomeItem) {
        this.rootView = rootView;
        this.cvHomeItem = cvHomeItem;
        this.ivHomeItem = ivHomeItem;
        this.tvPriceHomeItem = tvPriceHomeItem;
        this.tvTitleHomeItem = tvTitleHomeItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewJingdongItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewJingdongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so bind receives the card and not
        // the parent it was placed in.
        View root = inflater.inflate(R.layout.cardview_jingdong_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewJingdongItemBinding bind(@NonNull View rootView) {
        // The root view is itself the card item.
        CardView cvHomeItem = (CardView) rootView;

        // Tracks the id of the current lookup so the failure path can name the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_home_item;
            ImageView ivHomeItem = (ImageView) rootView.findViewById(id);
            if (ivHomeItem == null) {
                break missingId;
            }

            id = R.id.tv_price_home_item;
            TextView tvPriceHomeItem = (TextView) rootView.findViewById(id);
            if (tvPriceHomeItem == null) {
                break missingId;
            }

            id = R.id.tv_title_home_item;
            TextView tvTitleHomeItem = (TextView) rootView.findViewById(id);
            if (tvTitleHomeItem == null) {
                break missingId;
            }

            return new CardviewJingdongItemBinding((CardView) rootView, cvHomeItem, ivHomeItem, tvPriceHomeItem,
                    tvTitleHomeItem);
        }
        // Example: if iv_home_item and tv_price_home_item resolve but tv_title_home_item does not,
        // the exception names tv_title_home_item. A root that is not a CardView never gets this
        // far, because the cast at the top of bind has already thrown ClassCastException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
