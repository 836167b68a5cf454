/*
 * Converts a stored list into FetchedPromoCodes tagged as coming from the cache, for the stored
 * half of getPromoCodes.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import ru.yandex.yandexbus.inhouse.promocode.PromocodeSource
import rx.functions.Func1

internal class PromoCodeRepositoryGetPromoCodesClosure3(private val requestKey: PromoCodeRequestKey) : Func1<PromoCodeRepository.CacheHolder, FetchedPromoCodes> {
    override fun call(value: PromoCodeRepository.CacheHolder): FetchedPromoCodes {
        // Only reached after the null filter, so the assertion holds.
        val promoCodes = value.promoCodes!!.map { it.toPromoCode() }
        return FetchedPromoCodes(promoCodes, requestKey, PromocodeSource.CACHE)
    }
}
