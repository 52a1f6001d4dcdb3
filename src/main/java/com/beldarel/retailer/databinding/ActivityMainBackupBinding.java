/*
 * Binds the views of the activity_main_backup layout to typed, final fields so callers reach them
 * without repeated id lookups. Control runs from inflate, which inflates the layout, to bind,
 * which searches the inflated tree for each required id and then calls the private constructor
 * that only stores the found references. bind checks ids one at a time in a fixed order and stops
 * at the first absent one, throwing a NullPointerException that names it, so a returned instance
 * never holds a null field. The layout's root must be a RelativeLayout, and two included
 * sub-layouts are exposed as nested bindings rather than plain views.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.beldarel.retailer.R;
import com.beldarel.retailer.views.IconButton;
import com.beldarel.retailer.views.InfoCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Holds one reference per required view; instances come only from bind because the constructor is
 * private, and no field changes after construction.
 */
public final class ActivityMainBackupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same RelativeLayout object here and as main, so both
   * names refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddCustomer;

  @NonNull
  public final IconButton btnAllCustomers;

  @NonNull
  public final IconButton btnAllLoans;

  @NonNull
  public final Button btnAndroidMobileStatistics;

  @NonNull
  public final IconButton btnBulkLock;

  @NonNull
  public final IconButton btnDownloadConsentForm;

  @NonNull
  public final IconButton btnDueInstallments;

  @NonNull
  public final IconButton btnEmiCalculator;

  /**
   * Declared as a TextView although named like a button; bind assigns the found view to a TextView
   * variable, so the view with this id must be a TextView or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnExpandCollapseFinanceDetails;

  @NonNull
  public final MaterialCardView btnMyProfile;

  @NonNull
  public final IconButton btnNewDeviceLoans;

  @NonNull
  public final IconButton btnRunningDeviceLoans;

  @NonNull
  public final IconButton btnSendNotification;

  @NonNull
  public final IconButton btnTvLoans;

  @NonNull
  public final Button btnTvLockerStatistics;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupStatistics;

  @NonNull
  public final ConstraintLayout clViewPager;

  @NonNull
  public final InfoCardView cvActiveDevices;

  @NonNull
  public final InfoCardView cvActiveDevicesTv;

  @NonNull
  public final InfoCardView cvAndroidMobileKeys;

  @NonNull
  public final InfoCardView cvDeactivatedDevices;

  @NonNull
  public final InfoCardView cvDeactivatedDevicesTv;

  @NonNull
  public final InfoCardView cvEnrolledDevices;

  @NonNull
  public final InfoCardView cvEnrolledDevicesTv;

  @NonNull
  public final InfoCardView cvLockedDevices;

  @NonNull
  public final InfoCardView cvLockedDevicesTv;

  @NonNull
  public final InfoCardView cvNotActiveDevices;

  @NonNull
  public final InfoCardView cvNotActiveDevicesTv;

  @NonNull
  public final InfoCardView cvTodayActivation;

  @NonNull
  public final InfoCardView cvTodayActivationTv;

  @NonNull
  public final InfoCardView cvTvLockerKeys;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  /**
   * A nested binding, not a View: bind finds the view with id errorView and wraps it with
   * ItemErrorBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llFinanceDetails;

  /**
   * Same arrangement as errorView: the view with id loadingView is wrapped by
   * ItemLoadingBinding.bind before being stored here.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same object as
   * rootView and as what getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDownPaymentReceived;

  @NonNull
  public final TextView tvPendingFinancePayment;

  @NonNull
  public final TextView tvReceiveFinanceAmount;

  @NonNull
  public final TextView tvTotalFinanceBilling;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes every view already found by bind, in field order, and only stores them; it does no
   * checks of its own and relies on bind having rejected every null before calling it.
   */
  private ActivityMainBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddCustomer, @NonNull IconButton btnAllCustomers,
      @NonNull IconButton btnAllLoans, @NonNull Button btnAndroidMobileStatistics,
      @NonNull IconButton btnBulkLock, @NonNull IconButton btnDownloadConsentForm,
      @NonNull IconButton btnDueInstallments, @NonNull IconButton btnEmiCalculator,
      @NonNull TextView btnExpandCollapseFinanceDetails,
      @NonNull MaterialCardView btnMyProfile, @NonNull IconButton btnNewDeviceLoans,
      @NonNull IconButton btnRunningDeviceLoans, @NonNull IconButton btnSendNotification,
      @NonNull IconButton btnTvLoans, @NonNull Button btnTvLockerStatistics,
      @NonNull MaterialButtonToggleGroup buttonGroupStatistics,
      @NonNull ConstraintLayout clViewPager, @NonNull InfoCardView cvActiveDevices,
      @NonNull InfoCardView cvActiveDevicesTv, @NonNull InfoCardView cvAndroidMobileKeys,
      @NonNull InfoCardView cvDeactivatedDevices, @NonNull InfoCardView cvDeactivatedDevicesTv,
      @NonNull InfoCardView cvEnrolledDevices, @NonNull InfoCardView cvEnrolledDevicesTv,
      @NonNull InfoCardView cvLockedDevices, @NonNull InfoCardView cvLockedDevicesTv,
      @NonNull InfoCardView cvNotActiveDevices, @NonNull InfoCardView cvNotActiveDevicesTv,
      @NonNull InfoCardView cvTodayActivation, @NonNull InfoCardView cvTodayActivationTv,
      @NonNull InfoCardView cvTvLockerKeys, @NonNull SpringDotsIndicator dotsIndicator,
      @NonNull ItemErrorBinding errorView, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llFinanceDetails, @NonNull ItemLoadingBinding loadingView,
      @NonNull RelativeLayout main, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDownPaymentReceived, @NonNull TextView tvPendingFinancePayment,
      @NonNull TextView tvReceiveFinanceAmount, @NonNull TextView tvTotalFinanceBilling,
      @NonNull TextView tvUserId, @NonNull TextView tvUserPhoneNumber, @NonNull TextView tvUsername,
      @NonNull ViewPager2 viewPager) {
    // Plain reference copies; the views stay part of their view hierarchy, and this object only
    // points at them for as long as the binding is held.
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.btnAllCustomers = btnAllCustomers;
    this.btnAllLoans = btnAllLoans;
    this.btnAndroidMobileStatistics = btnAndroidMobileStatistics;
    this.btnBulkLock = btnBulkLock;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnDueInstallments = btnDueInstallments;
    this.btnEmiCalculator = btnEmiCalculator;
    this.btnExpandCollapseFinanceDetails = btnExpandCollapseFinanceDetails;
    this.btnMyProfile = btnMyProfile;
    this.btnNewDeviceLoans = btnNewDeviceLoans;
    this.btnRunningDeviceLoans = btnRunningDeviceLoans;
    this.btnSendNotification = btnSendNotification;
    this.btnTvLoans = btnTvLoans;
    this.btnTvLockerStatistics = btnTvLockerStatistics;
    this.buttonGroupStatistics = buttonGroupStatistics;
    this.clViewPager = clViewPager;
    this.cvActiveDevices = cvActiveDevices;
    this.cvActiveDevicesTv = cvActiveDevicesTv;
    this.cvAndroidMobileKeys = cvAndroidMobileKeys;
    this.cvDeactivatedDevices = cvDeactivatedDevices;
    this.cvDeactivatedDevicesTv = cvDeactivatedDevicesTv;
    this.cvEnrolledDevices = cvEnrolledDevices;
    this.cvEnrolledDevicesTv = cvEnrolledDevicesTv;
    this.cvLockedDevices = cvLockedDevices;
    this.cvLockedDevicesTv = cvLockedDevicesTv;
    this.cvNotActiveDevices = cvNotActiveDevices;
    this.cvNotActiveDevicesTv = cvNotActiveDevicesTv;
    this.cvTodayActivation = cvTodayActivation;
    this.cvTodayActivationTv = cvTodayActivationTv;
    this.cvTvLockerKeys = cvTvLockerKeys;
    this.dotsIndicator = dotsIndicator;
    this.errorView = errorView;
    this.ivProfilePic = ivProfilePic;
    this.llFinanceDetails = llFinanceDetails;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvDownPaymentReceived = tvDownPaymentReceived;
    this.tvPendingFinancePayment = tvPendingFinancePayment;
    this.tvReceiveFinanceAmount = tvReceiveFinanceAmount;
    this.tvTotalFinanceBilling = tvTotalFinanceBilling;
    this.tvUserId = tvUserId;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding by returning the root layout, the single view an activity or container
   * would display for this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the root's XML layout parameters
   * are not resolved against any container, so whoever later adds the root supplies them.
   */
  @NonNull
  public static ActivityMainBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly; a null parent in that case ends in a NullPointerException.
   */
  @NonNull
  public static ActivityMainBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own root
    // rather than the parent; a non-null parent still lends its layout parameters to that root.
    View root = inflater.inflate(R.layout.activity_main_backup, parent, false);
    // Attaching by hand here keeps root pointing at the inflated view, which is what bind must
    // receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent this throws, and when attachToParent was true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Must be given the layout's root view, since lookups search below it and the root itself is
   * cast to RelativeLayout.
   */
  @NonNull
  public static ActivityMainBackupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw after the block; a
    // normal pass never reaches that code because the block ends in a return.
    missingId: {
      // Each step stores the id in id before looking it up, so when a lookup fails, id still holds
      // the id that was missing and the message names the right view.
      id = R.id.btnAddCustomer;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id; the result is assigned to the declared type, so a view of the wrong class
      // ends in a ClassCastException here instead of the missing-view message.
      ExtendedFloatingActionButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.btnAllCustomers;
      IconButton btnAllCustomers = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCustomers == null) {
        break missingId;
      }

      id = R.id.btnAllLoans;
      IconButton btnAllLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLoans == null) {
        break missingId;
      }

      id = R.id.btnAndroidMobileStatistics;
      Button btnAndroidMobileStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidMobileStatistics == null) {
        break missingId;
      }

      id = R.id.btnBulkLock;
      IconButton btnBulkLock = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkLock == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      IconButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnDueInstallments;
      IconButton btnDueInstallments = ViewBindings.findChildViewById(rootView, id);
      if (btnDueInstallments == null) {
        break missingId;
      }

      id = R.id.btnEmiCalculator;
      IconButton btnEmiCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiCalculator == null) {
        break missingId;
      }

      id = R.id.btnExpandCollapseFinanceDetails;
      TextView btnExpandCollapseFinanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapseFinanceDetails == null) {
        break missingId;
      }

      id = R.id.btnMyProfile;
      MaterialCardView btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btnNewDeviceLoans;
      IconButton btnNewDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnNewDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnRunningDeviceLoans;
      IconButton btnRunningDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnRunningDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnSendNotification;
      IconButton btnSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotification == null) {
        break missingId;
      }

      id = R.id.btnTvLoans;
      IconButton btnTvLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnTvLoans == null) {
        break missingId;
      }

      id = R.id.btnTvLockerStatistics;
      Button btnTvLockerStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnTvLockerStatistics == null) {
        break missingId;
      }

      id = R.id.buttonGroupStatistics;
      MaterialButtonToggleGroup buttonGroupStatistics = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupStatistics == null) {
        break missingId;
      }

      id = R.id.clViewPager;
      ConstraintLayout clViewPager = ViewBindings.findChildViewById(rootView, id);
      if (clViewPager == null) {
        break missingId;
      }

      id = R.id.cvActiveDevices;
      InfoCardView cvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveDevices == null) {
        break missingId;
      }

      id = R.id.cvActiveDevicesTv;
      InfoCardView cvActiveDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvAndroidMobileKeys;
      InfoCardView cvAndroidMobileKeys = ViewBindings.findChildViewById(rootView, id);
      if (cvAndroidMobileKeys == null) {
        break missingId;
      }

      id = R.id.cvDeactivatedDevices;
      InfoCardView cvDeactivatedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevices == null) {
        break missingId;
      }

      id = R.id.cvDeactivatedDevicesTv;
      InfoCardView cvDeactivatedDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevices;
      InfoCardView cvEnrolledDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevices == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevicesTv;
      InfoCardView cvEnrolledDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevicesTv == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure, so if both cvLockedDevices
      // and toolbar were absent, the message would name only cvLockedDevices.
      id = R.id.cvLockedDevices;
      InfoCardView cvLockedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevices == null) {
        break missingId;
      }

      id = R.id.cvLockedDevicesTv;
      InfoCardView cvLockedDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvNotActiveDevices;
      InfoCardView cvNotActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvNotActiveDevices == null) {
        break missingId;
      }

      id = R.id.cvNotActiveDevicesTv;
      InfoCardView cvNotActiveDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvNotActiveDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvTodayActivation;
      InfoCardView cvTodayActivation = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayActivation == null) {
        break missingId;
      }

      id = R.id.cvTodayActivationTv;
      InfoCardView cvTodayActivationTv = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayActivationTv == null) {
        break missingId;
      }

      id = R.id.cvTvLockerKeys;
      InfoCardView cvTvLockerKeys = ViewBindings.findChildViewById(rootView, id);
      if (cvTvLockerKeys == null) {
        break missingId;
      }

      // The resource id is dots_indicator while the field is dotsIndicator; the R.id name, not the
      // field name, is what appears in the error message if this view is absent.
      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View because the nested binding handles its own child types; the null
      // check comes first so ItemErrorBinding.bind never receives null.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built here, before the remaining lookups, so the nested binding already exists even if a
      // later lookup fails and the whole result is discarded by the throw.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llFinanceDetails;
      LinearLayout llFinanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFinanceDetails == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as errorView: null-checked first, then wrapped, before the lookups that
      // follow.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView and would not find the root's own id; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDownPaymentReceived;
      TextView tvDownPaymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPaymentReceived == null) {
        break missingId;
      }

      id = R.id.tvPendingFinancePayment;
      TextView tvPendingFinancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingFinancePayment == null) {
        break missingId;
      }

      id = R.id.tvReceiveFinanceAmount;
      TextView tvReceiveFinanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveFinanceAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalFinanceBilling;
      TextView tvTotalFinanceBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFinanceBilling == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserPhoneNumber;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last required lookup; reaching the return below means every field has a non-null view.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since many share a type
      // (InfoCardView, IconButton, TextView), a swapped pair would still compile but would store
      // the wrong view in a field.
      return new ActivityMainBackupBinding((RelativeLayout) rootView, btnAddCustomer, btnAllCustomers,
          btnAllLoans, btnAndroidMobileStatistics, btnBulkLock, btnDownloadConsentForm,
          btnDueInstallments, btnEmiCalculator, btnExpandCollapseFinanceDetails, btnMyProfile,
          btnNewDeviceLoans, btnRunningDeviceLoans, btnSendNotification, btnTvLoans,
          btnTvLockerStatistics, buttonGroupStatistics, clViewPager, cvActiveDevices,
          cvActiveDevicesTv, cvAndroidMobileKeys, cvDeactivatedDevices, cvDeactivatedDevicesTv,
          cvEnrolledDevices, cvEnrolledDevicesTv, cvLockedDevices, cvLockedDevicesTv,
          cvNotActiveDevices, cvNotActiveDevicesTv, cvTodayActivation, cvTodayActivationTv,
          cvTvLockerKeys, dotsIndicator, binding_errorView, ivProfilePic, llFinanceDetails,
          binding_loadingView, main, mainLayout, refreshLayout, toolbar, tvDownPaymentReceived,
          tvPendingFinancePayment, tvReceiveFinanceAmount, tvTotalFinanceBilling, tvUserId,
          tvUserPhoneNumber, tvUsername, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing toolbar
    // yields the message "Missing required view with ID: com.beldarel.retailer:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message carries only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
