/*
 * Adapts an AddressBar to SearchOutput. Taps on the bar become search clicks and clear-button taps
 * become submit clicks, both throttled by throttleFirstShort. hideSuggestions empties the bar and
 * setQuery shows the given text.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.inhouse.extensions.throttleFirstShort
import ru.yandex.yandexbus.inhouse.navbar.roots.map.SearchOutput

import rx.Observable

class AddressOutputView(private val addressBar: AddressBar) : SearchOutput {

    /**
     * Built once per instance, so every getter call returns the same throttled stream.
     */
    private val clicks = RxView.clicks(addressBar).throttleFirstShort()
    private val inputClearClicks = addressBar.inputClearClicks.throttleFirstShort()

    override fun getSearchClicks(): Observable<Void> {
        return clicks
    }

    override fun getSubmitClicks(): Observable<Void> {
        return inputClearClicks
    }

    override fun hideSuggestions() {
        addressBar.clearAddress()
    }

    override fun setQuery(results: String) {
        addressBar.setAddress(results)
    }
}
