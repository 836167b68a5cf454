/*
 * Maps a Passport token to its raw string value for PassportFacade.receiveAuthToken.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import com.yandex.passport.api.PassportToken
import rx.functions.Func1

internal object ReceiveAuthTokenMapper : Func1<PassportToken, String> {
    override fun call(token: PassportToken) = token.value
}
