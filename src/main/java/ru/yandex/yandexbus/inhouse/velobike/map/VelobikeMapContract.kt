/*
 * Declares the view side of the bike-station map: it exposes a stream of geo models, takes a zoom
 * range that may be null, draws clusters for a zoom and can be cleared; the presenter type
 * declares no members.
 */
package ru.yandex.yandexbus.inhouse.velobike.map

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayerObject
import rx.Observable

/**
 * The bike-share stations on the map: the view shows the stations found in the visible area and
 * reports taps on them; the presenter searches for them while the stations are switched on.
 */
interface VelobikeMapContract {

    interface View {

        fun observeGeoModels(): Observable<GeoModel>

        fun setZoomRange(range: VelobikeLayerObject.ZoomRange?)

        fun showClusters(zoom: Float, geoModels: Collection<GeoModel>)

        fun clear()
    }

    interface Presenter
}
