/*
 * Connects the carsharing presenter to a CarsharingLayer. It turns layer clicks into ClickedItem
 * events, maps a float zoom onto a ZoomRange, and replaces the unselected car markers while
 * keeping the selected ones. The enabled flag is set by setLoading and controls whether showCars
 * does anything.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map

import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayerObject
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData

import rx.Observable

class CarsharingMapView(private val carsharingLayer: CarsharingLayer) : CarsharingMapContract.View {

    /**
     * Only setLoading changes this flag; while it is false, showCars returns without touching the
     * layer.
     */
    private var enabled = true

    /**
     * Each layer click becomes a new ClickedItem that carries the same data and selected flag.
     */
    override fun observeItemClicks(): Observable<CarsharingLayer.ClickedItem> = carsharingLayer.clicks.map {
            CarsharingLayer.ClickedItem(it.data, it.selected)
        }

    override fun setZoomLevel(zoom: Float) {
        // The first ZoomRange in declaration order that contains zoom is used; if none contains
        // it, null goes to the layer.
        val range = CarsharingLayerObject.ZoomRange.values().find { it.contains(zoom) }
        carsharingLayer.setZoom(range)
    }

    override fun showCars(zoom: Float, carData: Collection<CarData>) {
        if (!enabled) {
            return
        }
        val range = CarsharingLayerObject.ZoomRange.values().find { it.contains(zoom) }
        // Outside every zoom range the markers are hidden and the given cars are dropped, not
        // stored.
        if (range == null) {
            carsharingLayer.itemsLayer.setVisible(false)
            return
        }

        carsharingLayer.itemsLayer.setVisible(true)
        setUnselectedCars(carData, range)
    }

    override fun setLoading(isLoading: Boolean) {
        // Visibility follows the same flag, so false hides the markers and blocks showCars until
        // true is passed again.
        enabled = isLoading
        carsharingLayer.itemsLayer.setVisible(isLoading)
    }

    // Keeps the currently selected cars and replaces all unselected ones with the given cars.
    private fun setUnselectedCars(cars: Collection<CarData>, zoomRange: CarsharingLayerObject.ZoomRange?) {
        // Selected items stay as they are, so a selected car remains on the map even when cars no
        // longer contains it.
        val selected = carsharingLayer.getItems()
                .filter { it.selected }

        val unselected = cars.asSequence()
                .map {
                    // Cars already on the layer reuse their metadata; new cars get fresh metadata
                    // marked unselected.
                    val metadata = carsharingLayer.getMetadata(it)
                    metadata ?: CarsharingLayer.createMetadata(it, false)
                }
        carsharingLayer.setItems(selected + unselected, zoomRange)
    }

    /**
     * An empty list with a null range removes every unselected car and keeps the selected ones.
     */
    override fun clearMap() = setUnselectedCars(listOf(), null)
}
