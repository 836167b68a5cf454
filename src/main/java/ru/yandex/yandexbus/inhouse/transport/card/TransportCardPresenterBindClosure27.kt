/*
 * Ignores the emitted value, then tracks the back action first and opens the map through the
 * navigator.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Action1

internal final class TransportCardPresenterBindClosure27(private val presenter: TransportCardPresenter) : Action1<Any?> {

    override fun call(p0: Any?) {
        presenter.transportCardAnalyticsSender.trackBackAction()
        presenter.navigator.openMap()
    }

}
