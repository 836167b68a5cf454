package ru.yandex.yandexbus.inhouse.service.search

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.Response
import ru.yandex.yandexbus.inhouse.extensions.filterNotNull
import rx.Single

class SearchResults(private val request: Single<MapkitResponse>) {

    /**
     * The request is wrapped with cache(), so firstPage() and firstResult() both build on that
     * wrapped Single. A failure is not kept: after an error the request is wrapped anew, so the
     * next subscriber (a retry) runs it again.
     */
    private var cachedRequest: Single<MapkitResponse> = request.cache()

    private val searchRequest: Single<MapkitResponse> =
            Single.defer { cachedRequest }.doOnError { cachedRequest = request.cache() }

    fun firstPage(): Single<Response> = this.searchRequest.map(MapkitResponse::firstPage)


    /**
     * Emits the first child's object; with no results the sequence is empty, the null is filtered
     * out and toSingle() fails.
     */
    fun firstResult(): Single<GeoObject> {
        return firstPage()
            .map { response ->
                response.collection.children
                    .asSequence()
                    .map { it?.obj }
                    .firstOrNull()
            }
            .toObservable()
            .filterNotNull()
            .toSingle()
    }
}
