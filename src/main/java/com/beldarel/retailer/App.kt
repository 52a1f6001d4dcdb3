package com.beldarel.retailer

import android.app.Application
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.utils.Constants
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        UserDetails.init(this)
        OneSignal.initWithContext(this, Constants.ONESIGNAL_APP_ID)
    }
}
