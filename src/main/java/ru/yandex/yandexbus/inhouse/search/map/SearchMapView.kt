/*
 * Displays search results on a SearchLayer. Placemark clicks are exposed as geo model selections.
 * Showing results rebuilds the layer from the currently selected items plus placemarks for the new
 * models. Clearing calls showGeoModels with an empty list, so only selected items survive. Loading
 * toggles both the items and the selected-items sublayers together.
 */
package ru.yandex.yandexbus.inhouse.search.map

import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer
import ru.yandex.yandexbus.inhouse.common.layer.isSelected
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract.View

class SearchMapView(private val searchLayer: SearchLayer) : View {

    private val geoModelClicks = searchLayer.clicks.map { it.data }

    override fun geoModelSelections() = geoModelClicks

    override fun showGeoModels(geoModels: Collection<GeoModel>) {
        val list = searchLayer.getItems().filter { it.selected }

        // selected items stay; the new models are added unless already selected
        val objects = geoModels
                .asSequence()
                .map { geoModel ->
                    searchLayer.getMetadata(geoModel) ?: SearchLayer.createMetadata(geoModel, false)
                }
                .filterNot { metadata -> searchLayer.isSelected(metadata.data) }

        val newItems = list + objects
        PlacemarkLayer.reapplyItems(searchLayer, newItems)
    }

    override fun clearMap() {
        showGeoModels(emptyList())
    }

    override fun setLoading(loading: Boolean) {
        with(searchLayer) {
            itemsLayer.setVisible(loading)
            selectedItemsLayer.setVisible(loading)
        }
    }
}
