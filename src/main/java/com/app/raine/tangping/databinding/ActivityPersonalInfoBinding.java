/*
 * Binds the activity_personal_info layout: a ScrollView root holding nine rows wrapped in
 * ItemSettingBinding objects and two plain TextViews. bind finds each row by ID and passes the
 * found view straight to ItemSettingBinding.bind, so that nested binding is built before the next
 * lookup runs. Any ID looked up in this class that is absent stops binding with an exception
 * naming it. The finished object exposes the nested bindings, not the raw row views, alongside the
 * two TextViews.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a View; the row it was built from was found under R.id.btn_about,
   * and the other ItemSettingBinding fields follow the same pattern with their own IDs.
   */
  @NonNull
  public final ItemSettingBinding btnAbout;

  @NonNull
  public final ItemSettingBinding btnAccount;

  @NonNull
  public final ItemSettingBinding btnCoupons;

  @NonNull
  public final ItemSettingBinding btnFamily;

  @NonNull
  public final ItemSettingBinding btnHelp;

  /**
   * Unlike the neighbouring btn_ fields, btnLogout is a plain TextView and not a nested binding.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ItemSettingBinding btnOrders;

  @NonNull
  public final ItemSettingBinding btnReport;

  @NonNull
  public final ItemSettingBinding btnSecurity;

  @NonNull
  public final ItemSettingBinding btnShare;

  @NonNull
  public final TextView tvPhone;

  private ActivityPersonalInfoBinding(@NonNull ScrollView rootView,
      @NonNull ItemSettingBinding btnAbout, @NonNull ItemSettingBinding btnAccount,
      @NonNull ItemSettingBinding btnCoupons, @NonNull ItemSettingBinding btnFamily,
      @NonNull ItemSettingBinding btnHelp, @NonNull TextView btnLogout,
      @NonNull ItemSettingBinding btnOrders, @NonNull ItemSettingBinding btnReport,
      @NonNull ItemSettingBinding btnSecurity, @NonNull ItemSettingBinding btnShare,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAccount = btnAccount;
    this.btnCoupons = btnCoupons;
    this.btnFamily = btnFamily;
    this.btnHelp = btnHelp;
    this.btnLogout = btnLogout;
    this.btnOrders = btnOrders;
    this.btnReport = btnReport;
    this.btnSecurity = btnSecurity;
    this.btnShare = btnShare;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id holding the first ID in
    // this order that was not found.
    missingId: {
      id = R.id.btn_about;
      // Rows are fetched as plain View, since only the row's root is needed to build its nested
      // binding.
      View btnAbout = rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }
      // The nested binding is built right after its row is found, so an exception from
      // ItemSettingBinding.bind propagates out of this method before later rows are looked up.
      ItemSettingBinding binding_btnAbout = ItemSettingBinding.bind(btnAbout);

      id = R.id.btn_account;
      View btnAccount = rootView.findViewById(id);
      if (btnAccount == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnAccount = ItemSettingBinding.bind(btnAccount);

      id = R.id.btn_coupons;
      View btnCoupons = rootView.findViewById(id);
      if (btnCoupons == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnCoupons = ItemSettingBinding.bind(btnCoupons);

      id = R.id.btn_family;
      View btnFamily = rootView.findViewById(id);
      if (btnFamily == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnFamily = ItemSettingBinding.bind(btnFamily);

      id = R.id.btn_help;
      View btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnHelp = ItemSettingBinding.bind(btnHelp);

      id = R.id.btn_logout;
      // Looked up directly as a TextView and kept as is, with no nested binding built around it.
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_orders;
      View btnOrders = rootView.findViewById(id);
      if (btnOrders == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnOrders = ItemSettingBinding.bind(btnOrders);

      id = R.id.btn_report;
      View btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnReport = ItemSettingBinding.bind(btnReport);

      id = R.id.btn_security;
      View btnSecurity = rootView.findViewById(id);
      if (btnSecurity == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnSecurity = ItemSettingBinding.bind(btnSecurity);

      id = R.id.btn_share;
      View btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }
      ItemSettingBinding binding_btnShare = ItemSettingBinding.bind(btnShare);

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; the nested bindings, not the row views,
      // are passed to the constructor.
      return new ActivityPersonalInfoBinding((ScrollView) rootView, binding_btnAbout,
          binding_btnAccount, binding_btnCoupons, binding_btnFamily, binding_btnHelp, btnLogout,
          binding_btnOrders, binding_btnReport, binding_btnSecurity, binding_btnShare, tvPhone);
    }
    // Only IDs looked up in this method can reach here, so id is one of the btn_ IDs or
    // R.id.tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
