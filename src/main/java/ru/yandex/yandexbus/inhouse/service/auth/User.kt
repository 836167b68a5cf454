/*
 * Models the app's signed-in or signed-out user and converts between Uid and Passport's
 * PassportUid.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.net.Uri
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUid

sealed class User {
    data class Authorized(
        val id: Uid,
        val token: Token,
        val displayName: String,
        val email: String?,
        val avatar: Uri?,
        val hasPlus: Boolean
    ) : User()

    object Unauthorized : User()
}

/**
 * The environment is stored as an integer and round-trips through PassportEnvironment.Factory.from
 * and its integer property.
 */
fun Uid.toPassportUid(): PassportUid = PassportUid.Factory.from(PassportEnvironment.Factory.from(environment), value)

fun PassportUid.toUid(): Uid = Uid(getValue(), getEnvironment().integer)
