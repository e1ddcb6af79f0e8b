/*
 * Inflates layout_custom_card_hot and wraps its CardView root. The root is also published as
 * layoutHotBanner, so the two fields point to one view. inflate feeds the new tree to bind, which
 * only null-checks and casts.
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

public final class LayoutCustomCardHotBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutHotBanner;

  private LayoutCustomCardHotBinding(@NonNull CardView rootView,
      @NonNull CardView layoutHotBanner) {
    this.rootView = rootView;
    this.layoutHotBanner = layoutHotBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCardHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCardHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching is left to addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_card_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCardHotBinding bind(@NonNull View rootView) {
    // This explicit check covers callers that ignore the @NonNull annotation and reports the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the banner view is the layout's root. The cast throws
    // ClassCastException if the root is some other view type.
    CardView layoutHotBanner = (CardView) rootView;

    return new LayoutCustomCardHotBinding((CardView) rootView, layoutHotBanner);
  }
}
