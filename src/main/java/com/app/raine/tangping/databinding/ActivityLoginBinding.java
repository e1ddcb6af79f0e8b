/*
 * Gives typed access to the views of the activity_login layout. inflate builds the view tree from
 * that layout, and bind looks up each required child by ID under a root view and then hands them
 * all to the private constructor. The resulting object keeps the LinearLayout root and twenty-two
 * public final child references, so callers reach widgets through fields instead of repeated
 * findViewById calls. Binding is all or nothing: the first child not found stops the lookups, and
 * an exception names its resource ID. Both inflate overloads end in bind, so every path to an
 * instance runs the same checks.
 */
package com.app.raine.tangping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.raine.tangping.R;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final,
 * so a binding keeps pointing at the view objects it was built with.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; every public child field
   * refers to a view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the R.id constant of the same name, so
   * its declared type must match the widget class used in the layout.
   */
  @NonNull
  public final Button backToLoginButtonFromRegister;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final RelativeLayout confirmPasswordInputLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final RelativeLayout passwordInputLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView registerErrorMessage;

  @NonNull
  public final EditText registerPasswordInput;

  @NonNull
  public final RelativeLayout registerPasswordInputLayout;

  @NonNull
  public final EditText registerPhoneInput;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final Button submitRegisterButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toggleConfirmPasswordVisibility;

  @NonNull
  public final ImageView togglePasswordVisibility;

  @NonNull
  public final ImageView toggleRegisterPasswordVisibility;

  /**
   * A ViewSwitcher shows one of its children at a time; this class only stores it and never
   * changes which child is shown.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Does no checks of its own: bind reaches this call only after every lookup returned non-null,
   * and the constructor just stores each reference.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button backToLoginButtonFromRegister, @NonNull EditText confirmPasswordInput,
      @NonNull RelativeLayout confirmPasswordInputLayout, @NonNull TextView errorMessage,
      @NonNull ProgressBar loadingProgressBar, @NonNull Button loginButton,
      @NonNull EditText nameInput, @NonNull EditText passwordInput,
      @NonNull RelativeLayout passwordInputLayout, @NonNull EditText phoneInput,
      @NonNull Button registerButton, @NonNull TextView registerErrorMessage,
      @NonNull EditText registerPasswordInput,
      @NonNull RelativeLayout registerPasswordInputLayout, @NonNull EditText registerPhoneInput,
      @NonNull TextView registerTitle, @NonNull Button submitRegisterButton,
      @NonNull TextView title, @NonNull ImageView toggleConfirmPasswordVisibility,
      @NonNull ImageView togglePasswordVisibility,
      @NonNull ImageView toggleRegisterPasswordVisibility, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.backToLoginButtonFromRegister = backToLoginButtonFromRegister;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.errorMessage = errorMessage;
    this.loadingProgressBar = loadingProgressBar;
    this.loginButton = loginButton;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInput = phoneInput;
    this.registerButton = registerButton;
    this.registerErrorMessage = registerErrorMessage;
    this.registerPasswordInput = registerPasswordInput;
    this.registerPasswordInputLayout = registerPasswordInputLayout;
    this.registerPhoneInput = registerPhoneInput;
    this.registerTitle = registerTitle;
    this.submitRegisterButton = submitRegisterButton;
    this.title = title;
    this.toggleConfirmPasswordVisibility = toggleConfirmPasswordVisibility;
    this.togglePasswordVisibility = togglePasswordVisibility;
    this.toggleRegisterPasswordVisibility = toggleRegisterPasswordVisibility;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to attach or display.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build params
    // from, and nothing is attached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type while leaving the attach step to the check below; a null parent is
    // allowed at this point.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup assigns id before searching, so a break leaves id holding the ID
    // that was not found, and the code after the block reports it; reaching the return means every
    // lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, and when several views are absent only the first in this
      // order is reported. findViewById searches rootView and its descendants, and assigning its
      // result to a typed local throws ClassCastException if the found view has another class.
      id = R.id.backToLoginButtonFromRegister;
      Button backToLoginButtonFromRegister = rootView.findViewById(id);
      if (backToLoginButtonFromRegister == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      EditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputLayout;
      RelativeLayout confirmPasswordInputLayout = rootView.findViewById(id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      RelativeLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerErrorMessage;
      TextView registerErrorMessage = rootView.findViewById(id);
      if (registerErrorMessage == null) {
        break missingId;
      }

      id = R.id.registerPasswordInput;
      EditText registerPasswordInput = rootView.findViewById(id);
      if (registerPasswordInput == null) {
        break missingId;
      }

      id = R.id.registerPasswordInputLayout;
      RelativeLayout registerPasswordInputLayout = rootView.findViewById(id);
      if (registerPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.registerPhoneInput;
      EditText registerPhoneInput = rootView.findViewById(id);
      if (registerPhoneInput == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = rootView.findViewById(id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.submitRegisterButton;
      Button submitRegisterButton = rootView.findViewById(id);
      if (submitRegisterButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleConfirmPasswordVisibility;
      ImageView toggleConfirmPasswordVisibility = rootView.findViewById(id);
      if (toggleConfirmPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.togglePasswordVisibility;
      ImageView togglePasswordVisibility = rootView.findViewById(id);
      if (togglePasswordVisibility == null) {
        break missingId;
      }

      id = R.id.toggleRegisterPasswordVisibility;
      ImageView toggleRegisterPasswordVisibility = rootView.findViewById(id);
      if (toggleRegisterPasswordVisibility == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty-two children are known to be non-null.
      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = rootView.findViewById(id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityLoginBinding((LinearLayout) rootView, backToLoginButtonFromRegister,
          confirmPasswordInput, confirmPasswordInputLayout, errorMessage, loadingProgressBar,
          loginButton, nameInput, passwordInput, passwordInputLayout, phoneInput, registerButton,
          registerErrorMessage, registerPasswordInput, registerPasswordInputLayout,
          registerPhoneInput, registerTitle, submitRegisterButton, title,
          toggleConfirmPasswordVisibility, togglePasswordVisibility,
          toggleRegisterPasswordVisibility, viewSwitcher);
    }
    // Reached only through a break, with id still set to the failed lookup's ID. getResourceName
    // turns it into the full resource name, including the type and entry, for example one ending
    // in id/viewSwitcher when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying the resource name,
    // rather than as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
