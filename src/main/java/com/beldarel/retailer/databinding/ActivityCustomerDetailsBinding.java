/*
 * Binds activity_customer_details: four customer text views, a new loan button, a frame container,
 * a toolbar, the main layout and the included loading and error layouts. inflate produces the tree
 * and passes it to bind. bind looks up the eight ids one by one, stops at the first absent one,
 * and otherwise calls the private constructor with every view found. The frame container is a
 * plain FrameLayout field, so whatever is placed into it is managed by the caller, not by this
 * class.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.beldarel.retailer.views.PrimaryButton;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds R.layout.activity_customer_details: the customer card, "create loan" and the container
 * of the customer's loans.
 */
public final class ActivityCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnNewLoan;

  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Found under R.id.frag_container; the field name is that id in camel case, so searching for
   * fragContainer will not find the layout id.
   */
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The four customer text views are held as found; this class never sets their text.
   */
  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerStatus;

  /**
   * Private, so every instance comes from bind with all ten values already checked non-null.
   */
  private ActivityCustomerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnNewLoan, @NonNull ItemErrorBinding errorView,
      @NonNull FrameLayout fragContainer, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerMobileNo,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerStatus) {
    this.rootView = rootView;
    this.btnNewLoan = btnNewLoan;
    this.errorView = errorView;
    this.fragContainer = fragContainer;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerStatus = tvCustomerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new view rather than the parent, and that view
    // is what bind must receive. The parent still supplies layout params and addView does the
    // attaching, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the missing view. It is assigned
    // before each lookup, so the exit path never reads it unset.
    int id;
    missingId: {
      id = R.id.btnNewLoan;
      // The lookup searches beneath the root's children and returns null when rootView is not a
      // ViewGroup. For example, passing a bare TextView as the root breaks at this first check and
      // reports btnNewLoan.
      PrimaryButton btnNewLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnNewLoan == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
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

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobileNo;
      TextView tvCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerStatus;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      return new ActivityCustomerDetailsBinding((LinearLayout) rootView, btnNewLoan,
          binding_errorView, fragContainer, binding_loadingView, mainLayout, toolbar,
          tvCustomerAddress, tvCustomerMobileNo, tvCustomerName, tvCustomerStatus);
    }
    // getResourceName gives the full name as package:type/entry, so a missing container reports a
    // name ending in id/frag_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
