/*
 * Logs the stop-details promo appearance once the user is known. The emitted value is cast to
 * User, and the locale string joins language and country with an underscore, so ru and RU give
 * ru_RU.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import com.yandex.mobile.ads.nativeads.NativeAdAssets

import java.util.Locale

import ru.yandex.yandexbus.inhouse.ads.PromoAdInteractor
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action1

internal class StopCardAnalyticsSenderPromoShownClosure(private val ad: PromoAdInteractor.PromoAd, private val assets: NativeAdAssets, private val locale: Locale) : Action1<Any?> {
    override fun call(u: Any?) {
        val user = u as User
        GenaAppAnalytics.logAdsdkAppear(
                ad.blockId,
                GenaAppAnalytics.AdsdkAppearPlace.STOP_DETAILS,
                assets.title,
                assets.body,
                user is User.Authorized,
                locale.language + "_" + locale.country)
    }
}
