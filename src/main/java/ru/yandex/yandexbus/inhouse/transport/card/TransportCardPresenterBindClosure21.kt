/*
 * Handles the card's back action by logging it and then always calling navigator.goBack(), so
 * logging happens before navigation.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure21(private val presenter: TransportCardPresenter) : Action1<Any?> {

    override fun call(p0: Any?) {
        // If the navigator can go back, a BACK event is logged: the bus-route one when the model
        // has no transport ID, otherwise the transport-card one; if not, trackBackAction records
        // it.
        if (presenter.navigator.canGoBack()) {
            if (presenter.transportCardAnalyticsSender.transportModel.hasNoTransportId) {
                GenaAppAnalytics.logBusrouteCardBack(GenaAppAnalytics.BusrouteCardBackAction.BACK)
            } else {
                GenaAppAnalytics.logTransportCardBack(GenaAppAnalytics.TransportCardBackAction.BACK)
            }
        } else {
            presenter.transportCardAnalyticsSender.trackBackAction()
        }
        presenter.navigator.goBack()
    }

}
