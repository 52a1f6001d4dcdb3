/*
 * Binds the login layout's button and two text fields to typed fields, so callers need no
 * findViewById calls. Both inflate overloads build the view tree and pass its root to bind. bind
 * checks btnLogin, etLoginId and etPassword under that root, casts the root to LinearLayout, and
 * only then calls the private constructor. The result is an immutable holder whose getRoot returns
 * the same root the caller passes to setContentView or adds to a parent.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.beldarel.retailer.views.PrimaryButton;
import com.beldarel.retailer.views.PrimaryTextField;

/**
 * Views of R.layout.activity_login used by LoginActivity.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnLogin;

  @NonNull
  public final PrimaryTextField etLoginId;

  @NonNull
  public final PrimaryTextField etPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton btnLogin,
      @NonNull PrimaryTextField etLoginId, @NonNull PrimaryTextField etPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginId = etLoginId;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root tag are not turned into layout params, so
    // the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true, so parent only supplies
    // layout params and addView does the attaching. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnLogin;
      PrimaryButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etLoginId;
      PrimaryTextField etLoginId = ViewBindings.findChildViewById(rootView, id);
      if (etLoginId == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException and not as the missing-id message.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etLoginId, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
