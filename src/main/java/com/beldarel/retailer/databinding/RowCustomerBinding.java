/*
 * Connects the MaterialCardView root of row_customer to its mobile-number, name and status texts.
 * Both inflate overloads end in bind, which checks the three texts in that order. bind builds the
 * binding only when all are present and otherwise throws naming the first one missing.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the three text views of R.layout.row_customer. The root must be a MaterialCardView.
 */
public final class RowCustomerBinding implements ViewBinding {
  /**
   * Root card, returned by getRoot with its own type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerStatus;

  private RowCustomerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCustomerMobileNo, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerStatus) {
    this.rootView = rootView;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerStatus = tvCustomerStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it names the view that was not found.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the root of the view passed in is not a
      // MaterialCardView.
      return new RowCustomerBinding((MaterialCardView) rootView, tvCustomerMobileNo, tvCustomerName,
          tvCustomerStatus);
    }
    // For example, if only the status text is absent, the message ends with the full resource name
    // of R.id.tvCustomerStatus, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
