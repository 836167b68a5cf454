/*
 * Logs the transport view as opened, with the sender's openSource, the received TransportModel,
 * and the sender's isFavorite flag as it stands when call runs.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import rx.functions.Action1

internal class TransportCardAnalyticsSenderOnTransportViewShownClosure(private val sender: TransportCardAnalyticsSender) : Action1<TransportModel> {
    override fun call(transportModel: TransportModel) {
        AnalyticsEvents.openTransportView(sender.openSource, transportModel, sender.isFavorite)
    }
}
