/*
 * Logs the given account out through the facade's Passport api each time the action runs.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import rx.functions.Action0

internal class PassportFacadeLogoutClosure(
        private val facade: PassportFacade,
        private val uid: Uid
) : Action0 {
    override fun call() { facade.api.logout(uid.toPassportUid()) }
}
