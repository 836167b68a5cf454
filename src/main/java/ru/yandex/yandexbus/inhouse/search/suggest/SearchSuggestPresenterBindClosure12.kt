/*
 * Passes the selected vehicle type string unchanged to the presenter's vehicle-type handler.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

internal class SearchSuggestPresenterBindClosure12(private val presenter: SearchSuggestPresenter) : (String) -> Unit {
    override fun invoke(query: String) {
        presenter.onVehicleTypeSelected(query)
    }
}
