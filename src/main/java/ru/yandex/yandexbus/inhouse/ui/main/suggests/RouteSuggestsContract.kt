/*
 * Contract for the suggests view: it emits suggest clicks and scrolls as streams, and draws or
 * clears a ViewState's item list.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable

interface RouteSuggestsContract {

    interface View {

        val suggestClicks: Observable<SuggestItem>

        val suggestsScroll: Observable<Unit>

        fun render(state: ViewState)

        fun clear()

    }

    data class ViewState(val items: List<Item>)

}
