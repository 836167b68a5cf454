/*
 * Rx predicate that returns true only for an authorized user.
 */
package ru.yandex.yandexbus.inhouse.service.award

import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.functions.Func1

object AwardServiceInitClosure : Func1<User, Boolean> {
    override fun call(user: User): Boolean {
        return user is User.Authorized
    }
}
