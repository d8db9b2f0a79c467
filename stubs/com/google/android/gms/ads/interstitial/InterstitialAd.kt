// Part of the ad stand-in (see ../MobileAds.kt): the interstitial is closed as soon as it shows, and
// like a real one it shows only once; showing it again reports a failure to show.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.mainThread

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    /**
     * Nothing is displayed: the SDK waits for the user to close a full-screen ad, but here
     * dismissal is reported on the next main-thread turn.
     */
    fun show(activity: Activity) {
        val again = shown
        shown = true
        mainThread.post {
            if (again) fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown."))
            else fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Loading always succeeds, whatever the ad unit or request.
            mainThread.post { callback.onAdLoaded(InterstitialAd()) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
