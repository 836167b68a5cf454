package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.map.VisibleRegionUtils

import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.search.suggest.suggests

import rx.Observable
import rx.Single
import rx.functions.Func1

/**
 * Maps each search-input text to a stream: empty or null text restores the address list, any other
 * text queries suggestions.
 */
internal class SearchSuggestsLoader(val presenter: SearchAddressPresenter) : Func1<String?, Observable<*>> {

    override fun call(text: String?): Observable<*> {
        return if (text.isNullOrEmpty()) {
            // Cancels any shown suggestions before switching back to the address list for empty
            // input.
            presenter.attachedView.showSuggests(LoadingDataEvent(LoadingDataEvent.State.CANCEL, null, null))
            presenter.addressItemsSubject.b(SearchAddressPresenterOnAttachClosure4x1(this))
        } else {
            // Suggestions are limited to the bounding box of the current search area's visible
            // region.
            val bounds = BoundingBoxHelper.getBounds(VisibleRegionUtils.toPolygon(presenter.searchArea).polygon)
            // Any error in the suggest chain falls back to an empty Observable, so the outer
            // stream keeps running.
            Single.a(presenter.searchManager.suggests(text!!, bounds, presenter.createSuggestOptions(presenter.userPosition)))
                    .a(SearchAddressPresenterOnAttachClosure4x2(this))
                    .a(SearchAddressPresenterOnAttachClosure4x3(this))
                    .e(Observable.empty())
                    .b(SearchAddressPresenterOnAttachClosure4x4(this))
        }
    }
}
