/*
 * Gets thread info for a thread id by passing a MasstransitThreadsRepositoryThreadInfoClosure as
 * the fetcher to LruSinglesCache.getOrCache.
 */
package ru.yandex.yandexbus.inhouse.repos

import com.yandex.mapkit.transport.masstransit.ThreadInfo
import ru.yandex.yandexbus.inhouse.common.util.LruSinglesCache
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService

/**
 * The service is internal so the closure class can reach it.
 */
class MasstransitThreadsRepository(internal val masstransitService: MasstransitService) {

    val threadInfoCache = LruSinglesCache<String, ThreadInfo>()

    fun threadInfo(threadId: String) = threadInfoCache.getOrCache(threadId, MasstransitThreadsRepositoryThreadInfoClosure(this, threadId))

}
