/*
 * Connects the card root of row_active_device to its badge, logout button, date text and
 * device-name text. bind, where every inflate path ends, looks the four up in that order. It
 * throws for the first id it cannot find, so an instance always has every field set. Passing the
 * list as parent with attachToParent false gives the row matching layout parameters while leaving
 * the adding to the list.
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
 * Views of R.layout.row_active_device used by ActiveDevicesListAdapter.
 */
public final class RowActiveDeviceBinding implements ViewBinding {
  /**
   * Root card. bind casts the given view to MaterialCardView, so other root types throw
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound as a plain TextView like the other texts. Nothing here sets its text or visibility.
   */
  @NonNull
  public final TextView badgeYou;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  private RowActiveDeviceBinding(@NonNull MaterialCardView rootView, @NonNull TextView badgeYou,
      @NonNull MaterialButton btnLogout, @NonNull TextView tvDate, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.badgeYou = badgeYou;
    this.btnLogout = btnLogout;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only place the row joins a parent. A true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.row_active_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.badgeYou;
      TextView badgeYou = ViewBindings.findChildViewById(rootView, id);
      if (badgeYou == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all four fields of the new binding are non-null.
      return new RowActiveDeviceBinding((MaterialCardView) rootView, badgeYou, btnLogout, tvDate,
          tvDeviceName);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
