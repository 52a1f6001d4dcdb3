/*
 * Binds activity_loan_info: a TabLayout, a frame container, a toolbar, the main layout and the
 * included loading and error layouts. inflate builds the tree and calls bind, which looks up the
 * six ids in order and wraps the two includes in their binding types. It constructs the object
 * only once every view is found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_loan_info used by LoanInfoActivity: the details container, the tabs
 * and the loading and error states.
 */
public final class ActivityLoanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Looked up as R.id.frag_container; the field takes the camel case form of that id.
   */
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The TabLayout is bound with no tabs or listeners added here; any tabs come from the layout or
   * from the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLoanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemErrorBinding errorView, @NonNull FrameLayout fragContainer,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout mainLayout,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.fragContainer = fragContainer;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, inflate returns the new view rather than the parent, and bind needs
    // that view. The parent only supplies layout params, and attaching through addView needs it
    // non-null.
    View root = inflater.inflate(R.layout.activity_loan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped only once found, so a missing include never reaches ItemErrorBinding.bind.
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a non-LinearLayout root with every
      // child present throws ClassCastException here.
      return new ActivityLoanInfoBinding((LinearLayout) rootView, binding_errorView, fragContainer,
          binding_loadingView, mainLayout, tabLayout, toolbar);
    }
    // id still holds the lookup that failed, e.g. R.id.tabLayout if the tabs are absent, which
    // getResourceName expands to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
