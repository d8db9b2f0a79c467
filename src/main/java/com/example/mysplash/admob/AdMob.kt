/*
 * Starts the Mobile Ads SDK when the app process is created.
 */
package com.example.mysplash.admob

import android.app.Application
import com.google.android.gms.ads.MobileAds

class AdMob : Application() {

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this) { }
    }

}
