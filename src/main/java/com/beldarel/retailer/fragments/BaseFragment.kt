/*
 * Lets every fragment show or hide the host activity's loading dialog. The as? cast makes both
 * calls do nothing when the fragment is detached and activity is null.
 */
package com.beldarel.retailer.fragments

import androidx.fragment.app.Fragment
import com.beldarel.retailer.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragments show the loading dialog of their host, which is always a BaseActivity.
 */
@AndroidEntryPoint(Fragment::class)
abstract class BaseFragment : Hilt_BaseFragment() {

    fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
