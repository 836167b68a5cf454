/*
 * Maps a possibly null user to true only when it is a User.Authorized. Null and any other user
 * give false.
 */
package ru.yandex.yandexbus.inhouse.common.session

import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Func1

internal object SessionStatsCollectorUserAuthorizedClosure : Func1<User?, Boolean> {

    override fun call(user: User?): Boolean {
        return user is User.Authorized
    }
}
