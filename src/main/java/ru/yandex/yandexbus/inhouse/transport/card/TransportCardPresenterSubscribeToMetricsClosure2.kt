/*
 * Ignores the incoming value, loads favorite transport through the analytics sender, and
 * subscribes a handler bound to that sender.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Action1

internal class TransportCardPresenterSubscribeToMetricsClosure2(private val presenter: TransportCardPresenter) : Action1<Any> {
    override fun call(t: Any) {
        with(presenter.transportCardAnalyticsSender) {
            loadFavoriteTransport().subscribe(TransportCardAnalyticsSenderOnTransportViewShownClosure(this))
        }
    }
}
