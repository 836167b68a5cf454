package ru.yandex.yandexbus.inhouse.ads

import android.app.Application

import com.yandex.mobile.ads.nativeads.NativeAdAssets
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdLoaderInternal
import com.yandex.mobile.ads.nativeads.NativeGenericAdInternal

class PromoAdInteractor (app: Application) {

    /**
     * Its block id also tags each PromoAd built from this loader.
     */
    internal val configuration: NativeAdLoaderConfiguration
            = NativeAdLoaderConfiguration.Builder("PROMO_BLOCK_ID", true).build()
    val loader: NativeAdLoaderInternal = NativeAdLoaderInternal(app, configuration)

    /**
     * Two PromoAds are equal when their assets are equal, even if the ad objects differ, so
     * duplicates of the same content compare equal.
     */
    class PromoAd(val ad: NativeGenericAdInternal, val blockId: String) {

        // Equality and hash code are based on the ad's assets, not on the ad object
        private val adAssets: NativeAdAssets? = ad.adAssets

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromoAd) return false
            return adAssets == other.adAssets
        }

        override fun hashCode(): Int {
            // A null assets value hashes to zero, matching equals where two nulls are equal.
            return adAssets.hashCode()
        }

        override fun toString(): String {
            return "PromoAd(ad=$ad, blockId=$blockId)"
        }
    }
}
