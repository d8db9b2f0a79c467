// Part of the ad stand-in (see MobileAds.kt): a banner that shows the words "Test ad"
// until it is destroyed.
package com.google.android.gms.ads

import android.content.Context
import android.view.Gravity
import android.widget.TextView

class AdView(context: Context) : TextView(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var destroyed = false

    /**
     * The SDK fixes the ad's size; here it only sets a minimum height of that many dp.
     */
    fun setAdSize(adSize: AdSize) {
        minHeight = (adSize.height * resources.displayMetrics.density).toInt()
    }

    fun loadAd(request: AdRequest) {
        mainThread.post {
            if (destroyed) return@post
            text = "Test ad"
            gravity = Gravity.CENTER
            adListener?.onAdLoaded()
        }
    }

    fun destroy() {
        destroyed = true
    }
}
