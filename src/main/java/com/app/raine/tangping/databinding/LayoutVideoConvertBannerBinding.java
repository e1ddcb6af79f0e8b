/*
 * Inflates layout_video_convert_banner and exposes its CardView root as layoutVideoBanner as well
 * as through getRoot. The inflate overloads create the tree and pass it to bind. bind casts the
 * view once and reuses it for both fields, with no lookup by id.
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

public final class LayoutVideoConvertBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutVideoBanner;

  private LayoutVideoConvertBannerBinding(@NonNull CardView rootView,
      @NonNull CardView layoutVideoBanner) {
    this.rootView = rootView;
    this.layoutVideoBanner = layoutVideoBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoConvertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoConvertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, the root is added by the
    // call below, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_video_convert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoConvertBannerBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but this check still rejects null at runtime, naming
    // rootView in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding this single CardView. Any other view type throws
    // ClassCastException here.
    CardView layoutVideoBanner = (CardView) rootView;

    return new LayoutVideoConvertBannerBinding((CardView) rootView, layoutVideoBanner);
  }
}
