/*
 * Stateless Action1 that logs favorites being opened, with whether the emitted user is
 * User.Authorized; null counts as not signed in.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.functions.Action1

internal object DrawerAnalyticsSenderOnFavoritesOpenedClosure : Action1<Any?> {

    override fun call(user: Any?) {
        GenaAppAnalytics.logProfileOpenFavorites((user as User?) is User.Authorized)
    }
}
