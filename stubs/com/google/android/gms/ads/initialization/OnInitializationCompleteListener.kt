// Part of the ad stand-in (see ../MobileAds.kt).
package com.google.android.gms.ads.initialization

/**
 * Empty here, while the SDK's reports adapter statuses.
 */
interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
