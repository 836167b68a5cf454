/*
 * On any input, logs out through the navigator and goes back only after the logout completes,
 * because goBack is the completion action.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import rx.functions.Action0
import rx.functions.Action1

internal class MapContextMenuPresenterBindClosure6(
    private val presenter: MapContextMenuPresenter
) : Action1<Any?> {

    override fun call(p0: Any?) {
        presenter.navigator
            .logout()
            .subscribe(Action0(presenter.navigator::goBack))
    }
}
