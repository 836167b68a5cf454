/*
 * Chooses suggests by location: a known location yields the presenter's location-based suggests
 * stream, while null yields a one-item stream holding a list with just the search suggest.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.Observable
import rx.functions.Func1

internal class RouteSuggestsPresenterSuggestItemsClosure4(private val presenter: RouteSuggestsPresenter) : Func1<Any?, Any?> {
    override fun call(result: Any?): Any? {
        val location: UserLocation? = result as UserLocation?
        if (location != null) {
            return presenter.locationSuggests(location)
        } else {
            return Observable.just(listOf(presenter.searchSuggest()))
        }
    }

}
