/*
 * Inflates the template layout chosen by the gnt_template_type attribute into this frame, falling
 * back to the medium template. It then caches the ad view, the headline text and the
 * call-to-action button from that layout. setNativeAd fills the two texts and registers both views
 * with NativeAdView before binding the ad.
 */
package com.example.mysplash.native_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.example.mysplash.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shows a native ad in the template layout named by the gnt_template_type attribute.
 */
class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val nativeAdView: NativeAdView
    private val primaryView: TextView
    private val callToActionView: Button

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView)
        val templateType = attributes.getResourceId(
            R.styleable.TemplateView_gnt_template_type,
            R.layout.gnt_medium_template_view
        )
        // The attributes are recycled straight after reading, because only the layout id is needed
        // from them.
        attributes.recycle()
        LayoutInflater.from(context).inflate(templateType, this)
        nativeAdView = findViewById(R.id.native_ad_view)
        primaryView = findViewById(R.id.primary)
        callToActionView = findViewById(R.id.cta)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        primaryView.text = nativeAd.headline
        callToActionView.text = nativeAd.callToAction
        // The asset views are registered before setNativeAd is called, so the ad view knows which
        // views to track when the ad is bound.
        nativeAdView.headlineView = primaryView
        nativeAdView.callToActionView = callToActionView
        nativeAdView.setNativeAd(nativeAd)
    }
}
