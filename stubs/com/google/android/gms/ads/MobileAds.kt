// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): initialises nothing.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // This calls the listener at once, where the SDK calls it later.
        listener.onInitializationComplete(InitializationStatus())
    }
}
