/*
 * Pairs the route map view with a route card view for the route details screen, building the card
 * from the root view, the map's controls locator and the arrival appearance provider.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.view.View

import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteCardView
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapView

class RouteDetailsView(view: View, internal val mapView: RouteMapView, mapProxy: MapProxy, appearanceProvider: ArrivalViewAppearanceProvider) {
    /**
     * Only the controls locator is taken from mapProxy; the proxy itself is not kept.
     */
    internal val cardView = RouteCardView(view, mapProxy.controlsLocator, appearanceProvider)
}
