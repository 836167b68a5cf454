/*
 * Connects the velobike placemark layer to the map contract's view side. Placemark clicks become a
 * stream of their GeoModel data, and zoom ranges pass straight to the layer. Each cluster update
 * rebuilds the layer's item list: items currently marked selected are kept as they are, and the
 * new models are added as unselected entries.
 */
package ru.yandex.yandexbus.inhouse.velobike.map

import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.common.layer.isSelected
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayerObject

import rx.Observable

class VelobikeMapView(private val velobikeLayer: VelobikeLayer)
    : VelobikeMapContract.View {

    override fun observeGeoModels(): Observable<GeoModel> {
        return geoModelClicks
    }

    /**
     * Built once when the view is constructed, so every caller of observeGeoModels gets this same
     * mapped stream.
     */
    private val geoModelClicks: Observable<GeoModel> =
            velobikeLayer.clicks.map { it.data }

    override fun setZoomRange(range: VelobikeLayerObject.ZoomRange?) {
        velobikeLayer.setZoom(range)
    }

    override fun showClusters(zoom: Float, geoModels: Collection<GeoModel>) {
        // selected items stay as they are, every other model is shown unselected
        val newUnselectedItems = geoModels
                .asSequence()
                .map { velobikeLayer.getMetadata(it) ?: VelobikeLayer.createMetadata(it, false) }
                .filterNot { velobikeLayer.isSelected(it.data) }
        // Selected items come first, then the rest; Range.find turns the float zoom into the
        // ZoomRange handed to setItems.
        velobikeLayer.setItems(getSelectedItems() + newUnselectedItems, Range.find(zoom, VelobikeLayerObject.ZoomRange::class.java))
    }

    override fun clear() {
        // Everything is dropped except the selected items, which are applied to the layer again.
        PlacemarkLayer.reapplyItems(velobikeLayer, getSelectedItems())
    }

    /**
     * Reads the layer's current items each time it is called, so the result reflects the latest
     * setItems.
     */
    private fun getSelectedItems() =
            velobikeLayer.getItems()
                    .filter(PlacemarkLayerObjectMetadata<GeoModel>::selected)
}
