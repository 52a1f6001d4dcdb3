/*
 * Gives typed access to the customer form: three PrimaryTextField inputs, a PrimaryButton and a
 * toolbar, all of them required. inflate builds the view tree and then calls bind, which checks
 * each id in turn and returns the binding or throws, naming the first absent id. Screens read the
 * inputs and hook up submit through these public fields.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the customer form of R.layout.activity_add_customer, used both to add and to edit.
 */
public final class ActivityAddCustomerBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so screens use the views directly and the references never change after
   * bind.
   */
  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etAddress;

  @NonNull
  public final PrimaryTextField etMobileNo;

  @NonNull
  public final PrimaryTextField etName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private ActivityAddCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnSubmit, @NonNull PrimaryTextField etAddress,
      @NonNull PrimaryTextField etMobileNo, @NonNull PrimaryTextField etName,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the caller places the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the layout params; addView does the
    // attaching, and that throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out to the throw below with id naming that view,
    // and only a run through the whole block reaches the return.
    missingId: {
      id = R.id.btnSubmit;
      // Typed as PrimaryButton, so a view with this id but of another class fails with
      // ClassCastException rather than the missing-view exception.
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      PrimaryTextField etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      PrimaryTextField etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etName;
      PrimaryTextField etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAddCustomerBinding((LinearLayout) rootView, btnSubmit, etAddress,
          etMobileNo, etName, toolbar);
    }
    // getResourceName returns the package:type/name form, such as com.beldarel.retailer:id/etName,
    // which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
