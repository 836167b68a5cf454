/*
 * Logs a tap on a profile promo code with its list position and whether the user passed to call is
 * signed in.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.functions.Action1

internal class PromoCodeClickedCallback(private val promoCode: PromoCode,
                                        private val position: Int) : Action1<Any> {

    override fun call(o: Any) {
        // Throws ClassCastException if the emitted value is not a User.
        val user = o as User
        AnalyticsEvents.viewPromo(promoCode, GenaAppAnalytics.PromoViewSource.PROFILE, user is User.Authorized, position)
    }
}
