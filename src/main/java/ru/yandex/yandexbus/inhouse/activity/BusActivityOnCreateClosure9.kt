/*
 * Predicate that is true only for an Authorized user whose token is the Invalid object, compared
 * by reference; any other user gives false.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Func1

internal object BusActivityOnCreateClosure9 : Func1<User, Boolean> {
    override fun call(user: User): Boolean {
        return user is User.Authorized && user.token === Token.Invalid
    }
}
