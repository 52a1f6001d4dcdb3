/*
 * Connects the views of the fragment_loan_installments layout to typed fields, so callers reach
 * the add button, the list and the three included state views without searching for them. Both
 * inflate overloads end in bind. bind looks up each required child by id and wraps each included
 * state layout in its own binding. It builds the object only when all five are found. Instances
 * come only from bind, so every public field is set once and is never null afterwards.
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
import com.google.android.material.button.MaterialButton;

/**
 * Holds a loan's installments list of fragment_loan_installments, its states and the add button.
 */
public final class FragmentLoanInstallmentsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it with its LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNewInstallment;

  /**
   * Wraps the included error layout, so its button and message are reached through this object
   * instead of being looked up again.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final ItemNoDataBinding noDataFoundView;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * Private, so that an instance cannot be built without the lookups in bind.
   */
  private FragmentLoanInstallmentsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNewInstallment, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull ItemNoDataBinding noDataFoundView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.btnNewInstallment = btnNewInstallment;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noDataFoundView = noDataFoundView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it. Attaching is
    // always done below by addView, so a true attachToParent with a null parent throws
    // NullPointerException on that call.
    View root = inflater.inflate(R.layout.fragment_loan_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanInstallmentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNewInstallment;
      MaterialButton btnNewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewInstallment == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // ItemErrorBinding.bind runs its own lookups inside errorView, so a missing button or
      // message there stops this bind as well, before loadingView is searched.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.noDataFoundView;
      View noDataFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundView == null) {
        break missingId;
      }
      ItemNoDataBinding binding_noDataFoundView = ItemNoDataBinding.bind(noDataFoundView);

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new FragmentLoanInstallmentsBinding((LinearLayout) rootView, btnNewInstallment,
          binding_errorView, binding_loadingView, binding_noDataFoundView, rvMain);
    }
    // id still holds the last value assigned before the break. For example, if only rvMain is
    // missing, the message names R.id.rvMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
