/*
 * Binds the loan-bill dialog layout's image view, two buttons and included loading layout to typed
 * fields. inflate produces the view tree and calls bind. bind checks btnSelectBill, btnSubmit,
 * imageView and loadingView in that order and wraps the loading child in ItemLoadingBinding. It
 * throws a NullPointerException carrying the resource name of the first id it cannot find. Nothing
 * here loads an image or reacts to clicks.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the bill image and the pick and upload buttons of dialog_loan_bill.
 */
public final class DialogLoanBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectBill;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding built from the child under R.id.loadingView, not the view itself.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  private DialogLoanBillBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectBill, @NonNull MaterialButton btnSubmit,
      @NonNull ImageView imageView, @NonNull ItemLoadingBinding loadingView) {
    this.rootView = rootView;
    this.btnSelectBill = btnSelectBill;
    this.btnSubmit = btnSubmit;
    this.imageView = imageView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root tag's layout_ attributes are not turned into layout params
    // and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loan_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanBillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, a layout without imageView leaves id equal to R.id.imageView, and the message names
    // it.
    missingId: {
      id = R.id.btnSelectBill;
      MaterialButton btnSelectBill = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBill == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      return new DialogLoanBillBinding((LinearLayout) rootView, btnSelectBill, btnSubmit, imageView,
          binding_loadingView);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the message reads
    // like package:id/imageView rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
