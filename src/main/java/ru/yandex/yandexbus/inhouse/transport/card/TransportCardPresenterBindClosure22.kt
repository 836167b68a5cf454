/*
 * Listens for system back events and logs them as SYSBACK, choosing the bus-route or the
 * transport-card event by whether the model has a transport ID.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

internal final class TransportCardPresenterBindClosure22(private val presenter: TransportCardPresenter) : BackNotificationService.BackEventListener {

    // Only reports the system back press; the event is not consumed
    override fun onBackEvent(): Boolean {
        // Uses the same branching as the on-screen back handler, so both back paths log to
        // matching event families.
        if (presenter.transportCardAnalyticsSender.transportModel.hasNoTransportId) {
            GenaAppAnalytics.logBusrouteCardBack(GenaAppAnalytics.BusrouteCardBackAction.SYSBACK)
        } else {
            GenaAppAnalytics.logTransportCardBack(GenaAppAnalytics.TransportCardBackAction.SYSBACK)
        }
        return false
    }

}
