/*
 * Holds typed references to the views of one loan installment row, so an adapter can fill a row
 * without looking its children up again. There are two ways to get an instance: inflate the layout
 * through one of the inflate methods, or pass an already inflated view to bind. Both ways end in
 * bind, which finds each required child and only then builds the object. As a result, every field
 * of a built instance refers to a real view in that row.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.row_loan_installment used by LoanInstallmentsListAdapter.
 */
public final class RowLoanInstallmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to a card, so a layout whose root is some
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstallmentId;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Private, so bind is the only caller, and it reaches this constructor only after every child
   * lookup succeeded.
   */
  private RowLoanInstallmentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInstallmentId, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInstallmentId = tvInstallmentId;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and attaching is done separately.
    // LayoutInflater returns the parent when it attaches, so this order makes sure bind always
    // receives the row root itself.
    View root = inflater.inflate(R.layout.row_loan_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoanInstallmentBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Example: if the row has no tvDate, id still holds R.id.tvDate when the break below runs.
      // The exception then names that view.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInstallmentId;
      TextView tvInstallmentId = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentId == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      return new RowLoanInstallmentBinding((MaterialCardView) rootView, btnDelete, tvAmount, tvDate,
          tvInstallmentId, tvPaymentMode, tvRemarks);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
