/*
 * Reads the codes stored for the request key with the repository's 12-hour lifetime and emits them
 * in a CacheHolder, even when the list is null.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import rx.SingleEmitter
import rx.functions.Action1
import java.io.IOException

internal class PromoCodeRepositoryStoredPromoCodesClosure(
    private val repository: PromoCodeRepository,
    private val requestKey: PromoCodeRequestKey
) : Action1<SingleEmitter<PromoCodeRepository.CacheHolder>> {
    override fun call(singleEmitter: SingleEmitter<PromoCodeRepository.CacheHolder>) {
        try {
            val storage = repository.getStorage(requestKey.id)
            val promoCodes = storage.loadCodes(PromoCodeRepository.describeKey(requestKey), PromoCodeRepository.cacheLifetime)
            singleEmitter.onSuccess(PromoCodeRepository.CacheHolder(promoCodes))
        } catch (e: IOException) {
            singleEmitter.onError(e)
        }
    }
}
