/*
 * Gives typed access to the views of the row_device_location card: a PrimaryButton and four
 * TextViews under a MaterialCardView root. The two inflate methods inflate the layout and hand its
 * root to bind. bind is the only path to the private constructor and checks every child in a fixed
 * order. It returns a binding only when all five are found and throws otherwise.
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
import com.beldarel.retailer.views.PrimaryButton;
import com.google.android.material.card.MaterialCardView;

public final class RowDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as the app's own PrimaryButton. The view with this id in the layout must be that class,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PrimaryButton btnViewInMaps;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order must match the call at the end of bind. Four of the parameters are TextViews,
   * so a swap would compile unnoticed.
   */
  private RowDeviceLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull PrimaryButton btnViewInMaps, @NonNull TextView tvDate, @NonNull TextView tvLatitude,
      @NonNull TextView tvLongitude, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnViewInMaps = btnViewInMaps;
    this.tvDate = tvDate;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes are not turned into LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card; attaching to the parent is
    // done by hand just below.
    View root = inflater.inflate(R.layout.row_device_location, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeviceLocationBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    // Breaking out of this block leaves id holding the first child that was not found and skips
    // the return.
    missingId: {
      id = R.id.btnViewInMaps;
      // The lookup's result is cast to PrimaryButton on assignment.
      PrimaryButton btnViewInMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInMaps == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new RowDeviceLocationBinding((MaterialCardView) rootView, btnViewInMaps, tvDate,
          tvLatitude, tvLongitude, tvName);
    }
    // For a layout missing only tvLatitude, the earlier two checks pass and this message ends in
    // id/tvLatitude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
