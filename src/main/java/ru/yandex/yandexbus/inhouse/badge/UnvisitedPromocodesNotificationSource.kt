/*
 * Turns the promo code event stream into a flag telling whether any promo code is still in the NEW
 * state.
 */
package ru.yandex.yandexbus.inhouse.badge

import ru.yandex.yandexbus.inhouse.extensions.mapNotNull
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeData
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesEvent
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade
import ru.yandex.yandexbus.inhouse.promocode.State
import rx.Observable

class UnvisitedPromocodesNotificationSource(promoCodesFacade: PromoCodesFacade) {
    /**
     * Loading events and network results with an error emit nothing. Repeated values are dropped,
     * so a cached true followed by a network true emits true only once.
     */
    val availability: Observable<Boolean> = promoCodesFacade.getEvents()
            .mapNotNull { event ->
                when(event) {
                    is PromoCodesEvent.Loading -> null
                    is PromoCodesEvent.NetworkData -> {
                        event.takeIf { it.networkData.error == null }?.let { hasNewPromocodes(it.networkData) }
                    }
                    is PromoCodesEvent.CachedData -> hasNewPromocodes(event.data)
                }
            }
            .distinctUntilChanged()

    companion object {
        // Returns false for an empty list, and true as soon as one code has state NEW.
        @JvmStatic
        fun hasNewPromocodes(data: PromoCodeData): Boolean = data.promoCodes.any { it.state == State.NEW }
    }
}
