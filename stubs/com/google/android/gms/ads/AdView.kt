// Stand-in for the Google Mobile Ads SDK's banner view: an empty view that serves no ads.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {
    private var size: AdSize? = null
    private var unitId: String? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun setAdUnitId(adUnitId: String) {
        unitId = adUnitId
    }

    /**
     * Fetches nothing, unlike the SDK's loadAd.
     */
    fun loadAd(adRequest: AdRequest) {}

    // A banner that serves no ad takes no room.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
