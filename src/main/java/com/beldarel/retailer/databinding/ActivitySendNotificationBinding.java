/*
 * Binds the send-notification layout's button, two text fields and toolbar to typed fields.
 * inflate creates the tree and passes its root to bind. bind looks up btnSend, etMessage, etTitle
 * and toolbar in that order. It either builds the holder or throws a NullPointerException naming
 * the first missing id. The root stays private behind getRoot, typed as LinearLayout.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.beldarel.retailer.views.PrimaryButton;
import com.beldarel.retailer.views.PrimaryTextField;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of R.layout.activity_send_notification used by SendNotificationActivity.
 */
public final class ActivitySendNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnSend;

  /**
   * etMessage precedes etTitle in bind and in the constructor, following alphabetical id order.
   * Both are PrimaryTextField, so swapping the two arguments still compiles but binds each field
   * to the other view.
   */
  @NonNull
  public final PrimaryTextField etMessage;

  @NonNull
  public final PrimaryTextField etTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySendNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnSend, @NonNull PrimaryTextField etMessage,
      @NonNull PrimaryTextField etTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
    // A true flag with a null parent throws NullPointerException here. Otherwise the view is added
    // after inflation, carrying layout params built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNotificationBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnSend;
      PrimaryButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      PrimaryTextField etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etTitle;
      PrimaryTextField etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must also be a LinearLayout
      // or this cast throws.
      return new ActivitySendNotificationBinding((LinearLayout) rootView, btnSend, etMessage,
          etTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
