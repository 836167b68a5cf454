/*
 * Maps the user's auth state to a MapKit account. An unauthorized user yields null, and an
 * authorized one yields an adapter over the user and the integration's user manager.
 */
package ru.yandex.yandexbus.inhouse

import com.yandex.runtime.auth.Account
import ru.yandex.yandexbus.inhouse.service.auth.MapKitAccountAdapter
import ru.yandex.yandexbus.inhouse.service.auth.MapKitAccountsIntegration
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.functions.Func1

internal class BusApplicationSubscribeForAuthStateChangesClosure(private val integration: MapKitAccountsIntegration) : Func1<User, Account?> {

    override fun call(user: User): Account? = when (user) {
        is User.Unauthorized -> null
        is User.Authorized -> MapKitAccountAdapter(user, integration.userManager)
    }
}
