/*
 * Passes only holders with a non-null stored list, so nothing cached is emitted before the
 * server's codes.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import rx.functions.Func1

internal object PromoCodeRepositoryGetPromoCodesClosure2 : Func1<PromoCodeRepository.CacheHolder, Boolean> {
    override fun call(cacheHolder: PromoCodeRepository.CacheHolder): Boolean {
        val promoCodes = cacheHolder.promoCodes
        return promoCodes != null
    }
}
