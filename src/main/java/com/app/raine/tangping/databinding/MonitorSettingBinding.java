/*
 * Inflates monitor_setting and holds typed references to its LinearLayout root, an EditText, two
 * RadioButtons and a RadioGroup. inflate builds the tree and hands it to bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all four exist. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class MonitorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RadioButton rb30s;

  @NonNull
  public final RadioButton rb60s;

  @NonNull
  public final RadioGroup rgDelay;

  private MonitorSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull RadioButton rb30s, @NonNull RadioButton rb60s, @NonNull RadioGroup rgDelay) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.rb30s = rb30s;
    this.rb60s = rb60s;
    this.rgDelay = rgDelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not for attaching. A true attachToParent is carried
    // out by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.monitor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order is et_keyword, rb_30s, rb_60s, rg_delay, and the first null breaks to the throw.
    // For example, if both rb_60s and rg_delay are absent, the message names rb_60s and rg_delay
    // is never looked up.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.rb_30s;
      RadioButton rb30s = rootView.findViewById(id);
      if (rb30s == null) {
        break missingId;
      }

      id = R.id.rb_60s;
      RadioButton rb60s = rootView.findViewById(id);
      if (rb60s == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so the radio buttons above are
      // found whether or not they sit inside this group.
      id = R.id.rg_delay;
      RadioGroup rgDelay = rootView.findViewById(id);
      if (rgDelay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new MonitorSettingBinding((LinearLayout) rootView, etKeyword, rb30s, rb60s, rgDelay);
    }
    // getResourceName gives the id's full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
