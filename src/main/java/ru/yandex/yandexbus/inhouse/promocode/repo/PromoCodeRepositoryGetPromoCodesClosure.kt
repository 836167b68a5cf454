/*
 * Turns the server's promo code list into a FetchedPromoCodes for the request key, tagged as
 * network-sourced; getPromoCodes maps the response with it after storing it.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import ru.yandex.yandexbus.inhouse.promocode.PromocodeSource
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeInternal
import rx.functions.Func1

internal class PromoCodeRepositoryGetPromoCodesClosure(
    private val requestKey: PromoCodeRequestKey
) : Func1<List<PromoCodeInternal>, FetchedPromoCodes> {

    override fun call(value: List<PromoCodeInternal>): FetchedPromoCodes {
        val promoCodes = value.map { internal ->
            internal.toPromoCode()
        }
        return FetchedPromoCodes(promoCodes, requestKey, PromocodeSource.NETWORK)
    }
}
