/*
 * Binds the views of the activity_keys_request layout to typed public fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required descendant by
 * ID and wraps the included error, loading and no-data layouts in their own binding objects. It
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * that names the first missing ID.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityKeysRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * This is the same object as rootView, because bind casts the root into both; it is never looked
   * up by ID.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ItemNoDataBinding noDataFoundView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityKeysRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull ItemNoDataBinding noDataFoundView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMain, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.main = main;
    this.noDataFoundView = noDataFoundView;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeysRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_* attributes are ignored, as there is no parent
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeysRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent build the LayoutParams, while attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.activity_keys_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeysRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the ID. The result is cast to MaterialButton at this assignment, so a different view class
      // under this ID throws ClassCastException instead of breaking out.
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The errorView field keeps this binding, not the found View; loadingView and
      // noDataFoundView are handled the same way.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.noDataFoundView;
      View noDataFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundView == null) {
        break missingId;
      }
      ItemNoDataBinding binding_noDataFoundView = ItemNoDataBinding.bind(noDataFoundView);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      return new ActivityKeysRequestBinding((LinearLayout) rootView, btnAdd, binding_errorView,
          binding_loadingView, main, binding_noDataFoundView, refreshLayout, rvMain, toolbar);
    }
    // id still holds the ID that failed. If btnAdd and errorView are found but loadingView is not,
    // the message names loadingView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
