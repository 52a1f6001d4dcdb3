/*
 * Wraps the item_no_data layout and exposes only its root, with no child lookups. bind, where both
 * inflate overloads end, rejects a null view and casts the rest to LinearLayout.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldarel.retailer.R;

/**
 * Binding of R.layout.item_no_data, the empty-list view that screens include as noDataFoundView.
 */
public final class ItemNoDataBinding implements ViewBinding {
  /**
   * Sole field. The binding adds nothing beyond the root view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  private ItemNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time. This throws at once with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout throws ClassCastException here.
    return new ItemNoDataBinding((LinearLayout) rootView);
  }
}
