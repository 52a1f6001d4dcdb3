/*
 * Binds the controls of the activity_loan_create layout to public final fields so a screen can
 * read and wire them directly; they include text fields, dropdowns, radio buttons, a checkbox, two
 * signature pads and two included layouts. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up every required descendant by ID and wraps the included error and
 * loading layouts in their own bindings. It calls the private constructor only after every lookup
 * succeeds, so no looked-up field is ever null. Any missing view ends binding with a
 * NullPointerException naming its resource.
 */
package com.beldarel.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldarel.retailer.R;
import com.beldarel.retailer.views.CustomListTileView;
import com.beldarel.retailer.views.PrimaryButton;
import com.beldarel.retailer.views.PrimaryDropdown;
import com.beldarel.retailer.views.PrimaryTextField;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import se.warting.signatureview.views.SignaturePad;

public final class ActivityLoanCreateBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot; bind sets it and main to the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearCustomerSign;

  @NonNull
  public final MaterialButton btnClearRetailerSign;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * This field is typed PrimaryTextField despite its btn prefix and is cast to that type in bind.
   * The layout's view with this ID must therefore be a PrimaryTextField, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PrimaryTextField btnFirstEmiDate;

  @NonNull
  public final PrimaryButton btnScanImei1;

  @NonNull
  public final PrimaryButton btnScanImei2;

  @NonNull
  public final CheckBox checkBoxTc;

  @NonNull
  public final MaterialCardView cvInstallationType;

  @NonNull
  public final PrimaryDropdown dropdownFinancier;

  @NonNull
  public final PrimaryDropdown dropdownFrequency;

  /**
   * This field holds the binding of the included error layout rather than the included View
   * itself.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etDesc;

  @NonNull
  public final PrimaryTextField etDownPayment;

  @NonNull
  public final PrimaryTextField etEmiAmount;

  @NonNull
  public final PrimaryTextField etFinancierLoanId;

  @NonNull
  public final PrimaryTextField etImei1;

  @NonNull
  public final PrimaryTextField etImei2;

  @NonNull
  public final PrimaryTextField etInterestRate;

  @NonNull
  public final PrimaryTextField etLoanAmount;

  /**
   * This field is typed PrimaryDropdown, not PrimaryTextField like most et-prefixed fields;
   * etMobileModel is typed the same way.
   */
  @NonNull
  public final PrimaryDropdown etMobileBrand;

  @NonNull
  public final PrimaryDropdown etMobileModel;

  @NonNull
  public final PrimaryTextField etMobilePrice;

  @NonNull
  public final PrimaryTextField etNumberOfEMIs;

  @NonNull
  public final PrimaryTextField etProcessingFees;

  @NonNull
  public final LinearLayout llAdditionalDetails;

  @NonNull
  public final LinearLayout llImei1;

  @NonNull
  public final LinearLayout llImei2;

  @NonNull
  public final LinearLayout llSignature;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * This is the layout's root itself, taken in bind by casting rootView rather than by ID lookup,
   * so it is the same object getRoot returns. mainLayout below is a separate descendant found by
   * ID.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialRadioButton radioNewPhone;

  @NonNull
  public final MaterialRadioButton radioOldPhone;

  @NonNull
  public final MaterialRadioButton radioTvLocker;

  @NonNull
  public final RadioGroup rgInstallationType;

  @NonNull
  public final SignaturePad spCustomer;

  @NonNull
  public final SignaturePad spRetailer;

  @NonNull
  public final CustomListTileView switchAutoLock;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this constructor, and it assigns each argument to the field of the same name.
   * Because parameters are positional, adding a view needs a field, a parameter, an assignment
   * here, a lookup in bind and an argument at the matching position in bind's constructor call.
   */
  private ActivityLoanCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearCustomerSign, @NonNull MaterialButton btnClearRetailerSign,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryTextField btnFirstEmiDate,
      @NonNull PrimaryButton btnScanImei1, @NonNull PrimaryButton btnScanImei2,
      @NonNull CheckBox checkBoxTc, @NonNull MaterialCardView cvInstallationType,
      @NonNull PrimaryDropdown dropdownFinancier, @NonNull PrimaryDropdown dropdownFrequency,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etDesc,
      @NonNull PrimaryTextField etDownPayment, @NonNull PrimaryTextField etEmiAmount,
      @NonNull PrimaryTextField etFinancierLoanId, @NonNull PrimaryTextField etImei1,
      @NonNull PrimaryTextField etImei2, @NonNull PrimaryTextField etInterestRate,
      @NonNull PrimaryTextField etLoanAmount, @NonNull PrimaryDropdown etMobileBrand,
      @NonNull PrimaryDropdown etMobileModel, @NonNull PrimaryTextField etMobilePrice,
      @NonNull PrimaryTextField etNumberOfEMIs, @NonNull PrimaryTextField etProcessingFees,
      @NonNull LinearLayout llAdditionalDetails, @NonNull LinearLayout llImei1,
      @NonNull LinearLayout llImei2, @NonNull LinearLayout llSignature,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialRadioButton radioNewPhone,
      @NonNull MaterialRadioButton radioOldPhone, @NonNull MaterialRadioButton radioTvLocker,
      @NonNull RadioGroup rgInstallationType, @NonNull SignaturePad spCustomer,
      @NonNull SignaturePad spRetailer, @NonNull CustomListTileView switchAutoLock,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnClearCustomerSign = btnClearCustomerSign;
    this.btnClearRetailerSign = btnClearRetailerSign;
    this.btnCreate = btnCreate;
    this.btnFirstEmiDate = btnFirstEmiDate;
    this.btnScanImei1 = btnScanImei1;
    this.btnScanImei2 = btnScanImei2;
    this.checkBoxTc = checkBoxTc;
    this.cvInstallationType = cvInstallationType;
    this.dropdownFinancier = dropdownFinancier;
    this.dropdownFrequency = dropdownFrequency;
    this.errorView = errorView;
    this.etDesc = etDesc;
    this.etDownPayment = etDownPayment;
    this.etEmiAmount = etEmiAmount;
    this.etFinancierLoanId = etFinancierLoanId;
    this.etImei1 = etImei1;
    this.etImei2 = etImei2;
    this.etInterestRate = etInterestRate;
    this.etLoanAmount = etLoanAmount;
    this.etMobileBrand = etMobileBrand;
    this.etMobileModel = etMobileModel;
    this.etMobilePrice = etMobilePrice;
    this.etNumberOfEMIs = etNumberOfEMIs;
    this.etProcessingFees = etProcessingFees;
    this.llAdditionalDetails = llAdditionalDetails;
    this.llImei1 = llImei1;
    this.llImei2 = llImei2;
    this.llSignature = llSignature;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.radioNewPhone = radioNewPhone;
    this.radioOldPhone = radioOldPhone;
    this.radioTvLocker = radioTvLocker;
    this.rgInstallationType = rgInstallationType;
    this.spCustomer = spCustomer;
    this.spRetailer = spRetailer;
    this.switchAutoLock = switchAutoLock;
    this.toolbar = toolbar;
  }

  /**
   * The return type is LinearLayout, narrower than the View in the ViewBinding contract, so
   * callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root element's layout_* attributes are ignored, because there is no
   * parent to generate LayoutParams from.
   */
  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets parent generate LayoutParams from the
    // root's attributes. Attaching is left to the check below, which adds the root as parent's
    // last child.
    View root = inflater.inflate(R.layout.activity_loan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate anything; it only reads the view tree under rootView, so it also works
   * on a root that was inflated elsewhere from this layout.
   */
  @NonNull
  public static ActivityLoanCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are missing, only the
      // first one in this order is reported.
      id = R.id.btnClearCustomerSign;
      // findChildViewById searches the descendants of rootView, never rootView itself, and yields
      // null when no descendant has the ID. Its generic result is cast to MaterialButton at this
      // assignment, so a view of another class under this ID throws ClassCastException rather than
      // breaking out of the block.
      MaterialButton btnClearCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCustomerSign == null) {
        break missingId;
      }

      id = R.id.btnClearRetailerSign;
      MaterialButton btnClearRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnFirstEmiDate;
      PrimaryTextField btnFirstEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstEmiDate == null) {
        break missingId;
      }

      id = R.id.btnScanImei1;
      PrimaryButton btnScanImei1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei1 == null) {
        break missingId;
      }

      id = R.id.btnScanImei2;
      PrimaryButton btnScanImei2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei2 == null) {
        break missingId;
      }

      id = R.id.checkBoxTc;
      CheckBox checkBoxTc = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTc == null) {
        break missingId;
      }

      id = R.id.cvInstallationType;
      MaterialCardView cvInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (cvInstallationType == null) {
        break missingId;
      }

      id = R.id.dropdownFinancier;
      PrimaryDropdown dropdownFinancier = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFinancier == null) {
        break missingId;
      }

      id = R.id.dropdownFrequency;
      PrimaryDropdown dropdownFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrequency == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The found View is passed to ItemErrorBinding.bind, and that binding, not the View, goes
      // into errorView. Any exception thrown there propagates out of this method before later IDs
      // are checked.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etDesc;
      PrimaryTextField etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etDownPayment;
      PrimaryTextField etDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownPayment == null) {
        break missingId;
      }

      id = R.id.etEmiAmount;
      PrimaryTextField etEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEmiAmount == null) {
        break missingId;
      }

      id = R.id.etFinancierLoanId;
      PrimaryTextField etFinancierLoanId = ViewBindings.findChildViewById(rootView, id);
      if (etFinancierLoanId == null) {
        break missingId;
      }

      id = R.id.etImei1;
      PrimaryTextField etImei1 = ViewBindings.findChildViewById(rootView, id);
      if (etImei1 == null) {
        break missingId;
      }

      id = R.id.etImei2;
      PrimaryTextField etImei2 = ViewBindings.findChildViewById(rootView, id);
      if (etImei2 == null) {
        break missingId;
      }

      id = R.id.etInterestRate;
      PrimaryTextField etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      PrimaryTextField etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etMobileBrand;
      PrimaryDropdown etMobileBrand = ViewBindings.findChildViewById(rootView, id);
      if (etMobileBrand == null) {
        break missingId;
      }

      id = R.id.etMobileModel;
      PrimaryDropdown etMobileModel = ViewBindings.findChildViewById(rootView, id);
      if (etMobileModel == null) {
        break missingId;
      }

      id = R.id.etMobilePrice;
      PrimaryTextField etMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePrice == null) {
        break missingId;
      }

      id = R.id.etNumberOfEMIs;
      PrimaryTextField etNumberOfEMIs = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfEMIs == null) {
        break missingId;
      }

      id = R.id.etProcessingFees;
      PrimaryTextField etProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (etProcessingFees == null) {
        break missingId;
      }

      id = R.id.llAdditionalDetails;
      LinearLayout llAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.llImei1;
      LinearLayout llImei1 = ViewBindings.findChildViewById(rootView, id);
      if (llImei1 == null) {
        break missingId;
      }

      id = R.id.llImei2;
      LinearLayout llImei2 = ViewBindings.findChildViewById(rootView, id);
      if (llImei2 == null) {
        break missingId;
      }

      id = R.id.llSignature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading layout gets the same treatment as errorView: the found View is exchanged for
      // an ItemLoadingBinding before the next lookup.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // There is no lookup or null check here, because findChildViewById never returns the root
      // itself. The cast throws ClassCastException if the layout root is not a LinearLayout, and
      // the constructor call casts rootView the same way for the rootView field.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.radioNewPhone;
      MaterialRadioButton radioNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioNewPhone == null) {
        break missingId;
      }

      id = R.id.radioOldPhone;
      MaterialRadioButton radioOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioOldPhone == null) {
        break missingId;
      }

      id = R.id.radioTvLocker;
      MaterialRadioButton radioTvLocker = ViewBindings.findChildViewById(rootView, id);
      if (radioTvLocker == null) {
        break missingId;
      }

      id = R.id.rgInstallationType;
      // The group is looked up after the three radio buttons. This order matters only for which
      // missing ID is reported, because each lookup searches the whole tree under rootView on its
      // own.
      RadioGroup rgInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (rgInstallationType == null) {
        break missingId;
      }

      id = R.id.spCustomer;
      SignaturePad spCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spCustomer == null) {
        break missingId;
      }

      id = R.id.spRetailer;
      SignaturePad spRetailer = ViewBindings.findChildViewById(rootView, id);
      if (spRetailer == null) {
        break missingId;
      }

      id = R.id.switchAutoLock;
      CustomListTileView switchAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Same-typed neighbours, such
      // as spCustomer and spRetailer or the many PrimaryTextField values, would still compile if
      // swapped but would fill the wrong fields.
      return new ActivityLoanCreateBinding((LinearLayout) rootView, btnClearCustomerSign,
          btnClearRetailerSign, btnCreate, btnFirstEmiDate, btnScanImei1, btnScanImei2,
          checkBoxTc, cvInstallationType, dropdownFinancier, dropdownFrequency, binding_errorView,
          etDesc, etDownPayment, etEmiAmount, etFinancierLoanId, etImei1, etImei2, etInterestRate,
          etLoanAmount, etMobileBrand, etMobileModel, etMobilePrice, etNumberOfEMIs,
          etProcessingFees, llAdditionalDetails, llImei1, llImei2, llSignature, binding_loadingView,
          main, mainLayout, radioNewPhone, radioOldPhone, radioTvLocker, rgInstallationType,
          spCustomer, spRetailer, switchAutoLock, toolbar);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    // For example, if every view through etImei2 is found but etInterestRate is not, the message
    // ends with etInterestRate's resource name in package:type/entry form. Throwing here means a
    // layout missing any required view fails at bind time instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
