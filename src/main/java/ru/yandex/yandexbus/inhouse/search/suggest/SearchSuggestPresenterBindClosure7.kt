/*
 * Shows the found vehicles through the view it holds directly instead of going through the
 * presenter.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

internal class SearchSuggestPresenterBindClosure7(private val view: SearchSuggestContract.View) : (List<SearchVehicleInfo>) -> Unit {
        override fun invoke(vehicles: List<SearchVehicleInfo>) {
            view.showFoundVehicles(vehicles)
        }
    }
