/*
 * Gets line info for a line id by passing the id and a lazy fetcher to LruSinglesCache.getOrCache.
 */
package ru.yandex.yandexbus.inhouse.repos

import com.yandex.mapkit.transport.masstransit.LineInfo
import ru.yandex.yandexbus.inhouse.common.util.LruSinglesCache
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService
import rx.Single

class MasstransitLinesRepository(private val masstransitService: MasstransitService) {

    private val linesCache = LruSinglesCache<String, LineInfo>()

    fun loadLineInfo(lineId: String): Single<LineInfo> {
        // The lambda delays the request, so fetchLineInfo runs only if getOrCache calls it.
        val fetcher = { masstransitService.fetchLineInfo(lineId) }

        return linesCache.getOrCache(lineId, fetcher)
    }
}
