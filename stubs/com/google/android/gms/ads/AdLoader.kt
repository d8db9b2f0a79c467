// Part of the ad stand-in (see MobileAds.kt): native ad requests are filled with a test ad.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAd(request: AdRequest) {
        // Unlike the SDK, which fetches an ad over the network, this ignores the request and
        // always delivers one fixed native ad.
        mainThread.post {
            onNativeAdLoaded?.onNativeAdLoaded(NativeAd("Test ad: native headline", "Install"))
            adListener?.onAdLoaded()
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onNativeAdLoaded = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(onNativeAdLoaded, adListener)
    }
}
