/*
 * Binds the activity_search_posts layout: a FrameLayout root with a TextView, an EditText, a
 * FloatingActionButton and a RecyclerView. Both inflate overloads route through bind, which
 * fetches the four views by ID in that order and throws on the first one that is absent. The
 * resulting object only holds the references; no listeners, adapter or scrolling behaviour is set
 * up here.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySearchPostsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * A Material Components FloatingActionButton; the fab_top element in the layout must be that
   * class for bind's typed assignment to succeed.
   */
  @NonNull
  public final FloatingActionButton fabTop;

  /**
   * Stored exactly as found; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private ActivitySearchPostsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSearch,
      @NonNull EditText etSearch, @NonNull FloatingActionButton fabTop,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.fabTop = fabTop;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPostsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID, checked in
    // the order btn_search, et_search, fab_top, recyclerview.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of another class throws
      // ClassCastException after all four lookups pass.
      return new ActivitySearchPostsBinding((FrameLayout) rootView, btnSearch, etSearch, fabTop,
          recyclerview);
    }
    // Reached only after a break, with id naming the absent view; its resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
