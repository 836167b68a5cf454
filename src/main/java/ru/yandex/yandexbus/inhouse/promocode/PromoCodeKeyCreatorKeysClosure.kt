/*
 * Accepts a user unless they are authorized without a valid token, so such sessions never reach
 * key creation.
 */
package ru.yandex.yandexbus.inhouse.promocode

import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Func1

internal object PromoCodeKeyCreatorKeysClosure : Func1<User, Boolean> {

    override fun call(user: User) =
            user !is User.Authorized || user.token is Token.Valid
}
