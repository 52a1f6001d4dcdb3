/*
 * Binds activity_emi_calculator: a frequency dropdown, five PrimaryTextField inputs, two
 * LinearLayout rows, two result TextViews and a toolbar. This layout has no included loading or
 * error layouts, so every field is a direct view. inflate builds the tree and passes it to bind,
 * which finds all eleven ids in order and builds the object only if every one is present. No
 * calculation or input handling happens here; the fields only expose the views.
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
import com.beldarel.retailer.views.PrimaryDropdown;
import com.beldarel.retailer.views.PrimaryTextField;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of R.layout.activity_emi_calculator used by EmiCalculatorActivity.
 */
public final class ActivityEmiCalculatorBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryDropdown dropdownFrequency;

  @NonNull
  public final PrimaryTextField etDownPayment;

  @NonNull
  public final PrimaryTextField etInterestRate;

  @NonNull
  public final PrimaryTextField etMobilePrice;

  @NonNull
  public final PrimaryTextField etNumberOfEMIs;

  @NonNull
  public final PrimaryTextField etProcessingFees;

  /**
   * The two LinearLayout rows and the two result TextViews are separate fields, so each can be
   * changed without looking the other up.
   */
  @NonNull
  public final LinearLayout llEmiAmount;

  @NonNull
  public final LinearLayout llLoanAmount;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvLoanAmount;

  /**
   * Takes the eleven views plus the root, in the order bind passes them. Two arguments of the same
   * type, such as two PrimaryTextFields, would still compile if swapped and would then land in
   * each other's fields.
   */
  private ActivityEmiCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryDropdown dropdownFrequency, @NonNull PrimaryTextField etDownPayment,
      @NonNull PrimaryTextField etInterestRate, @NonNull PrimaryTextField etMobilePrice,
      @NonNull PrimaryTextField etNumberOfEMIs, @NonNull PrimaryTextField etProcessingFees,
      @NonNull LinearLayout llEmiAmount, @NonNull LinearLayout llLoanAmount,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvLoanAmount) {
    this.rootView = rootView;
    this.dropdownFrequency = dropdownFrequency;
    this.etDownPayment = etDownPayment;
    this.etInterestRate = etInterestRate;
    this.etMobilePrice = etMobilePrice;
    this.etNumberOfEMIs = etNumberOfEMIs;
    this.etProcessingFees = etProcessingFees;
    this.llEmiAmount = llEmiAmount;
    this.llLoanAmount = llLoanAmount;
    this.toolbar = toolbar;
    this.tvEmiAmount = tvEmiAmount;
    this.tvLoanAmount = tvLoanAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, because inflate is told not to attach, so the
    // returned view is the new root that bind expects. attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_emi_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmiCalculatorBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.dropdownFrequency;
      // A view found here whose class is not PrimaryDropdown throws ClassCastException on
      // assignment, and the missing-id path does not catch that.
      PrimaryDropdown dropdownFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrequency == null) {
        break missingId;
      }

      id = R.id.etDownPayment;
      PrimaryTextField etDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownPayment == null) {
        break missingId;
      }

      id = R.id.etInterestRate;
      PrimaryTextField etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
        break missingId;
      }

      id = R.id.etMobilePrice;
      PrimaryTextField etMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePrice == null) {
        break missingId;
      }

      // Matched by R.id.etNumberOfEMIs exactly, so the layout id must keep that capitalization.
      id = R.id.etNumberOfEMIs;
      PrimaryTextField etNumberOfEMIs = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfEMIs == null) {
        break missingId;
      }

      id = R.id.etProcessingFees;
      PrimaryTextField etProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (etProcessingFees == null) {
        break missingId;
      }

      id = R.id.llEmiAmount;
      LinearLayout llEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (llEmiAmount == null) {
        break missingId;
      }

      id = R.id.llLoanAmount;
      LinearLayout llLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (llLoanAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      // Arguments follow field order. The cast of rootView to LinearLayout comes only after every
      // lookup, so a wrong root with all children present throws ClassCastException here.
      return new ActivityEmiCalculatorBinding((LinearLayout) rootView, dropdownFrequency,
          etDownPayment, etInterestRate, etMobilePrice, etNumberOfEMIs, etProcessingFees,
          llEmiAmount, llLoanAmount, toolbar, tvEmiAmount, tvLoanAmount);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
