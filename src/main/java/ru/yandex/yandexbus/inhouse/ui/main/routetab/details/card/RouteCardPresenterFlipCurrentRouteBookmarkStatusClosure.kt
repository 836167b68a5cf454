/*
 * Combines the current bookmark flag and the user into one pair so a later step can read both.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Func2

internal object RouteCardPresenterFlipCurrentRouteBookmarkStatusClosure : Func2<Boolean, User, Pair<Boolean, User>> {
    override fun call(isBookmarked: Boolean, user: User) = isBookmarked to user
}
