/*
 * Ignores the emitted value and pushes the presenter's current transportModel to the view through
 * setTransport.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Action1

internal final class TransportCardPresenterBindClosure28(private val presenter: TransportCardPresenter) : Action1<Any?> {

    override fun call(p0: Any?): Unit = presenter.view.setTransport(presenter.transportModel)

}
