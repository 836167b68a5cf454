/*
 * Lists the Passport accounts matching the facade's production filter each time it is called.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import com.yandex.passport.api.PassportAccount
import java.util.concurrent.Callable

internal class PassportFacadeLoadAccountsClosure(private val facade: PassportFacade) : Callable<List<PassportAccount>> {
    override fun call() = facade.api.getAccounts(facade.filter)
}
