/*
 * Binds activity_customer_support, which has a RecyclerView, a toolbar, the main layout and the
 * included loading and error layouts. inflate creates the tree and calls bind, which finds the
 * five children in order and only then builds the object. Any missing child throws a
 * NullPointerException naming its id.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of R.layout.activity_customer_support used by CustomerSupportActivity.
 */
public final class ActivityCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The RecyclerView is bound as found; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only way in, after every argument has passed its null check.
   */
  private ActivityCustomerSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ItemErrorBinding errorView, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvMain,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.rvMain = rvMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view instead of the parent. That is the view bind must
    // see, and the parent still provides layout params. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so a missing errorView leaves before
      // ItemErrorBinding.bind runs.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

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

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast sits after all checks, so a root that is not a LinearLayout but has every child
      // throws ClassCastException here.
      return new ActivityCustomerSupportBinding((LinearLayout) rootView, binding_errorView,
          binding_loadingView, mainLayout, rvMain, toolbar);
    }
    // id holds the lookup that failed, e.g. R.id.rvMain if the list is absent, and getResourceName
    // turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
