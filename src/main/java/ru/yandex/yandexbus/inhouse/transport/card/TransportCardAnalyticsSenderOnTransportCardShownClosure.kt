/*
 * Logs the transport card as shown, using the sender's showSource and the TransportModel it
 * receives. onTransportCardShown supplies that model with its favorite flag already set.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import rx.functions.Action1

internal class TransportCardAnalyticsSenderOnTransportCardShownClosure(private val sender: TransportCardAnalyticsSender) : Action1<TransportModel> {
    override fun call(transportModel: TransportModel) {
        AnalyticsEvents.showTransportCard(sender.showSource, transportModel)
    }
}
