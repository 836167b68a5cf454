/*
 * Logs a bookmark tap on a transport line once the user is known. The hotspot type maps urban,
 * underground and railway to the bookmark type enum and anything else to null. The event also
 * carries the hotspot's transport count, whether the user is authorized, the line id and the
 * negation of info.isBookmarked.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action1

internal class StopCardAnalyticsSenderTransportBookmarkClickedClosure(private val data: StopCardEvent.Data,
                                   private val info: TransportBookmarkInfo): Action1<Any?> {
    override fun call(u: Any?) {
        val user = u as User
        val type = when (data.stopTransport.hotspot.type) {
            "urban" -> GenaAppAnalytics.StopAddBookmarkType.URBAN
            "underground" -> GenaAppAnalytics.StopAddBookmarkType.UNDERGROUND
            "railway" -> GenaAppAnalytics.StopAddBookmarkType.RAILWAY_STATION
            else -> null
        }
        GenaAppAnalytics.logStopAddBookmark(
                data.stopTransport.hotspot.id,
                data.stopTransport.hotspot.name,
                type,
                data.stopTransport.hotspot.transport.size,
                user is User.Authorized,
                info.vehicle.lineId,
                !info.isBookmarked)
    }
}
