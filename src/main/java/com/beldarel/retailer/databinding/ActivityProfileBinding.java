/*
 * Exposes the profile layout's views as typed final fields: a logout button, two InfoCardView
 * cards, a toolbar, four text views, an inner LinearLayout, and nested bindings for the included
 * error and loading layouts. The inflate overloads create the tree and feed its root to bind. bind
 * checks eleven ids in alphabetical order and builds ItemErrorBinding and ItemLoadingBinding from
 * the matching child views. It throws a NullPointerException naming the first id not found. Only
 * bind calls the private constructor, and no field is reassigned afterwards.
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
import com.beldarel.retailer.views.InfoCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.activity_profile used by ProfileActivity.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  /**
   * InfoCardView comes from the app's views package. The lookup in bind succeeds only if the view
   * under this id is that class or a subclass; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final InfoCardView cvAndroidMobileKeys;

  @NonNull
  public final InfoCardView cvTvLockerKeys;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * These four text views are separate required ids; nothing in this class sets their text.
   */
  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerPhoneNumber;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvUserId;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull InfoCardView cvAndroidMobileKeys, @NonNull InfoCardView cvTvLockerKeys,
      @NonNull ItemErrorBinding errorView, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvOwnerName, @NonNull TextView tvOwnerPhoneNumber,
      @NonNull TextView tvShopName, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cvAndroidMobileKeys = cvAndroidMobileKeys;
    this.cvTvLockerKeys = cvTvLockerKeys;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhoneNumber = tvOwnerPhoneNumber;
    this.tvShopName = tvShopName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, giving a root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the separate addView keeps attaching under the
    // caller's control. That addView throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cvAndroidMobileKeys;
      InfoCardView cvAndroidMobileKeys = ViewBindings.findChildViewById(rootView, id);
      if (cvAndroidMobileKeys == null) {
        break missingId;
      }

      id = R.id.cvTvLockerKeys;
      InfoCardView cvTvLockerKeys = ViewBindings.findChildViewById(rootView, id);
      if (cvTvLockerKeys == null) {
        break missingId;
      }

      // The error binding is created as soon as its view is found, before later ids are checked. A
      // missing view further down discards that binding and throws.
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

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

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerPhoneNumber;
      TextView tvOwnerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Last lookup; if any of the eleven ids is absent, control never reaches the constructor.
      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a wrong root type shows up as ClassCastException
      // only when every child exists.
      return new ActivityProfileBinding((LinearLayout) rootView, btnLogout, cvAndroidMobileKeys,
          cvTvLockerKeys, binding_errorView, binding_loadingView, mainLayout, toolbar, tvOwnerName,
          tvOwnerPhoneNumber, tvShopName, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
