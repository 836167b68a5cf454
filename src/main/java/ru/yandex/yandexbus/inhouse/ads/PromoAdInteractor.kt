/*
 * Loads one promo native ad through the internal loader and tags it with the configured block id.
 * promoAdResponse turns the loader's callbacks into a Single: a promo ad becomes a success and a
 * failed load an AdRequestException. Unsubscribing cancels the load. loadPromoAd maps that ad to a
 * PromoAd through the closure, which reads the block id back from this configuration. PromoAd
 * instances compare by their ad assets, not by ad object or block id.
 */
package ru.yandex.yandexbus.inhouse.ads

import android.app.Application

import com.yandex.mobile.ads.nativeads.NativeAdAssets
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdLoaderInternal
import com.yandex.mobile.ads.nativeads.NativeGenericAdInternal
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.OnLoadListenerInternal
import rx.Single
import rx.subscriptions.Subscriptions

class PromoAdInteractor (app: Application) {

    /**
     * Shared by the loader and by the mapping closure, which takes the block id from it.
     */
    internal val configuration: NativeAdLoaderConfiguration
            = NativeAdLoaderConfiguration.Builder("PROMO_BLOCK_ID", true).build()
    /**
     * One loader per interactor; every subscription to promoAdResponse sets its own listener on
     * this same loader.
     */
    val loader: NativeAdLoaderInternal = NativeAdLoaderInternal(app, configuration)

    /**
     * One promo ad from the loader, tagged with the block id; a failed load comes as an error.
     */
    fun loadPromoAd(): Single<PromoAd> =
            promoAdResponse(loader, AdRequest.builder().build()).map(PromoAdInteractorLoadPromoAdClosure(this))

    class PromoAd(val ad: NativeGenericAdInternal, val blockId: String) {

        // Equality and hash code are based on the ad's assets, not on the ad object
        private val adAssets: NativeAdAssets? = ad.adAssets

        // Two PromoAds with equal assets are equal even when their ad objects or block ids differ;
        // two with null assets are equal too.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromoAd) return false
            return adAssets == other.adAssets
        }

        override fun hashCode(): Int {
            // The nullable hashCode gives 0 when the assets are null, matching equals.
            return adAssets.hashCode()
        }

        override fun toString(): String {
            return "PromoAd(ad=$ad, blockId=$blockId)"
        }
    }
}

/**
 * Not shared between subscribers: each subscription attaches a new listener and starts its own
 * load on the given loader.
 */
internal fun promoAdResponse(configuration: NativeAdLoaderInternal, request: AdRequest): Single<NativeGenericAd> {
    return Single.create { subscriber ->
        val adLoadListener = object : OnLoadListenerInternal.SimpleOnLoadListenerInternal() {
            override fun onPromoAdLoaded(ad: NativeGenericAd) {
                subscriber.onSuccess(ad)
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                subscriber.onError(AdRequestException(error))
            }
        }
        configuration.setNativeAdLoadListener(adLoadListener)
        configuration.loadPromoAd(request)
        // Unsubscribing before a result arrives cancels loading on the loader.
        subscriber.add(Subscriptions.create { configuration.cancelLoading() })
    }
}
