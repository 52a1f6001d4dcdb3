package com.beldarel.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivityAllLoansBinding
import com.beldarel.retailer.enums.loan.InstallationTypeFilter
import com.beldarel.retailer.fragments.loan.LoansFragment

/**
 * Hosts LoansFragment. Started without extras it lists all loans.
 */
class AllLoansActivity : BaseActivity() {
    private lateinit var binding: ActivityAllLoansBinding

    companion object {
        fun getIntent(
            context: Context,
            status: LoansFragment.Status,
            showAppBar: Boolean = false,
            title: String? = null,
            installationTypeFilter: InstallationTypeFilter? = null,
            isAppLockToggleEnabled: Boolean = false
        ): Intent = Intent(context, AllLoansActivity::class.java).apply {
            putExtra("status", status.name)
            putExtra("showAppBar", showAppBar)
            putExtra("title", title)
            putExtra("installationTypeFilter", installationTypeFilter?.name)
            putExtra("isAppLockToggleEnabled", isAppLockToggleEnabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllLoansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // The given title shows only when the caller asks for the app bar.
        val title = intent.getStringExtra("title")
        binding.toolbar.title =
            if (intent.getBooleanExtra("showAppBar", false) && title != null) title
            else getString(R.string.loans)
        binding.toolbar.setNavigationOnClickListener { finish() }

        if (savedInstanceState == null) {
            val status = LoansFragment.Status.valueOf(
                intent.getStringExtra("status") ?: LoansFragment.Status.all.name
            )
            supportFragmentManager.beginTransaction().replace(
                R.id.frag_container,
                LoansFragment.newInstance(
                    status,
                    installationTypeFilter = intent.getStringExtra("installationTypeFilter")
                        ?.let { InstallationTypeFilter.valueOf(it) },
                    isAppLockToggleEnabled = intent.getBooleanExtra("isAppLockToggleEnabled", false)
                )
            ).commit()
        }
    }
}
