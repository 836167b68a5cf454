/*
 * Shows stops and saved places on the map through two layers: StopLayers for stops and PlaceLayer
 * for places. Zoom updates go straight to the matching layer. Item updates rebuild each
 * placemark's metadata and keep the selection flag the layer already reports for that item. Clicks
 * from both layers are exposed as Observables for the presenter.
 */
package ru.yandex.yandexbus.inhouse.stop.map

import ru.yandex.yandexbus.inhouse.common.layer.isSelected
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.place.PlaceLayer
import ru.yandex.yandexbus.inhouse.place.PlaceZoomRange
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.layer.ExtendedStopModel
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayerObject
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers

import rx.Observable

class StopMapView(private val stopLayers: StopLayers,
                  private val placeLayer: PlaceLayer) : StopMapContract.View {

    override fun getStopClicks(): Observable<StopLayers.ClickedItem> = stopLayers.clicks


    override fun showPlaceLayer(range: PlaceZoomRange?) {
        placeLayer.setZoom(range)
    }

    override fun showPlaces(range: PlaceZoomRange?, places: Collection<Place>) {
        placeLayer.setItems(places.map { PlaceLayer.createMetadata(it, placeLayer.isSelected(it)) }, range)
    }

    override fun showStopLayer(range: StopLayerObject.ZoomRange?) {
        stopLayers.stopLayer.setZoom(range)
    }

    /**
     * Favorites passed in are wrapped with the favorite flag set and placed first. They are
     * followed by the non-favorite stops already on the layer, so earlier favorites missing from
     * the new collection drop out. For example, a layer holding favorite A and plain B, updated
     * with favorites [C], ends up with C and B. Every item on the layer must carry
     * ExtendedStopModel data, or the casts throw ClassCastException.
     */
    override fun showStops(range: StopLayerObject.ZoomRange?, favoriteStopModels: Collection<StopModel>) {
        val placemarks = favoriteStopModels
                .map { ExtendedStopModel(it, true) }
                .plus(stopLayers.stopLayer.getItems().asSequence()
                        .filter { !(it.data as ExtendedStopModel).isFavorite }
                        .map { it.data as ExtendedStopModel })
                .map {
                    // Selection is read back from the layer so that resetting the items does not
                    // clear a selected stop.
                    StopLayer.createMetadata(it, stopLayers.stopLayer.isSelected(it))
                }

        stopLayers.stopLayer.setItems(placemarks, range)
    }

    /**
     * Each click is rebuilt as a PlaceLayer.ClickedItem carrying the same data and selected flag.
     */
    override fun getPlaceClicks(): Observable<PlaceLayer.ClickedItem> = placeLayer.clicks.map { item -> PlaceLayer.ClickedItem(item.data, item.selected) }

    /**
     * Only the stop layer is cleared; placed items on the place layer stay.
     */
    override fun clearMap() {
        stopLayers.stopLayer.clear()
    }

}
