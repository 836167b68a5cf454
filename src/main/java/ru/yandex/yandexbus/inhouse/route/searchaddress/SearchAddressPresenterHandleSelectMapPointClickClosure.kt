/*
 * Handles a point picked on the map in three steps: it saves the model's geo object to history,
 * reports the selection with the map-point source, and then finishes navigation with an address
 * built from that point.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.SelectPointSource
import rx.functions.Action1

internal class SearchAddressPresenterHandleSelectMapPointClickClosure(private val presenter: SearchAddressPresenter) : Action1<GeoModel> {

    override fun call(model: GeoModel) {
        val point = model.requirePosition()
        // The subscription is handed to the presenter so the presenter holds it, and the map-point
        // history callbacks receive its completion or error.
        presenter.addToDestroySubscriptions(presenter.addToHistory(model.geoObject)
                .subscribe(MapPointHistorySaveDoneAction, MapPointHistorySaveErrorAction))
        presenter.reportPointSelection(point, SelectPointSource.MAP_POINT)
        // The route point pairs the required position with the model's name.
        presenter.navigator.completeWithAddress(RouteAddress(RoutePoint(point, model.name)))
    }
}
