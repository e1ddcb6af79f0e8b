/*
 * Wraps the activity_main layout, whose root is a SwipeRefreshLayout containing a ListView that is
 * found by ID. inflate creates the tree and hands it to bind, which checks for the ListView before
 * building the object. The root itself is not looked up, so the ListView is the only lookup that
 * can fail.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMainBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ListView listview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.listview = listview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent; attaching
    // happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // No lookup here: the root doubles as the swipeRefreshLayout field, so getRoot() and
      // swipeRefreshLayout return the same object, and a root of another class throws
      // ClassCastException at this cast.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityMainBinding((SwipeRefreshLayout) rootView, listview, swipeRefreshLayout);
    }
    // Only the ListView lookup can break out of the block, so id is always R.id.listview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
