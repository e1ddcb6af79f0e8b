/*
 * Binds the activity_post layout: a FrameLayout root with a ViewPager2, a BottomNavigationView, a
 * LinearLayout and two ImageViews. bind checks the five views in a fixed order and builds the
 * object only when all are present, while inflate puts layout inflation and optional attachment in
 * front of that. The class only stores references and wires no listeners, adapters or navigation
 * between the pager and the bottom bar.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.raine.tangping.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRedbag;

  @NonNull
  public final ImageView ivRedbagClose;

  @NonNull
  public final LinearLayout llRedbag;

  /**
   * BottomNavigationView comes from the Material Components library, so the layout's nav_view
   * element must be that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final BottomNavigationView navView;

  /**
   * ViewPager2 comes from AndroidX; it is stored as found, with no adapter set here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPostBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRedbag,
      @NonNull ImageView ivRedbagClose, @NonNull LinearLayout llRedbag,
      @NonNull BottomNavigationView navView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRedbag = ivRedbag;
    this.ivRedbagClose = ivRedbagClose;
    this.llRedbag = llRedbag;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id holding the first
    // missing ID in this order: iv_redbag, iv_redbag_close, ll_redbag, nav_view, viewPager.
    missingId: {
      id = R.id.iv_redbag;
      ImageView ivRedbag = rootView.findViewById(id);
      if (ivRedbag == null) {
        break missingId;
      }

      id = R.id.iv_redbag_close;
      ImageView ivRedbagClose = rootView.findViewById(id);
      if (ivRedbagClose == null) {
        break missingId;
      }

      id = R.id.ll_redbag;
      LinearLayout llRedbag = rootView.findViewById(id);
      if (llRedbag == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; another root class throws
      // ClassCastException even though every lookup passed.
      return new ActivityPostBinding((FrameLayout) rootView, ivRedbag, ivRedbagClose, llRedbag,
          navView, viewPager);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
