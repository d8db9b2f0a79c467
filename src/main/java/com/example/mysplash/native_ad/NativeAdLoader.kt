package com.example.mysplash.native_ad

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Construction alone requests an ad, since loading starts in init; adUnitIdRes is a string
 * resource id for the ad unit.
 */
class NativeAdLoader(private val context: Context, private val adUnitIdRes: Int, private val templateView: TemplateView) {

    init {
        val adLoader = AdLoader.Builder(context, context.getString(adUnitIdRes))
            .forNativeAd { ad ->
                templateView.visibility = View.VISIBLE
                templateView.setNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                // GONE also releases the layout space the template would take.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    templateView.visibility = View.GONE
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }
}
