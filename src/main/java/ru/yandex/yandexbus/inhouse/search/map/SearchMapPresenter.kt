/*
 * Shows search results on the map and opens a card for the result the user picks. On attach, each
 * SearchQueryManager response becomes a list of GeoModels tagged with that response's request id,
 * and that list is passed to the view. Reset signals clear the map. Selections from the view open
 * either an organization card or a place card. The loading flag is kept across attach and detach,
 * so a newly attached view starts in the state last set by setLoading.
 */
package ru.yandex.yandexbus.inhouse.search.map

import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragmentArgs
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardArgs
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract.View
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class SearchMapPresenter(private val searchQueryManager: SearchQueryManager,
                         private val searchMapNavigator: SearchMapNavigator,
                         private val geoObjectTypeParser: GeoObjectTypeParser,
                         private val sharedSearchState: SharedSearchState)
: AbsBasePresenter<SearchMapContract.View>(), SearchMapContract.Presenter {

    private var view: View? = null
    /**
     * Last value given to setLoading; it starts as true, so a view attached before any call is put
     * into the loading state.
     */
    private var visible = true

    override fun attachView(view: View) {
        super.attachView(view)
        this.view = view
        view.setLoading(visible)

        // One list per response: children without an obj are dropped and every remaining model
        // gets the response's reqid, e.g. three children with one null obj give two models sharing
        // that reqid.
        val geoModelsStream = searchQueryManager.responses.map {
            response ->
            response.collection.children
                    .mapNotNull { it.obj }
                    .map { GeoModel(it).apply { reqId = response.metadata.reqid } }
                    .toList()
        }

        // The empty error handler keeps a failing responses stream from reaching the view as an
        // error; once it fails, no later results are shown.
        addSubscription(
                geoModelsStream.subscribe(
                        { view.showGeoModels(it) },
                        {}
                ),
                searchQueryManager.resetSignal.subscribe { view.clearMap() }
        )


        addSubscription(
                view.geoModelSelections()
                        .subscribe { geoModel ->
                            if (geoObjectTypeParser.isOrganization(geoModel.geoObject)) {
                                searchMapNavigator.rootNavigator.openScreenWithArgs(
                                        Screen.CARD_SEARCH_RESULT_ORGANIZATION,
                                        OrganizationCardFragmentArgs(
                                                geoModel,
                                                CardOpenSource.Map(CardOpenSource.Source.SEARCH),
                                                sharedSearchState.currentQueryText()))
                            } else {
                                searchMapNavigator.rootNavigator.openScreenWithArgs(
                                        Screen.CARD_SEARCH_RESULT_PLACE,
                                        SearchResultPlaceCardArgs(
                                                geoModel,
                                                CardOpenSource.Map(CardOpenSource.Source.SEARCH),
                                                sharedSearchState.currentQueryText()))
                            }
                        }
        )
    }

    /**
     * The map is cleared before the view reference is dropped, so no search results stay on the
     * layer while the view is detached.
     */
    override fun detachView(view: View) {
        view.clearMap()
        this.view = null
        super.detachView(view)
    }

    /**
     * The flag goes to the query manager, is stored for the next attachView, and reaches the view
     * only if one is attached.
     */
    override fun setLoading(visible: Boolean) {
        searchQueryManager.searchEnabled.onNext(visible)
        this.visible = visible
        view?.setLoading(this.visible)
    }
}
