/*
 * Runs as a side effect on each successful server response: it saves the codes for the request
 * key, with oversized low-resolution banners dropped, and then starts banner preloading.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeInternal
import rx.functions.Action1
import timber.log.Timber
import java.io.IOException

internal class PromoCodeRepositoryRequestAndUpdateStorageClosure(
    private val repository: PromoCodeRepository,
    private val requestKey: PromoCodeRequestKey
) : Action1<List<PromoCodeInternal>> {

    override fun call(promoCodes: List<PromoCodeInternal>) {
        val description = PromoCodeRepository.describeKey(requestKey)
        try {
            val storage: PromoCodeStorage = repository.getStorage(requestKey.id)
            val preparedCodes = promoCodes.map { PromoCodeRepository.sanitizeBanner(it) }
            storage.saveCodes(description, preparedCodes)
            PromoCodeRepository.preloadBanners(repository, promoCodes)
        } catch (e: IOException) {
            Timber.d(e)
        }
    }
}
