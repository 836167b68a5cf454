/*
 * On each event, ignoring its value, starts two independent syncs, search history then saved
 * places, subscribing to each with its own success and error handlers so neither result reaches
 * the caller.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Action1

internal class RouteSuggestsPresenterSuggestItemsClosure2(private val presenter: RouteSuggestsPresenter) : Action1<Any?> {
    override fun call(event: Any?) {
        presenter.searchSuggestsInteractor.searchHistoryRepository.sync().subscribe(SearchSuggestsInteractorSyncSearchHistoryClosure, SearchSuggestsInteractorSamRxFunctionsAction1Closure0(SearchSuggestsInteractorSyncSearchHistoryClosure2))
        presenter.placeSuggestsInteractor.placesRepository.savedPlacesDataSource.sync().subscribe(PlaceSuggestsInteractorSyncPlacesClosure, PlaceSuggestsInteractorSamRxFunctionsAction1Closure0(PlaceSuggestsInteractorSyncPlacesClosure2))
    }

}
