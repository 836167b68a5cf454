package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.promocode.PromoCodesEvent
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import rx.functions.Action1

/**
 * Sends the promo code analytics once the current user is known (whether signed in goes with each
 * event).
 */
class PromoCodesAnalyticsSender(internal val userManager: UserManager) {

    fun promoCodeClicked(promoCode: PromoCode, position: Int) = send(PromoCodeClickedCallback(promoCode, position))

    fun promoCodesShown(event: PromoCodesEvent) = send(PromoCodesShownCallback(event))

    fun promoCodeShown(promoCode: PromoCode, position: Int) = send(PromoCodeShownCallback(promoCode, position))

    private fun send(callback: Action1<Any>) {
        userManager.users().first().subscribe(callback)
    }
}
