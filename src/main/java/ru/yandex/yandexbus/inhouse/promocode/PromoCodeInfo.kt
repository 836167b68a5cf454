/*
 * Links a promo code with its State value.
 */
package ru.yandex.yandexbus.inhouse.promocode

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode

data class PromoCodeInfo(
    val promoCode: PromoCode,
    val state: State
)
