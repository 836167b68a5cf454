/*
 * Completes the resolve Single from MapKit search callbacks. A search error becomes a
 * YandexRuntimeException. A response succeeds with its first result and the response metadata.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchMetadata
import com.yandex.mapkit.search.Session
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.SingleEmitter

class ResolveSearchListener internal constructor(
    private val action: OrganizationInfoResolverResolveGeoObjectInfoClosure,
    private val emitter: SingleEmitter<Pair<GeoObject, SearchMetadata>>
) : Session.SearchListener {

    override fun onSearchError(error: Error) {
        emitter.onError(YandexRuntimeException(error))
    }

    override fun onSearchResponse(response: Response) {
        // An empty collection or a child without an object both give null here, and that is
        // reported as an error naming the uri read from the action.
        val geoObject = response.collection.children.firstOrNull()?.obj
        if (geoObject == null) {
            emitter.onError(RuntimeException("GeoObject not found by uri: '${action.uri}'"))
        } else {
            emitter.onSuccess(Pair(geoObject, response.metadata))
        }
    }

}
