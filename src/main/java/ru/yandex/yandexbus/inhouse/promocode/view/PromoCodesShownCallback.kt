/*
 * Turns a promo codes load result into one analytics event, tagged with whether the user given to
 * call is signed in. A network result with an error is reported through getPromoInfoFromCache,
 * while a good network result and cached data both go through getPromoInfo.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.promocode.PromoCodesEvent
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import rx.functions.Action1
import timber.log.Timber

internal class PromoCodesShownCallback(private val event: PromoCodesEvent) : Action1<Any> {

    override fun call(o: Any) {
        val user = o as User
        val isAuthorized = user is User.Authorized

        // Events that are neither NetworkData nor CachedData fail both checks and send nothing.
        if (event is PromoCodesEvent.NetworkData) {
            if (event.networkData.error != null) {
                Timber.d("will send getPromoInfo() event for result: error")
                AnalyticsEvents.getPromoInfoFromCache(isAuthorized)
            } else {
                Timber.d("will send getPromoInfo() event for source: network")
                AnalyticsEvents.getPromoInfo(event.networkData, isAuthorized)
            }
        } else if (event is PromoCodesEvent.CachedData) {
            Timber.d("will send getPromoInfo() event for source: cache")
            val promoInfos = event.data
            AnalyticsEvents.getPromoInfo(promoInfos, isAuthorized)
        }
    }
}
