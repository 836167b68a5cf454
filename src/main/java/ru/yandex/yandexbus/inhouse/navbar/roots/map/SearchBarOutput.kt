/*
 * Exposes a SearchBar as a SearchOutput. Clicks on the whole bar and on its input clear control
 * become click streams. Setting a query shows it in black with the clear button visible, while the
 * menu button, menu icon and badge are hidden.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.SearchBar

import rx.Observable

class SearchBarOutput(private val searchBar: SearchBar) : SearchOutput {

    override fun getSearchClicks(): Observable<Void> = RxView.clicks(searchBar)
    override fun getSubmitClicks(): Observable<Void> = searchBar.inputClearClicks

    override fun hideSuggestions() {
        searchBar.reset()
    }

    override fun setQuery(results: String) {
        searchBar.message.text = results
        searchBar.message.setTextColor(ContextCompat.getColor(searchBar.context, R.color.black100))
        searchBar.clearButton.setVisible(true)
        searchBar.menuButton.setVisible(false)
        searchBar.menuIcon.setVisible(false)
        searchBar.badge.setVisible(false)
    }
}
