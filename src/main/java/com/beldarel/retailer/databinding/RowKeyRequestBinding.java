/*
 * Gives typed access to the views of the row_key_request card: one ImageView and five TextViews
 * under a MaterialCardView root. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up each child by id in order and is the only caller of the private constructor. It
 * returns a complete binding or throws naming the first child it could not find.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.card.MaterialCardView;

public final class RowKeyRequestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by the id R.id.imageView; bind requires it even though no text goes with it.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeyType;

  @NonNull
  public final TextView tvKeys;

  /**
   * Required by bind like every other field, so the layout must contain this view even for rows
   * where it shows nothing.
   */
  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Five of the six child parameters are TextViews, so the argument order in bind must line up
   * with this list.
   */
  private RowKeyRequestBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDate, @NonNull TextView tvKeyType, @NonNull TextView tvKeys,
      @NonNull TextView tvRejectedReason, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDate = tvDate;
    this.tvKeyType = tvKeyType;
    this.tvKeys = tvKeys;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card gets no LayoutParams from its layout_ attributes at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the card, not the parent, is what bind receives; attaching
    // is done below.
    View root = inflater.inflate(R.layout.row_key_request, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeyRequestBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    // A break from this block skips the return with id set to the child that was missing.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvKeyType;
      TextView tvKeyType = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyType == null) {
        break missingId;
      }

      id = R.id.tvKeys;
      TextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      id = R.id.tvRejectedReason;
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new RowKeyRequestBinding((MaterialCardView) rootView, imageView, tvDate, tvKeyType,
          tvKeys, tvRejectedReason, tvStatus);
    }
    // With only tvRejectedReason absent, the first four lookups succeed and the message ends in
    // id/tvRejectedReason. tvStatus is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
