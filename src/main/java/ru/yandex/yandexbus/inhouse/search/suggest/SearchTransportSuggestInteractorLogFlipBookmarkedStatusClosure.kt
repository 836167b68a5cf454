/*
 * Sends a favorite toggle made from search to analytics, with whether the user is authorized and a
 * target state that is the inverse of the model's current isFavorite.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.functions.Action1

internal class SearchTransportSuggestInteractorLogFlipBookmarkedStatusClosure(private val transportModel: TransportModel) : Action1<User> {

    override fun call(user: User) {
        M.addBookmarkFromModel(
            transportModel,
            user is User.Authorized,
            GenaAppAnalytics.TransportAddBookmarkSource.SEARCH,
            !transportModel.isFavorite
        )
    }
}
