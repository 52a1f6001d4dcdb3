/*
 * Binds the activity_create_installment form: a create button, a payment mode dropdown, four text
 * fields, a toolbar, the main layout and the included loading and error layouts. inflate builds
 * the tree and defers to bind. bind finds the ten required children in field order and constructs
 * the object only after all of them are present. The PrimaryButton, PrimaryDropdown and
 * PrimaryTextField fields are held exactly as found; this class applies no setup to them.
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
import com.beldarel.retailer.views.PrimaryDropdown;
import com.beldarel.retailer.views.PrimaryTextField;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of R.layout.activity_create_installment used by CreateInstallmentActivity in both its
 * modes.
 */
public final class ActivityCreateInstallmentBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; every other field is a descendant that bind found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  @NonNull
  public final PrimaryDropdown dropdownPaymentMode;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAmountPaid;

  /**
   * None of these fields is optional: bind has no path that stores a null, so every form field
   * exists on any object it returned.
   */
  @NonNull
  public final PrimaryTextField etPassword;

  @NonNull
  public final PrimaryTextField etPaymentDate;

  @NonNull
  public final PrimaryTextField etRemarks;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCreateInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryDropdown dropdownPaymentMode,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAmountPaid,
      @NonNull PrimaryTextField etPassword, @NonNull PrimaryTextField etPaymentDate,
      @NonNull PrimaryTextField etRemarks, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.dropdownPaymentMode = dropdownPaymentMode;
    this.errorView = errorView;
    this.etAmountPaid = etAmountPaid;
    this.etPassword = etPassword;
    this.etPaymentDate = etPaymentDate;
    this.etRemarks = etRemarks;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false makes inflate take layout params from the parent while still
    // returning the new view, which bind needs. Attaching is then done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnCreate;
      // Each lookup sets id first so that the block's exit path can name whichever view was
      // missing. For example, if etPassword is absent, id still holds R.id.etPassword when the
      // break leaves the block.
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.dropdownPaymentMode;
      PrimaryDropdown dropdownPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPaymentMode == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error include is found as a plain View and then wrapped. A missing include breaks out
      // before ItemErrorBinding.bind is reached.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAmountPaid;
      PrimaryTextField etAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (etAmountPaid == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPaymentDate;
      PrimaryTextField etPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentDate == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      PrimaryTextField etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a LinearLayout but
      // has every child throws ClassCastException, while a root missing a child throws the
      // NullPointerException instead.
      return new ActivityCreateInstallmentBinding((LinearLayout) rootView, btnCreate,
          dropdownPaymentMode, binding_errorView, etAmountPaid, etPassword, etPaymentDate,
          etRemarks, binding_loadingView, mainLayout, toolbar);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
