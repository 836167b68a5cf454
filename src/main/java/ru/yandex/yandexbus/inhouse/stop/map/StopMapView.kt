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

/**
 * Stop clicks and stop updates go through stopLayers.stopLayer; places go through placeLayer.
 */
class StopMapView(private val stopLayers: StopLayers,
                  private val placeLayer: PlaceLayer) : StopMapContract.View {

    override val stopClicks: Observable<StopLayers.ClickedItem>
            get() = stopLayers.clicks


    override fun showPlaceLayer(range: PlaceZoomRange) {
        placeLayer.show(range)
    }

    override fun showPlaces(range: PlaceZoomRange, places: MutableCollection<Place>) {
        // Each place keeps the selection state it already has on the layer, so a refresh does not
        // clear a selected place.
        placeLayer.update(places.map { PlaceLayer.createPlaceObject(it, placeLayer.isSelected(it)) }, range)
    }

    override fun showStopLayer(range: StopLayerObject.ZoomRange) {
        stopLayers.stopLayer.show(range)
    }

    /**
     * The passed stops become the favourites. Non-favourite stops already on the layer are kept
     * after them. Stops that were favourite but are not passed in are dropped.
     */
    override fun updateFavoriteStopModels(range: StopLayerObject.ZoomRange, favoriteStopModels: Collection<StopModel>) {
        val placemarks = favoriteStopModels
                .map { ExtendedStopModel(it, true) }
                .plus(stopLayers.stopLayer.objectsMetadata().asSequence()
                        .filter { !(it.data as ExtendedStopModel).isFavorite }
                        .map { it.data as ExtendedStopModel })
                .map {
                    // Keeps the current selection of each stop across the rebuild.
                    StopLayer.createStopObject(it, stopLayers.stopLayer.isSelected(it))
                }

        stopLayers.stopLayer.update(placemarks, range)
    }

    override val placesClicks: Observable<PlaceLayer.ClickedItem>
        get() = placeLayer.clicks.map { item -> PlaceLayer.ClickedItem(item.data as Place, item.isSelected) }

    override fun clearMap() {
        stopLayers.stopLayer.clear()
    }

}
