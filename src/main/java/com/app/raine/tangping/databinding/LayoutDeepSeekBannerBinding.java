/*
 * Inflates layout_deep_seek_banner, a layout whose root is a CardView, and exposes that root a
 * second time as layoutDeepSeekBanner. bind makes no child lookups. It null-checks the view, casts
 * it and stores it in both fields.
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

public final class LayoutDeepSeekBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutDeepSeekBanner;

  private LayoutDeepSeekBannerBinding(@NonNull CardView rootView,
      @NonNull CardView layoutDeepSeekBanner) {
    this.rootView = rootView;
    this.layoutDeepSeekBanner = layoutDeepSeekBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeepSeekBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeepSeekBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root take layout params that suit it, while false keeps it
    // detached until addView runs below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_deep_seek_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeepSeekBannerBinding bind(@NonNull View rootView) {
    // A null root fails fast here with the message rootView, since the annotation alone does not
    // stop null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The banner and the root are one object. A root that is not a CardView makes this cast throw
    // ClassCastException.
    CardView layoutDeepSeekBanner = (CardView) rootView;

    return new LayoutDeepSeekBannerBinding((CardView) rootView, layoutDeepSeekBanner);
  }
}
