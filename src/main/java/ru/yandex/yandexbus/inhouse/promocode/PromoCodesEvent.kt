/*
 * Events of a promo-code load: loading, cached data, then network data with any earlier cached
 * result.
 */
package ru.yandex.yandexbus.inhouse.promocode

sealed class PromoCodesEvent {

    object Loading : PromoCodesEvent()

    data class CachedData(val data: PromoCodeData) : PromoCodesEvent()

    data class NetworkData(
        val cachedData: PromoCodeData?,
        val networkData: PromoCodeData
    ) : PromoCodesEvent()
}
