// Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
// served here), as are the other files of this package: every request is filled at once with a
// plain test ad, reported on the main thread after the call has returned. Only the members this
// app calls.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Where the stand-in reports its results: a later turn of the main thread. */
internal val mainThread = Handler(Looper.getMainLooper())

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Reports completion on the next main-thread turn with an empty status and does none of
        // the SDK's adapter setup.
        mainThread.post { listener.onInitializationComplete(object : InitializationStatus {}) }
    }
}
