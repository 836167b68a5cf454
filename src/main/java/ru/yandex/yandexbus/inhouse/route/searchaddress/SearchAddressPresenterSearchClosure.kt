/*
 * Extracts the found items from a search response by returning the children of its collection,
 * without filtering.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.GeoObjectCollection
import com.yandex.mapkit.search.Response

import rx.functions.Func1

internal object SearchAddressPresenterSearchClosure : Func1<Response, List<GeoObjectCollection.Item>> {
    override fun call(response: Response): List<GeoObjectCollection.Item> {
        return response.collection.children
    }
}
