/*
 * Gives typed access to the four TextViews of the row_due_alert card, whose root is a
 * MaterialCardView. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up each child by id in order. It returns a binding built by the private constructor only
 * when all four exist; otherwise it throws with the name of the first missing id.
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

public final class RowDueAlertBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmiAmount;

  /**
   * Private so that only bind, after finding every child, can create an instance. All four view
   * parameters are TextViews, so their order must match the call in bind.
   */
  private RowDueAlertBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNumber,
      @NonNull TextView tvDate, @NonNull TextView tvEmiAmount) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDate = tvDate;
    this.tvEmiAmount = tvEmiAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDueAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the card's layout_ attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDueAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card itself is returned; a parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.row_due_alert, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDueAlertBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    // Every failed lookup breaks out of this block with id naming that child, skipping the return.
    missingId: {
      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerNumber;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a MaterialCardView.
      return new RowDueAlertBinding((MaterialCardView) rootView, tvCustomerName, tvCustomerNumber,
          tvDate, tvEmiAmount);
    }
    // If tvDate is absent, the two customer lookups succeed, id becomes R.id.tvDate, and the
    // message ends in id/tvDate. tvEmiAmount is then not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
