/*
 * Binds the activity_app_qr layout: a toggle group, an image view, an info text, a toolbar, the
 * main layout and the included loading and error layouts, all held as public final fields. inflate
 * creates the tree and passes it to bind, which resolves each id in a fixed order and wraps the
 * two includes in their own binding types. It calls the private constructor only when all seven
 * lookups have succeeded. The object stores references to the found views, so any change made
 * through a field goes straight to the live tree.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Views of R.layout.activity_app_qr used by AppQrActivity.
 */
public final class ActivityAppQrBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroup;

  /**
   * The included error layout is held as an ItemErrorBinding rather than a View, so its children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Like errorView, the included loading layout is kept as its binding object.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  private ActivityAppQrBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonToggleGroup buttonGroup, @NonNull ItemErrorBinding errorView,
      @NonNull ImageView ivQrCode, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.errorView = errorView;
    this.ivQrCode = ivQrCode;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, and attaching
    // through addView afterwards gives the same tree either way. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_app_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppQrBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      // The generic result is cast on assignment, so a child with this id but another class throws
      // ClassCastException rather than breaking out to the missing-id path.
      MaterialButtonToggleGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityAppQrBinding((LinearLayout) rootView, buttonGroup, binding_errorView,
          ivQrCode, binding_loadingView, mainLayout, toolbar, tvInfo);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
