/*
 * Opens the hotspot of a tapped favourite stop through the presenter's navigator. The user half of
 * the pair is not used.
 */
package ru.yandex.yandexbus.inhouse.favorites

import rx.functions.Action1
import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem
import ru.yandex.yandexbus.inhouse.service.auth.User

internal class FavoritesPresenterBindClosure8(
    private val presenter: FavoritesPresenter
) : Action1<Pair<StopItem, User>> {

    override fun call(stopItemZipper: Pair<StopItem, User>) {
        with(stopItemZipper) {
            presenter.navigator.openHotspot(first.hotspot)
        }
    }

}
