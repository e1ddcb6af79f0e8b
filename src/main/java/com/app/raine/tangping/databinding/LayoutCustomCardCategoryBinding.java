/*
 * Inflates layout_custom_card_category, whose root is a CardView, and exposes that view both
 * through getRoot and as layoutCategoryBanner. bind does no child lookups. It casts the given view
 * and stores the same object in both fields.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class LayoutCustomCardCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutCategoryBanner;

  private LayoutCustomCardCategoryBinding(@NonNull CardView rootView,
      @NonNull CardView layoutCategoryBanner) {
    this.rootView = rootView;
    this.layoutCategoryBanner = layoutCategoryBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. A true value therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_card_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCardCategoryBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The banner is the root itself, so layoutCategoryBanner and getRoot() return the same object.
    // A non-CardView root fails this cast with ClassCastException.
    CardView layoutCategoryBanner = (CardView) rootView;

    return new LayoutCustomCardCategoryBinding((CardView) rootView, layoutCategoryBanner);
  }
}
