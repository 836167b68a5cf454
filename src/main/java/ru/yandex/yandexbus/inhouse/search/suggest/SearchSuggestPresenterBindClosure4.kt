/*
 * Maps each query text to an observable that updates the suggest screen. An empty or null query
 * loads the saved search history once and shows it. Any other text asks the search manager for
 * suggestions, limited by the visible map region and the user's current position, and shows them.
 * The view is updated as a side effect in doOnNext, so nothing is shown until the returned
 * observable is subscribed.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import android.text.TextUtils
import com.yandex.mapkit.map.Tools
import com.yandex.mapkit.search.SuggestOptions
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryQuery
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.Observable
import rx.functions.Func1

internal class SearchSuggestPresenterBindClosure4(private val presenter: SearchSuggestPresenter, private val options: SuggestOptions)
    : Func1<String, Observable<*>> {

    override fun call(s: String?): Observable<*> {
        return if (TextUtils.isEmpty(s)) {
            // take(1) keeps only the first history snapshot, so later history changes do not
            // redraw the list for this query.
            presenter.dataSyncManager.getSharedData(SearchHistoryQuery.create()).getItems().take(1)
                    .doOnNext {
                        val isEmptyQuery = presenter.sharedSearchState.currentQueryText().isEmpty()
                        // The search is reset and the screen-opened event is sent only when the
                        // shared query is empty and the presenter's init flag is false.
                        if (isEmptyQuery && !presenter.init) {
                            presenter.clearSearch()
                            SearchSuggestsAnalyticsSender.sendSearchScreenOpened()
                        }
                        (presenter.view as SearchSuggestContract.View).showHistory(it, isEmptyQuery)
                        // The card appearance is tracked only when history has items and the
                        // shared query is non-empty.
                        if (!it.isEmpty() && !isEmptyQuery) {
                            presenter.followYMapsAnalytics.trackAppear(GenaAppAnalytics.BustomapsCardCard.SEARCH)
                        }
                    }
        } else {
            val location = presenter.locationService.location
            // The options object passed in is reused for every call and changed here; with no
            // known location the position becomes null.
            options.userPosition = location?.position
            val manager = presenter.searchManager
            val map = presenter.cameraController.map
            val bounds = Tools.getBounds(map.visibleRegion)
            // s cannot be null or empty here because the isEmpty check covered both cases.
            manager.suggests(s!!, bounds, options).toObservable()
                    .doOnNext { (presenter.view as SearchSuggestContract.View).showSuggestions(it) }
        }
    }
}
