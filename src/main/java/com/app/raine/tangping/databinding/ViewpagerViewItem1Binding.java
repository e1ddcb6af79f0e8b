/*
 * Inflates viewpager_view_item1 and wraps its ConstraintLayout root and the single ImageView
 * viewpagerImg. inflate builds the view and passes it to bind. bind finds the image by id and
 * either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class ViewpagerViewItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewpagerImg;

  private ViewpagerViewItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewpagerImg) {
    this.rootView = rootView;
    this.viewpagerImg = viewpagerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerViewItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerViewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the root gets matching layout params. It is only attached by the
    // following addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewpager_view_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerViewItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With one lookup, the block either reaches the return or breaks to the throw with id set to
    // viewpager_img.
    missingId: {
      id = R.id.viewpager_img;
      ImageView viewpagerImg = rootView.findViewById(id);
      if (viewpagerImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewpagerViewItem1Binding((ConstraintLayout) rootView, viewpagerImg);
    }
    // getResourceName resolves the id to its full package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
