/*
 * Ties the search map presenter to the map lifecycle. A single SearchMapView built over the given
 * SearchLayer is attached to the presenter when the map starts and detached when it stops.
 */
package ru.yandex.yandexbus.inhouse.search.map

import ru.yandex.yandexbus.inhouse.navbar.roots.map.OldMvpSchemeServiceAdapter
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract.Presenter

class SearchMapService(val presenter: Presenter,
                       searchLayer: SearchLayer) : OldMvpSchemeServiceAdapter() {

    private val view = SearchMapView(searchLayer)

    override fun onMapStart() {
        presenter.attachView(view)
    }

    override fun onMapStop() {
        presenter.detachView(view)
    }
}
