/*
 * Gives typed access to the views of the row_customer_loan layout: a card root holding a checkbox,
 * a circular picture, three LinearLayouts and seventeen TextViews. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. bind looks up each of the
 * twenty-two children by id in a fixed order. It either returns a binding whose fields are all
 * non-null or throws with the id of the first child it could not find. Nothing is shared between
 * instances; each bound row root gets its own binding object.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one card
 * it was built from; to show another row's views, bind that row's root to get a new instance.
 */
public final class RowCustomerLoanBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its card type rather than
   * plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final CircleImageView ivCustomerPic;

  @NonNull
  public final LinearLayout llCustomerDetails;

  @NonNull
  public final LinearLayout llKeyActivationDate;

  @NonNull
  public final LinearLayout llNextEmiDate;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvImeiNo1;

  @NonNull
  public final TextView tvImeiNo2;

  @NonNull
  public final TextView tvInstallationType;

  @NonNull
  public final TextView tvInstallmentsPaid;

  @NonNull
  public final TextView tvIsLocked;

  @NonNull
  public final TextView tvKeyActivationDate;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanId;

  @NonNull
  public final TextView tvNextEmiDate;

  @NonNull
  public final TextView tvNextEmiDayCount;

  @NonNull
  public final TextView tvStatus;

  /**
   * A separate view from tvDeviceStatus with its own id, R.id.tvvDeviceStatus; bind requires both,
   * so removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvvDeviceStatus;

  /**
   * Private so that instances come only from bind, after every child has been found. Seventeen of
   * the parameters share the TextView type, so a swapped argument in the call at the end of bind
   * would compile and silently wire the wrong label to a field.
   */
  private RowCustomerLoanBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull CircleImageView ivCustomerPic,
      @NonNull LinearLayout llCustomerDetails, @NonNull LinearLayout llKeyActivationDate,
      @NonNull LinearLayout llNextEmiDate, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNumber, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvEmiAmount, @NonNull TextView tvImeiNo1,
      @NonNull TextView tvImeiNo2, @NonNull TextView tvInstallationType,
      @NonNull TextView tvInstallmentsPaid, @NonNull TextView tvIsLocked,
      @NonNull TextView tvKeyActivationDate, @NonNull TextView tvLoanAmount,
      @NonNull TextView tvLoanId, @NonNull TextView tvNextEmiDate,
      @NonNull TextView tvNextEmiDayCount, @NonNull TextView tvStatus,
      @NonNull TextView tvvDeviceStatus) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCustomerPic = ivCustomerPic;
    this.llCustomerDetails = llCustomerDetails;
    this.llKeyActivationDate = llKeyActivationDate;
    this.llNextEmiDate = llNextEmiDate;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvEmiAmount = tvEmiAmount;
    this.tvImeiNo1 = tvImeiNo1;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvInstallationType = tvInstallationType;
    this.tvInstallmentsPaid = tvInstallmentsPaid;
    this.tvIsLocked = tvIsLocked;
    this.tvKeyActivationDate = tvKeyActivationDate;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanId = tvLoanId;
    this.tvNextEmiDate = tvNextEmiDate;
    this.tvNextEmiDayCount = tvNextEmiDayCount;
    this.tvStatus = tvStatus;
    this.tvvDeviceStatus = tvvDeviceStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create LayoutParams from, so the card's
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // LayoutParams here. Attaching happens on the next lines, so the returned view is the card
    // itself; with attach true the inflater would return the parent, which bind would then search
    // and cast instead.
    View root = inflater.inflate(R.layout.row_customer_loan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerLoanBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error code below. At that point id still holds the id of the lookup that
    // failed.
    missingId: {
      // Each id is stored before its lookup, not after, so that a break leaves the failing id in
      // place for the message.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      // The lookups stop at the first null, so children later in the list are not checked. A
      // layout missing two views reports only the earlier one.
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivCustomerPic;
      CircleImageView ivCustomerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerPic == null) {
        break missingId;
      }

      id = R.id.llCustomerDetails;
      LinearLayout llCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetails == null) {
        break missingId;
      }

      id = R.id.llKeyActivationDate;
      LinearLayout llKeyActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (llKeyActivationDate == null) {
        break missingId;
      }

      id = R.id.llNextEmiDate;
      LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextEmiDate == null) {
        break missingId;
      }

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

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvImeiNo1;
      TextView tvImeiNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo1 == null) {
        break missingId;
      }

      id = R.id.tvImeiNo2;
      TextView tvImeiNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo2 == null) {
        break missingId;
      }

      id = R.id.tvInstallationType;
      TextView tvInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationType == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsPaid;
      TextView tvInstallmentsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsPaid == null) {
        break missingId;
      }

      id = R.id.tvIsLocked;
      TextView tvIsLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLocked == null) {
        break missingId;
      }

      id = R.id.tvKeyActivationDate;
      TextView tvKeyActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyActivationDate == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanId;
      TextView tvLoanId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanId == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDate;
      TextView tvNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDate == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDayCount;
      TextView tvNextEmiDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDayCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvvDeviceStatus;
      TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvvDeviceStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a MaterialCardView, even when
      // every child was found. The argument order here must match the constructor's parameter
      // order exactly.
      return new RowCustomerLoanBinding((MaterialCardView) rootView, checkbox, ivCustomerPic,
          llCustomerDetails, llKeyActivationDate, llNextEmiDate, tvCustomerName, tvCustomerNumber,
          tvDeviceName, tvDeviceStatus, tvEmiAmount, tvImeiNo1, tvImeiNo2, tvInstallationType,
          tvInstallmentsPaid, tvIsLocked, tvKeyActivationDate, tvLoanAmount, tvLoanId,
          tvNextEmiDate, tvNextEmiDayCount, tvStatus, tvvDeviceStatus);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry. For example,
    // if the layout lacks tvLoanId, the checks pass through tvLoanAmount, then set id to
    // R.id.tvLoanId, get null and break. The message then ends in id/tvLoanId.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers that inflate a
    // wrong or changed layout fail at bind time and not later when they use a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
