/*
 * Receives the current user and logs a bookmark add or remove event for the sender's transport.
 * The event records whether that user is User.Authorized, along with the sender's favorite flag.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import rx.functions.Action1

internal class TransportCardAnalyticsSenderOnAddOrRemoveBookmarkClosure(private val sender: TransportCardAnalyticsSender, private val isAdded: Boolean) : Action1<User> {
    override fun call(user: User) {
        AnalyticsEvents.addTransportBookmark(sender.transportModel, user is User.Authorized, sender.isFavorite, isAdded)
    }
}
