/*
 * Forwards the vehicle the user selected to the presenter's vehicle-selection handler as a
 * callback.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

internal class SearchSuggestPresenterBindClosure9(private val presenter: SearchSuggestPresenter) : (SearchVehicleInfo) -> Unit {
    override fun invoke(searchVehicleInfo: SearchVehicleInfo) {
        presenter.onVehicleSelected(searchVehicleInfo)
    }
}
