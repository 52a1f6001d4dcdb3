/*
 * Gives typed, non-null access to every view the activity_main layout needs, so screen code can
 * use fields instead of calling findViewById. The inflate overloads build the view tree from
 * R.layout.activity_main and pass the root to bind. bind looks up each required child by id in a
 * fixed order, stopping at the first one that is absent, and only then calls the private
 * constructor. The result is that a binding object either exists with every field filled or is
 * never created at all. The only shared state is the set of final fields, written once in the
 * constructor and never changed.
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
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The same RelativeLayout that was passed to bind, cast from View. getRoot returns it, and the
     * public field main points at this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each IconButton field is filled by a lookup whose result is assigned straight to the
     * IconButton type. If the layout puts a different view class under one of these ids, that
     * assignment in bind fails with a ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final IconButton btnAddCustomer;

    @NonNull
    public final IconButton btnAllCustomers;

    @NonNull
    public final IconButton btnAllLoans;

    /**
     * Typed as a plain Button, unlike most of the btn fields, so IconButton members are not
     * reachable through it without a cast.
     */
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
     * Despite the btn prefix, its declared type is TextView, so only TextView members are
     * available on it.
     */
    @NonNull
    public final TextView btnExpandCollapseFinanceDetails;

    /**
     * Declared as a MaterialCardView rather than any button class. Click handling has to go
     * through the card's View API.
     */
    @NonNull
    public final MaterialCardView btnMyProfile;

    @NonNull
    public final IconButton btnMyProfile2;

    @NonNull
    public final IconButton btnNewDeviceLoans;

    @NonNull
    public final IconButton btnRunningDeviceLoans;

    @NonNull
    public final IconButton btnSendNotification;

    @NonNull
    public final IconButton btnSupport;

    @NonNull
    public final IconButton btnTvLoans;

    @NonNull
    public final Button btnTvLockerStatistics;

    /**
     * The MaterialButtonToggleGroup found under buttonGroupStatistics. It is bound independently
     * of the two Button fields above; bind does not check whether those buttons sit inside it.
     */
    @NonNull
    public final MaterialButtonToggleGroup buttonGroupStatistics;

    @NonNull
    public final ConstraintLayout clViewPager;

    /**
     * InfoCardView fields come in pairs, a plain name and the same name with a Tv suffix, each
     * under its own id. A layout that drops either member of a pair makes bind throw.
     */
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

    /**
     * Bound like the cards above, but it has no Tv-suffixed partner among the fields.
     */
    @NonNull
    public final InfoCardView cvTvLockerKeys;

    /**
     * The resource id for this field is dots_indicator, with an underscore, while the field is
     * camel-cased. Renaming the id in the layout changes the name shown in a missing-view message,
     * not the field name.
     */
    @NonNull
    public final SpringDotsIndicator dotsIndicator;

    /**
     * Holds a nested binding, not a bare View. bind finds the included view under R.id.errorView
     * and hands it to ItemErrorBinding.bind, so its children are reached through this object.
     */
    @NonNull
    public final ItemErrorBinding errorView;

    @NonNull
    public final ImageView ivProfilePic;

    @NonNull
    public final LinearLayout llAndroidMobileStats;

    @NonNull
    public final LinearLayout llAndroidTvStats;

    @NonNull
    public final LinearLayout llFinanceDetails;

    /**
     * Also a nested binding, built the same way from the view found under R.id.loadingView through
     * ItemLoadingBinding.bind.
     */
    @NonNull
    public final ItemLoadingBinding loadingView;

    /**
     * Not looked up by id. bind fills it by casting rootView itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * The SwipeRefreshLayout found under R.id.refreshLayout. bind checks only that a view with
     * that id exists, not where it sits relative to mainLayout or the other views.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The TextView fields are plain lookups with no nested binding. Each id must resolve to a
     * TextView or one of its subclasses for the assignment in bind to succeed.
     */
    @NonNull
    public final TextView tvAndroidMobileKeys;

    @NonNull
    public final TextView tvAndroidTvKeys;

    @NonNull
    public final TextView tvEmiRecovered;

    @NonNull
    public final TextView tvEmiThisMonth;

    @NonNull
    public final TextView tvEmiToday;

    @NonNull
    public final TextView tvEmiTotal;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserPhoneNumber;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvWelcome;

    /**
     * The last view bind checks. If it is missing, every earlier lookup has already succeeded and
     * the message names viewPager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes one argument per field in the same order as the declarations. It is reached only from
     * the return at the end of bind, after every lookup there has produced a non-null value.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull IconButton btnAddCustomer,
            @NonNull IconButton btnAllCustomers, @NonNull IconButton btnAllLoans,
            @NonNull Button btnAndroidMobileStatistics, @NonNull IconButton btnBulkLock,
            @NonNull IconButton btnDownloadConsentForm, @NonNull IconButton btnDueInstallments,
            @NonNull IconButton btnEmiCalculator, @NonNull TextView btnExpandCollapseFinanceDetails,
            @NonNull MaterialCardView btnMyProfile, @NonNull IconButton btnMyProfile2,
            @NonNull IconButton btnNewDeviceLoans, @NonNull IconButton btnRunningDeviceLoans,
            @NonNull IconButton btnSendNotification, @NonNull IconButton btnSupport, @NonNull IconButton btnTvLoans,
            @NonNull Button btnTvLockerStatistics, @NonNull MaterialButtonToggleGroup buttonGroupStatistics,
            @NonNull ConstraintLayout clViewPager, @NonNull InfoCardView cvActiveDevices,
            @NonNull InfoCardView cvActiveDevicesTv, @NonNull InfoCardView cvAndroidMobileKeys,
            @NonNull InfoCardView cvDeactivatedDevices, @NonNull InfoCardView cvDeactivatedDevicesTv,
            @NonNull InfoCardView cvEnrolledDevices, @NonNull InfoCardView cvEnrolledDevicesTv,
            @NonNull InfoCardView cvLockedDevices, @NonNull InfoCardView cvLockedDevicesTv,
            @NonNull InfoCardView cvNotActiveDevices, @NonNull InfoCardView cvNotActiveDevicesTv,
            @NonNull InfoCardView cvTodayActivation, @NonNull InfoCardView cvTodayActivationTv,
            @NonNull InfoCardView cvTvLockerKeys, @NonNull SpringDotsIndicator dotsIndicator,
            @NonNull ItemErrorBinding errorView, @NonNull ImageView ivProfilePic,
            @NonNull LinearLayout llAndroidMobileStats, @NonNull LinearLayout llAndroidTvStats,
            @NonNull LinearLayout llFinanceDetails, @NonNull ItemLoadingBinding loadingView,
            @NonNull RelativeLayout main, @NonNull LinearLayout mainLayout,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvAndroidMobileKeys, @NonNull TextView tvAndroidTvKeys,
            @NonNull TextView tvEmiRecovered, @NonNull TextView tvEmiThisMonth, @NonNull TextView tvEmiToday,
            @NonNull TextView tvEmiTotal, @NonNull TextView tvUserId, @NonNull TextView tvUserPhoneNumber,
            @NonNull TextView tvUsername, @NonNull TextView tvWelcome, @NonNull ViewPager2 viewPager) {
        // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
        // broken out before this point if any view was absent.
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
        this.btnMyProfile2 = btnMyProfile2;
        this.btnNewDeviceLoans = btnNewDeviceLoans;
        this.btnRunningDeviceLoans = btnRunningDeviceLoans;
        this.btnSendNotification = btnSendNotification;
        this.btnSupport = btnSupport;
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
        this.llAndroidMobileStats = llAndroidMobileStats;
        this.llAndroidTvStats = llAndroidTvStats;
        this.llFinanceDetails = llFinanceDetails;
        this.loadingView = loadingView;
        this.main = main;
        this.mainLayout = mainLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvAndroidMobileKeys = tvAndroidMobileKeys;
        this.tvAndroidTvKeys = tvAndroidTvKeys;
        this.tvEmiRecovered = tvEmiRecovered;
        this.tvEmiThisMonth = tvEmiThisMonth;
        this.tvEmiToday = tvEmiToday;
        this.tvEmiTotal = tvEmiTotal;
        this.tvUserId = tvUserId;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
        this.tvUsername = tvUsername;
        this.tvWelcome = tvWelcome;
        this.viewPager = viewPager;
    }

    /**
     * Meets the ViewBinding contract. Its return type is narrowed to RelativeLayout, so callers
     * get the concrete root type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root. This is the view an activity passes to setContentView after
        // calling inflate.
        return rootView;
    }

    /**
     * Convenience form for screens that set the root as their content view. There is no parent and
     * nothing is attached, so the root is created without parent-derived layout params.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false. That combination never reaches the
        // addView branch of the three-argument overload.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it. If attachToParent is true, parent must be
     * non-null, because parent.addView is called on it directly.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked to attach. The parent is
        // still passed so LayoutInflater can create layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attachment is done here by hand instead of by the inflater. With false above, the
        // inflater returns the inflated root itself rather than the parent, and bind needs that
        // root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView. A missing view therefore throws with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts a view that was inflated elsewhere. rootView must be a RelativeLayout holding every
     * required id beneath it; otherwise the method throws a NullPointerException naming the first
     * absent id, or a ClassCastException on a type mismatch.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // A labelled block rather than a loop. Each break leaves id set to the failing lookup, and
        // code after the block runs only when some view was missing.
        missingId: {
            // id is written before each lookup so that a break always carries the id of the view
            // that just failed.
            id = R.id.btnAddCustomer;
            // The generic return value is assigned to the declared local type, which is where a
            // type mismatch between layout and binding shows up.
            IconButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
            // Checks run in the order written and stop at the first null. For example, if
            // cvLockedDevices and toolbar are both absent, the message names only cvLockedDevices,
            // because it is checked earlier.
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

            id = R.id.btnMyProfile2;
            IconButton btnMyProfile2 = ViewBindings.findChildViewById(rootView, id);
            if (btnMyProfile2 == null) {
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

            id = R.id.btnSupport;
            IconButton btnSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnSupport == null) {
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

            // This is the one id here spelled with an underscore. Its resource name is what the
            // failure message would print.
            id = R.id.dots_indicator;
            SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            // Looked up as a plain View because the field type is the nested binding, not a view
            // class.
            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // Runs only after the null check above, so ItemErrorBinding.bind always receives a
            // real view.
            ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

            id = R.id.ivProfilePic;
            ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic == null) {
                break missingId;
            }

            id = R.id.llAndroidMobileStats;
            LinearLayout llAndroidMobileStats = ViewBindings.findChildViewById(rootView, id);
            if (llAndroidMobileStats == null) {
                break missingId;
            }

            id = R.id.llAndroidTvStats;
            LinearLayout llAndroidTvStats = ViewBindings.findChildViewById(rootView, id);
            if (llAndroidTvStats == null) {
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
            // Same two-step pattern as errorView: the included view is found, then wrapped in its
            // own binding.
            ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

            // No lookup and no null check, because the root is the view itself. The cast runs
            // after all earlier lookups, so a root that is not a RelativeLayout fails here with a
            // ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            // Lookups resume after the root cast, and id is set again so the later error path
            // stays accurate.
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

            id = R.id.tvAndroidMobileKeys;
            TextView tvAndroidMobileKeys = ViewBindings.findChildViewById(rootView, id);
            if (tvAndroidMobileKeys == null) {
                break missingId;
            }

            id = R.id.tvAndroidTvKeys;
            TextView tvAndroidTvKeys = ViewBindings.findChildViewById(rootView, id);
            if (tvAndroidTvKeys == null) {
                break missingId;
            }

            id = R.id.tvEmiRecovered;
            TextView tvEmiRecovered = ViewBindings.findChildViewById(rootView, id);
            if (tvEmiRecovered == null) {
                break missingId;
            }

            id = R.id.tvEmiThisMonth;
            TextView tvEmiThisMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvEmiThisMonth == null) {
                break missingId;
            }

            id = R.id.tvEmiToday;
            TextView tvEmiToday = ViewBindings.findChildViewById(rootView, id);
            if (tvEmiToday == null) {
                break missingId;
            }

            id = R.id.tvEmiTotal;
            TextView tvEmiTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvEmiTotal == null) {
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

            id = R.id.tvWelcome;
            TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every check passed. rootView is cast again for the root field,
            // giving the same object that main already holds.
            return new ActivityMainBinding((RelativeLayout) rootView, btnAddCustomer, btnAllCustomers, btnAllLoans,
                    btnAndroidMobileStatistics, btnBulkLock, btnDownloadConsentForm, btnDueInstallments,
                    btnEmiCalculator, btnExpandCollapseFinanceDetails, btnMyProfile, btnMyProfile2, btnNewDeviceLoans,
                    btnRunningDeviceLoans, btnSendNotification, btnSupport, btnTvLoans, btnTvLockerStatistics,
                    buttonGroupStatistics, clViewPager, cvActiveDevices, cvActiveDevicesTv, cvAndroidMobileKeys,
                    cvDeactivatedDevices, cvDeactivatedDevicesTv, cvEnrolledDevices, cvEnrolledDevicesTv,
                    cvLockedDevices, cvLockedDevicesTv, cvNotActiveDevices, cvNotActiveDevicesTv, cvTodayActivation,
                    cvTodayActivationTv, cvTvLockerKeys, dotsIndicator, binding_errorView, ivProfilePic,
                    llAndroidMobileStats, llAndroidTvStats, llFinanceDetails, binding_loadingView, main, mainLayout,
                    refreshLayout, toolbar, tvAndroidMobileKeys, tvAndroidTvKeys, tvEmiRecovered, tvEmiThisMonth,
                    tvEmiToday, tvEmiTotal, tvUserId, tvUserPhoneNumber, tvUsername, tvWelcome, viewPager);
        }
        // Turns the numeric id into its full resource name for the message. For example, it gives
        // "com.beldarel.retailer:id/toolbar" when the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended. concat joins the fixed
        // prefix and the name, for example "Missing required view with ID: " followed by
        // "com.beldarel.retailer:id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
