/*
 * Forwards a vehicle's favorite toggle to the presenter as a plain Kotlin function callback.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

internal class SearchSuggestPresenterBindClosure10(private val presenter: SearchSuggestPresenter) : (SearchVehicleInfo) -> Unit {
    override fun invoke(info: SearchVehicleInfo) {
        presenter.onVehicleFavoriteToggled(info)
    }
}
