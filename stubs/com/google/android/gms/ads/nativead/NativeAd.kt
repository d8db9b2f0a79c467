// Part of the ad stand-in (see ../MobileAds.kt).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd(val headline: String, val callToAction: String) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

/** The frame a native ad is shown in; it keeps the ad and the views that show its assets. */
class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var callToActionView: View? = null
    private var nativeAd: NativeAd? = null

    /**
     * This only stores the ad; the SDK's version also binds it to the asset views for clicks and
     * impressions.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}
