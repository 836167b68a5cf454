/*
 * Forwards each emitted GeoObject to the presenter's handleSearchItemClick, always passing false
 * as the second argument.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.GeoObject
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure16(private val presenter: SearchAddressPresenter) : Action1<GeoObject> {
    override fun call(geoObject: GeoObject) = presenter.handleSearchItemClick(geoObject, false)
}
