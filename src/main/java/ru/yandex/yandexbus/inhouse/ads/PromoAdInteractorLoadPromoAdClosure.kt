/*
 * Maps a loaded native ad to a PromoAd tagged with the interactor's block id; the cast throws
 * unless the ad is the internal ad type.
 */
package ru.yandex.yandexbus.inhouse.ads

import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.NativeGenericAdInternal

import rx.functions.Func1

class PromoAdInteractorLoadPromoAdClosure(private val interactor: PromoAdInteractor) : Func1<NativeGenericAd?, PromoAdInteractor.PromoAd> {

    override fun call(ad: NativeGenericAd?): PromoAdInteractor.PromoAd {
        return PromoAdInteractor.PromoAd(ad as NativeGenericAdInternal, interactor.configuration.blockId)
    }
}
