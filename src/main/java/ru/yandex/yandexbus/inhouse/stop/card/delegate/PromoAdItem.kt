/*
 * Wraps a PromoAd as a list item; data-class equality follows the wrapped promo.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import ru.yandex.yandexbus.inhouse.ads.PromoAdInteractor
import ru.yandex.yandexbus.inhouse.view.adapter.Item

data class PromoAdItem(val promo: PromoAdInteractor.PromoAd) : Item {}
