/*
 * Passes stop and place click streams from the two layers to the contract and rebuilds each
 * layer's items from the data it is given. In setStops, the favorites passed in are rebuilt ahead
 * of the stops already shown that are not marked favorite. In both setters, each item keeps the
 * selection state its layer already holds for it.
 */
package ru.yandex.yandexbus.inhouse.map.layers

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

class MapLayersView(private val stopLayers: StopLayers, private val placeLayer: PlaceLayer) :
        MapLayersContract.View {

    override fun observeStopClicks(): Observable<StopLayers.ClickedItem> = stopLayers.clicks

    /**
     * Each click is rebuilt as a new ClickedItem from the emitted item's data and selected flag.
     */
    override fun observePlaceClicks(): Observable<PlaceLayer.ClickedItem> =
            placeLayer.clicks.map { PlaceLayer.ClickedItem(it.data, it.selected) }

    override fun setStops(range: StopLayerObject.ZoomRange?, favoriteStopModels: Collection<StopModel>) {
        // Every stop in the given collection is flagged as a favorite, whatever flag its model had
        // before.
        val favs = favoriteStopModels.map { ExtendedStopModel(it, true) }
        // Stops already on the layer that are not favorites are kept after the favorite ones
        val nonFavoriteStopData = stopLayers.stopLayer.getItems().asSequence()
                .filter { !it.data.isFavorite }
                .map { it.data }
        val stopLayer = stopLayers.stopLayer
        // Metadata is rebuilt, but each stop's current selection on the layer is carried over, so
        // a refresh does not clear the selected stop.
        val stops = (favs + nonFavoriteStopData).map { StopLayer.createMetadata(it, stopLayer.isSelected(it)) }
        stopLayer.setItems(stops, range)
    }

    override fun setStopZoomRange(range: StopLayerObject.ZoomRange?) = stopLayers.stopLayer.setZoom(range)

    override fun setPlaces(range: PlaceZoomRange?, places: Collection<Place>) {
        val placeLayer = placeLayer
        // Places are replaced wholesale, with selection preserved the same way as for stops.
        val stops = places.map { PlaceLayer.createMetadata(it, placeLayer.isSelected(it)) }
        placeLayer.setItems(stops, range)
    }

    override fun setPlaceZoomRange(range: PlaceZoomRange?) = placeLayer.setZoom(range)

    override fun clearLayers() = stopLayers.stopLayer.clear()
}
