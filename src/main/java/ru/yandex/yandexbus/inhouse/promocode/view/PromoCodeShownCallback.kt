/*
 * Logs that a promo code was shown at a list position, with its id, partner name, subtitle and
 * whether the user given to call is signed in.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import rx.functions.Action1

internal class PromoCodeShownCallback(private val promoCode: PromoCode,
                                      private val position: Int) : Action1<Any> {

    override fun call(o: Any) {
        val user = o as User
        AnalyticsEvents.showPromo(promoCode.id, promoCode.partner.name, promoCode.subtitle,
                user is User.Authorized, position)
    }
}
