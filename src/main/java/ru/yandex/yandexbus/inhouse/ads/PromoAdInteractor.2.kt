package ru.yandex.yandexbus.inhouse.ads

import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdLoaderInternal
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.OnLoadListenerInternal
import rx.Single
import rx.subscriptions.Subscriptions

/**
 * Wraps one promo ad load as a Single: it emits the loaded ad, or an AdRequestException when
 * loading fails.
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
        // The listener must be set before loadPromoAd so that a result delivered at once is not
        // missed.
        configuration.setNativeAdLoadListener(adLoadListener)
        configuration.loadPromoAd(request)
        // Cancelling loading on unsubscribe stops a late callback from reaching a subscriber that
        // is already gone.
        subscriber.add(Subscriptions.create { configuration.cancelLoading() })
    }
}
