/*
 * Contract between presenter and screen: render takes a loading flag with its list, and the view
 * exposes click and appearance streams and currently visible promo codes.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import rx.Observable

interface PromoCodesView {

    val promoCodes: List<PromoCodeInfo>

    fun render(viewState: ViewState)

    val promoCodeClicks: Observable<PromoCodeInfo>

    val promoCodeAppearances: Observable<PromoCodeInfo>

    data class ViewState(val isLoading: Boolean, val promoCodes: List<PromoCodeInfo>)
}
