/*
 * Value describing one promo code request: user id, device identifiers, optional coordinates and
 * city, and language.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers

data class PromoCodeRequestKey(
    val id: String,
    val identifiers: Identifiers,
    val latitude: String?,
    val longitude: String?,
    val geoId: String?,
    val language: String
)
