/*
 * Connects the views of fragment_loan_terms_conditions to typed fields: the accept button, the
 * terms text and an included loading view. Both inflate overloads end in bind. bind checks the
 * three children in the order button, loading view, text, and builds the object only when all
 * exist. As a result, no public field of an instance is ever null.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the terms text and the accept button of fragment_loan_terms_conditions.
 */
public final class FragmentLoanTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  /**
   * Binding of the included loading layout. Its root is the included view itself and is reached
   * through getRoot.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final TextView tvTerms;

  private FragmentLoanTermsConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull ItemLoadingBinding loadingView,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.loadingView = loadingView;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below with addView, so the parent only shapes the layout
    // parameters. A true attachToParent with a null parent throws NullPointerException on that
    // call.
    View root = inflater.inflate(R.layout.fragment_loan_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanTermsConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAgree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wraps the found view. ItemLoadingBinding.bind throws ClassCastException if that view is
      // not a LinearLayout.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new FragmentLoanTermsConditionsBinding((LinearLayout) rootView, btnAgree,
          binding_loadingView, tvTerms);
    }
    // The button is checked first. So with both the button and the text missing, only
    // R.id.btnAgree is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
