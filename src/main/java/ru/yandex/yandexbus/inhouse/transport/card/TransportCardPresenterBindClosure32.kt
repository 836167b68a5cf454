/*
 * Ignores the emitted value and calls the presenter's onOpenYMapsClicked on each emission.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Action1

internal final class TransportCardPresenterBindClosure32(private val presenter: TransportCardPresenter) : Action1<Any?> {

    override fun call(p0: Any?): Unit = presenter.onOpenYMapsClicked()

}
