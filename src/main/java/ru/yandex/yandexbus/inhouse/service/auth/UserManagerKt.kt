/*
 * Waits on users() for the first emission with the given user's id and a valid token, then yields
 * that token.
 */
@file:JvmName("UserManagerKt")

package ru.yandex.yandexbus.inhouse.service.auth

import rx.Single

fun UserManager.firstValidToken(user: User.Authorized): Single<Token.Valid> {
    return users().takeFirst {
        it is User.Authorized && it.id == user.id && it.token is Token.Valid
    }.map {
        (it as User.Authorized).token as Token.Valid
    }.toSingle()
}
