/*
 * Holds one load result tagged with its source: either a list of promo codes, or an error with an
 * empty list.
 */
package ru.yandex.yandexbus.inhouse.promocode

data class PromoCodeData(
    val promoCodes: List<PromoCodeInfo>,
    val error: Throwable?,
    val source: PromocodeSource
) {

    companion object {

        fun ofPromoCodes(promoCodes: List<PromoCodeInfo>, source: PromocodeSource)=
            PromoCodeData(promoCodes, error = null, source = source)

        /**
         * An error result never carries promo codes.
         */
        fun ofError(error: Throwable, source: PromocodeSource) =
            PromoCodeData(promoCodes = emptyList(), error = error, source = source)

    }

}
