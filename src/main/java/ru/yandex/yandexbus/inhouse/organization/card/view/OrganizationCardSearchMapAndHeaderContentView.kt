/*
 * Drives the card header in search mode and marks the organization on the search layer. The search
 * panel background fades as the card list scrolls, and its transparency is the offset stream.
 * showGeoModel adds a placemark only when the layer has none for the model, remembers it and
 * selects the model. hide clears the selection and removes only that remembered placemark, so
 * placemarks the layer already owned stay.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.common.layer.addPlacemark
import ru.yandex.yandexbus.inhouse.common.layer.clearSelection
import ru.yandex.yandexbus.inhouse.common.layer.removePlacemark
import ru.yandex.yandexbus.inhouse.common.layer.selectPlacemark
import ru.yandex.yandexbus.inhouse.extensions.view.dimenWithOffsets
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.ui.main.ViewOnScrollVisibilityModifier
import rx.Observable

class OrganizationCardSearchMapAndHeaderContentView(
        private val searchPanelBackground: View,
        private val cardRecycler: RecyclerView,
        private val searchLayer: SearchLayer
) : OrganizationCardContract.MapAndHeaderContentView.Search {
    private val scrollVisibilityModifier = ViewOnScrollVisibilityModifier(searchPanelBackground)
    /**
     * This stream is built once and returned on every access. It never emits, so there is no back
     * action in this mode.
     */
    private val emptyClicks = Observable.never<Unit>()
    private var selectedPlacemark: PlacemarkLayerObjectMetadata<GeoModel>? = null

    init {
        cardRecycler.addOnScrollListener(scrollVisibilityModifier)
    }

    override val headerHeight: Int
        get() = searchPanelBackground.context.dimenWithOffsets(R.dimen.search_bar_with_offsets_height)

    override val offsetChanges: Observable<Float> get() = scrollVisibilityModifier.transparency

    override fun showGeoModel(geoModel: GeoModel) {
        // Existing metadata means the layer already holds this model, so nothing is added and hide
        // will not remove it.
        if (searchLayer.getMetadata(geoModel) == null) {
            SearchLayer.createMetadata(geoModel, true)
                    .apply { selectedPlacemark = this }
                    .apply { searchLayer.addPlacemark(this) }
        }
        searchLayer.selectPlacemark(geoModel)
    }

    override fun hide() {
        searchLayer.clearSelection()
        // Drops the placemark that showGeoModel added itself, if any
        selectedPlacemark?.let { searchLayer.removePlacemark(it) }
        // Resetting the field means a repeated hide removes nothing.
        selectedPlacemark = null
    }

    override val backClicks: Observable<Unit> get() = emptyClicks
}
