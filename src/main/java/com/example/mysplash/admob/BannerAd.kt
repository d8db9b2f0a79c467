/*
 * Builds an AdView inside the given container and starts loading a banner as soon as it is
 * constructed. The container is shown when an ad loads. When a load fails, the container is hidden
 * and the same request is sent again. The AdView is destroyed with its owner only when the context
 * is a LifecycleOwner.
 */
package com.example.mysplash.admob

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAd(
    private val context: Context,
    private val adContainerView: LinearLayout,
    private val adSize: AdSize,
    private val adUnitIdRes: Int

) {

    /**
     * Created from the same context, so it belongs to that screen.
     */
    private val adView = AdView(context)
    init {
        adView.setAdSize(adSize)
        // adUnitIdRes is a string resource id, resolved to the unit id here.
        adView.adUnitId = context.getString(adUnitIdRes)
        adContainerView.addView(adView)
        // The banner lives as long as its screen.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adView.destroy()
        })
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                adContainerView.visibility = View.GONE
                // Retries at once with the same request. The container stays hidden until
                // onAdLoaded makes it visible.
                adView.loadAd(adRequest)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                adContainerView.visibility = View.VISIBLE
            }
        }

    }
}
