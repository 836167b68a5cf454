/*
 * Pairs a promo-code request key with an optional user token.
 */
package ru.yandex.yandexbus.inhouse.promocode

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRequestKey

data class KeyAndToken(internal val key: PromoCodeRequestKey, internal val token: String?)
