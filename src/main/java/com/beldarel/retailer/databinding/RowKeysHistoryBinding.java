/*
 * Gives typed access to the views of the row_keys_history card: one ImageView and four TextViews
 * under a MaterialCardView root. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks each child by id in a fixed order and builds the binding through the private
 * constructor only when all five are found. Otherwise it throws naming the first missing id.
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

public final class RowKeysHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeyType;

  @NonNull
  public final TextView tvKeys;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this. The four TextView parameters share a type, so their order must match the
   * call in bind.
   */
  private RowKeysHistoryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDate, @NonNull TextView tvKeyType, @NonNull TextView tvKeys,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDate = tvDate;
    this.tvKeyType = tvKeyType;
    this.tvKeys = tvKeys;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeysHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeysHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the card bind expects; the parent, if any,
    // supplies LayoutParams only.
    View root = inflater.inflate(R.layout.row_keys_history, parent, false);
    // Calls addView on parent, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeysHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    // Breaking out leaves id naming the failed lookup and skips the return.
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new RowKeysHistoryBinding((MaterialCardView) rootView, imageView, tvDate, tvKeyType,
          tvKeys, tvStatus);
    }
    // If the layout lacks tvKeys, the three earlier lookups pass and the message ends in
    // id/tvKeys, with tvStatus left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
