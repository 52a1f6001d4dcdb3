/*
 * Binds the loan details layout, a FrameLayout root with sixty-three required children, to public
 * final fields: fifteen MaterialButtons, thirty-four TextViews, nine LinearLayouts, a card, a
 * grid, a SwipeRefreshLayout and two nested bindings. inflate builds the tree and passes its root
 * to bind. bind looks up every id in alphabetical order and stops at the first absent one,
 * reporting it as a NullPointerException. Otherwise it casts the root to FrameLayout and calls the
 * private constructor. Because bind either returns a fully populated holder or throws, code using
 * these fields needs no null checks.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.fragment_loan_details used by LoanDetailsFragment.
 */
public final class FragmentLoanDetailsBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the inner LinearLayout held in mainLayout; getRoot returns
   * it with that narrowed type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every button is required. Removing one from the layout, even one that is usually hidden, makes
   * bind throw for its id.
   */
  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnCompleteKyc;

  @NonNull
  public final MaterialButton btnCustomerSign;

  @NonNull
  public final MaterialButton btnDevicePhoneNoSms;

  @NonNull
  public final MaterialButton btnDevicePhoneNoWhatsapp;

  @NonNull
  public final MaterialButton btnDownloadAgreement;

  @NonNull
  public final MaterialButton btnDownloadConsentForm;

  @NonNull
  public final MaterialButton btnEditLoan;

  /**
   * Typed TextView despite its btn prefix, so only TextView members are available here. A
   * MaterialButton under this id would still bind, since it extends TextView.
   */
  @NonNull
  public final TextView btnExpandCollapseActivationDetails;

  @NonNull
  public final MaterialButton btnForecloseLoan;

  @NonNull
  public final MaterialButton btnGoToProfile;

  @NonNull
  public final MaterialButton btnLoanBill;

  @NonNull
  public final MaterialButton btnLockingAppQR;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnRetailerSign;

  @NonNull
  public final MaterialButton btnWaitingForApproval;

  @NonNull
  public final MaterialCardView cvActivationDetails;

  /**
   * Nested binding for the included error layout, built in bind from the view found under
   * R.id.errorView.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * This is android.widget.GridLayout, which the androidx grid does not extend. A layout that puts
   * the androidx grid under this id fails the cast in bind.
   */
  @NonNull
  public final GridLayout gridActivationDetails;

  /**
   * All eight ll fields are typed LinearLayout. Changing a view's type in the layout means
   * changing its field, its constructor parameter and its local in bind together.
   */
  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llCustomerAppActivation;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llEmiDates;

  @NonNull
  public final LinearLayout llFinancier;

  @NonNull
  public final LinearLayout llNextEmiDate;

  @NonNull
  public final LinearLayout llOtherActions;

  /**
   * llRejectedReason and tvRejectedReason are distinct ids, a group and a text view, each looked
   * up and required on its own.
   */
  @NonNull
  public final LinearLayout llRejectedReason;

  /**
   * Nested binding like errorView; the loading layout's own views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Separate from the root: getRoot returns the FrameLayout, while this field is an inner
   * LinearLayout found by id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as the androidx SwipeRefreshLayout; any other view type under this id fails the cast in
   * bind.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The thirty-three tv fields are plain TextViews with distinct ids; nothing here formats or sets
   * their text.
   */
  @NonNull
  public final TextView tvAmountLeft;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerAppStatus;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceAndroidVersion;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePhoneNo;

  /**
   * tvDeviceStatus and tvvDeviceStatus are two separate ids and fields, and each must exist in the
   * layout. Mixing them up still compiles because both are TextView.
   */
  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvEmiEndDate;

  @NonNull
  public final TextView tvEmiStartDate;

  @NonNull
  public final TextView tvFinancier;

  /**
   * tvImeiNo1 and tvImeiNo2 are both required, so the layout must contain both ids even if only
   * one is filled.
   */
  @NonNull
  public final TextView tvImeiNo1;

  @NonNull
  public final TextView tvImeiNo2;

  @NonNull
  public final TextView tvInstallationType;

  @NonNull
  public final TextView tvInstallmentsPaid;

  @NonNull
  public final TextView tvKeyActivationDate;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanId;

  @NonNull
  public final TextView tvMobilePrice;

  @NonNull
  public final TextView tvNextEmiDate;

  @NonNull
  public final TextView tvNextEmiDayCount;

  @NonNull
  public final TextView tvProcessingFees;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Last field and last constructor parameter, and also the last id bind checks.
   */
  @NonNull
  public final TextView tvvDeviceStatus;

  /**
   * Called only from bind, with all sixty-three children already found; it stores the references
   * as given and checks nothing itself. Many adjacent parameters share a type, so a reordering at
   * the call site compiles yet puts views in the wrong fields.
   */
  private FragmentLoanDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnCompleteKyc,
      @NonNull MaterialButton btnCustomerSign, @NonNull MaterialButton btnDevicePhoneNoSms,
      @NonNull MaterialButton btnDevicePhoneNoWhatsapp,
      @NonNull MaterialButton btnDownloadAgreement, @NonNull MaterialButton btnDownloadConsentForm,
      @NonNull MaterialButton btnEditLoan, @NonNull TextView btnExpandCollapseActivationDetails,
      @NonNull MaterialButton btnForecloseLoan, @NonNull MaterialButton btnGoToProfile,
      @NonNull MaterialButton btnLoanBill, @NonNull MaterialButton btnLockingAppQR,
      @NonNull MaterialButton btnReject, @NonNull MaterialButton btnRetailerSign,
      @NonNull MaterialButton btnWaitingForApproval, @NonNull MaterialCardView cvActivationDetails,
      @NonNull ItemErrorBinding errorView, @NonNull GridLayout gridActivationDetails,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llCustomerAppActivation,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llEmiDates,
      @NonNull LinearLayout llFinancier, @NonNull LinearLayout llNextEmiDate,
      @NonNull LinearLayout llOtherActions, @NonNull LinearLayout llRejectedReason,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvAmountLeft,
      @NonNull TextView tvAmountPaid, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerAppStatus, @NonNull TextView tvCustomerMobileNo,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerStatus,
      @NonNull TextView tvDesc, @NonNull TextView tvDeviceAndroidVersion,
      @NonNull TextView tvDeviceBrand, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDevicePhoneNo,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDownPayment,
      @NonNull TextView tvEmiAmount, @NonNull TextView tvEmiEndDate,
      @NonNull TextView tvEmiStartDate, @NonNull TextView tvFinancier, @NonNull TextView tvImeiNo1,
      @NonNull TextView tvImeiNo2, @NonNull TextView tvInstallationType,
      @NonNull TextView tvInstallmentsPaid, @NonNull TextView tvKeyActivationDate,
      @NonNull TextView tvLoanAmount, @NonNull TextView tvLoanId, @NonNull TextView tvMobilePrice,
      @NonNull TextView tvNextEmiDate, @NonNull TextView tvNextEmiDayCount,
      @NonNull TextView tvProcessingFees, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvStatus, @NonNull TextView tvvDeviceStatus) {
    // Assignments follow the parameter order. Adding a view means adding a field, a parameter, an
    // assignment here, and a lookup plus an argument in bind.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnCustomerSign = btnCustomerSign;
    this.btnDevicePhoneNoSms = btnDevicePhoneNoSms;
    this.btnDevicePhoneNoWhatsapp = btnDevicePhoneNoWhatsapp;
    this.btnDownloadAgreement = btnDownloadAgreement;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnEditLoan = btnEditLoan;
    this.btnExpandCollapseActivationDetails = btnExpandCollapseActivationDetails;
    this.btnForecloseLoan = btnForecloseLoan;
    this.btnGoToProfile = btnGoToProfile;
    this.btnLoanBill = btnLoanBill;
    this.btnLockingAppQR = btnLockingAppQR;
    this.btnReject = btnReject;
    this.btnRetailerSign = btnRetailerSign;
    this.btnWaitingForApproval = btnWaitingForApproval;
    this.cvActivationDetails = cvActivationDetails;
    this.errorView = errorView;
    this.gridActivationDetails = gridActivationDetails;
    this.llActions = llActions;
    this.llCustomerAppActivation = llCustomerAppActivation;
    this.llDesc = llDesc;
    this.llEmiDates = llEmiDates;
    this.llFinancier = llFinancier;
    this.llNextEmiDate = llNextEmiDate;
    this.llOtherActions = llOtherActions;
    this.llRejectedReason = llRejectedReason;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountPaid = tvAmountPaid;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerAppStatus = tvCustomerAppStatus;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerStatus = tvCustomerStatus;
    this.tvDesc = tvDesc;
    this.tvDeviceAndroidVersion = tvDeviceAndroidVersion;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePhoneNo = tvDevicePhoneNo;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDownPayment = tvDownPayment;
    this.tvEmiAmount = tvEmiAmount;
    this.tvEmiEndDate = tvEmiEndDate;
    this.tvEmiStartDate = tvEmiStartDate;
    this.tvFinancier = tvFinancier;
    this.tvImeiNo1 = tvImeiNo1;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvInstallationType = tvInstallationType;
    this.tvInstallmentsPaid = tvInstallmentsPaid;
    this.tvKeyActivationDate = tvKeyActivationDate;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanId = tvLoanId;
    this.tvMobilePrice = tvMobilePrice;
    this.tvNextEmiDate = tvNextEmiDate;
    this.tvNextEmiDayCount = tvNextEmiDayCount;
    this.tvProcessingFees = tvProcessingFees;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
    this.tvvDeviceStatus = tvvDeviceStatus;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_ attributes on the root tag are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params. attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path ends in bind, so a missing id fails at inflation time, not at first
    // field use.
    return bind(root);
  }

  /**
   * Returns a holder only when all sixty-three ids resolve under rootView. rootView must be the
   * FrameLayout root of this layout; passing an inner view fails on a missing id or on the cast.
   */
  @NonNull
  public static FragmentLoanDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and go straight to the
    // error path below, with id still set to the failing view's id.
    missingId: {
      // Ids are checked alphabetically. With btnReject and tvStatus both missing, the exception
      // names btnReject, and tvStatus is reported only on the next run after btnReject is
      // restored.
      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCompleteKyc;
      MaterialButton btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btnCustomerSign;
      MaterialButton btnCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSign == null) {
        break missingId;
      }

      id = R.id.btnDevicePhoneNoSms;
      MaterialButton btnDevicePhoneNoSms = ViewBindings.findChildViewById(rootView, id);
      if (btnDevicePhoneNoSms == null) {
        break missingId;
      }

      id = R.id.btnDevicePhoneNoWhatsapp;
      MaterialButton btnDevicePhoneNoWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnDevicePhoneNoWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnDownloadAgreement;
      MaterialButton btnDownloadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAgreement == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      MaterialButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnEditLoan;
      MaterialButton btnEditLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLoan == null) {
        break missingId;
      }

      // Assigned to a TextView local, so any TextView subclass under this id passes. Another view
      // type fails the generic cast with ClassCastException instead of the missing-id message.
      id = R.id.btnExpandCollapseActivationDetails;
      TextView btnExpandCollapseActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapseActivationDetails == null) {
        break missingId;
      }

      id = R.id.btnForecloseLoan;
      MaterialButton btnForecloseLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnForecloseLoan == null) {
        break missingId;
      }

      id = R.id.btnGoToProfile;
      MaterialButton btnGoToProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProfile == null) {
        break missingId;
      }

      id = R.id.btnLoanBill;
      MaterialButton btnLoanBill = ViewBindings.findChildViewById(rootView, id);
      if (btnLoanBill == null) {
        break missingId;
      }

      id = R.id.btnLockingAppQR;
      MaterialButton btnLockingAppQR = ViewBindings.findChildViewById(rootView, id);
      if (btnLockingAppQR == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnRetailerSign;
      MaterialButton btnRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnWaitingForApproval;
      MaterialButton btnWaitingForApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingForApproval == null) {
        break missingId;
      }

      id = R.id.cvActivationDetails;
      MaterialCardView cvActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvActivationDetails == null) {
        break missingId;
      }

      // Looked up as a plain View because its only use is being handed to ItemErrorBinding.bind;
      // the resulting binding, not the view, goes to the constructor.
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining ids are checked, so a later missing view throws
      // after it has already been called.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.gridActivationDetails;
      GridLayout gridActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (gridActivationDetails == null) {
        break missingId;
      }

      // The ll groups sort together and are checked in one run, so a missing group is reported
      // before any tv id.
      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llCustomerAppActivation;
      LinearLayout llCustomerAppActivation = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAppActivation == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llEmiDates;
      LinearLayout llEmiDates = ViewBindings.findChildViewById(rootView, id);
      if (llEmiDates == null) {
        break missingId;
      }

      id = R.id.llFinancier;
      LinearLayout llFinancier = ViewBindings.findChildViewById(rootView, id);
      if (llFinancier == null) {
        break missingId;
      }

      id = R.id.llNextEmiDate;
      LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextEmiDate == null) {
        break missingId;
      }

      id = R.id.llOtherActions;
      LinearLayout llOtherActions = ViewBindings.findChildViewById(rootView, id);
      if (llOtherActions == null) {
        break missingId;
      }

      id = R.id.llRejectedReason;
      LinearLayout llRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectedReason == null) {
        break missingId;
      }

      // Same pattern as errorView: a plain View lookup, then wrapping in ItemLoadingBinding before
      // mainLayout is checked.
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

      // Found by id anywhere below the root, however deeply it is nested, like every other child
      // here.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Thirty-three TextView lookups follow. Each ends the block on null, like the lookups above.
      id = R.id.tvAmountLeft;
      TextView tvAmountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLeft == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerAppStatus;
      TextView tvCustomerAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAppStatus == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobileNo;
      TextView tvCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerStatus;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDeviceAndroidVersion;
      TextView tvDeviceAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceBrand;
      TextView tvDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBrand == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDevicePhoneNo;
      TextView tvDevicePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePhoneNo == null) {
        break missingId;
      }

      // tvDeviceStatus is checked here, while tvvDeviceStatus is checked last, because the extra v
      // sorts it after tvStatus.
      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvDownPayment;
      TextView tvDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvEmiEndDate;
      TextView tvEmiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiEndDate == null) {
        break missingId;
      }

      id = R.id.tvEmiStartDate;
      TextView tvEmiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiStartDate == null) {
        break missingId;
      }

      id = R.id.tvFinancier;
      TextView tvFinancier = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancier == null) {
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

      id = R.id.tvMobilePrice;
      TextView tvMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePrice == null) {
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

      id = R.id.tvProcessingFees;
      TextView tvProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingFees == null) {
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

      // Final lookup; if it succeeds, all sixty-three children exist and only the root cast
      // remains.
      id = R.id.tvvDeviceStatus;
      TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvvDeviceStatus == null) {
        break missingId;
      }

      // Sixty-three arguments in the constructor's order. The FrameLayout cast is evaluated first
      // among them but still only after every lookup succeeded, so a wrong root type surfaces as
      // ClassCastException.
      return new FragmentLoanDetailsBinding((FrameLayout) rootView, btnApprove, btnCompleteKyc,
          btnCustomerSign, btnDevicePhoneNoSms, btnDevicePhoneNoWhatsapp, btnDownloadAgreement,
          btnDownloadConsentForm, btnEditLoan, btnExpandCollapseActivationDetails, btnForecloseLoan,
          btnGoToProfile, btnLoanBill, btnLockingAppQR, btnReject, btnRetailerSign,
          btnWaitingForApproval, cvActivationDetails, binding_errorView, gridActivationDetails,
          llActions, llCustomerAppActivation, llDesc, llEmiDates, llFinancier, llNextEmiDate,
          llOtherActions, llRejectedReason, binding_loadingView, mainLayout, refreshLayout,
          tvAmountLeft, tvAmountPaid, tvCustomerAddress, tvCustomerAppStatus, tvCustomerMobileNo,
          tvCustomerName, tvCustomerStatus, tvDesc, tvDeviceAndroidVersion, tvDeviceBrand,
          tvDeviceModel, tvDeviceName, tvDevicePhoneNo, tvDeviceStatus, tvDownPayment, tvEmiAmount,
          tvEmiEndDate, tvEmiStartDate, tvFinancier, tvImeiNo1, tvImeiNo2, tvInstallationType,
          tvInstallmentsPaid, tvKeyActivationDate, tvLoanAmount, tvLoanId, tvMobilePrice,
          tvNextEmiDate, tvNextEmiDayCount, tvProcessingFees, tvRejectedReason, tvStatus,
          tvvDeviceStatus);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind get no
    // compile-time warning. The message ends with the resource name, for example
    // package:id/tvLoanId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
