/*
 * Reads the current camera zoom, finds the stop-on-line zoom range that matches it, and passes
 * that range with the stops to the view.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.layer.StopOnLineLayerObject
import rx.functions.Action1

internal class TransportCardPresenterBindClosure9(private val presenter: TransportCardPresenter) : Action1<Any> {
    override fun call(t: Any) {
        val stops = t as List<StopModel>
        val view = presenter.view
        // first zoom range that contains the current camera zoom, or null
        val zoomRange: StopOnLineLayerObject.ZoomRange? = Range.find(presenter.mapProxy.cameraPosition.zoom, StopOnLineLayerObject.ZoomRange::class.java)
        // toSet drops stops that compare equal, and the range stays null when no range contains
        // the current zoom.
        view.setStopsOnLine(zoomRange, stops.toSet())
    }
}
