/*
 * Makes Passport's automatic login attempt with the stored context and properties when called. Its
 * PassportAutoLoginResult is the input type that PassportFacadeTryAutoLoginClosure2 maps to an
 * AutoLoginResponse.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.content.Context
import com.yandex.passport.api.PassportAutoLoginProperties
import com.yandex.passport.api.PassportAutoLoginResult
import java.util.concurrent.Callable

internal class PassportFacadeTryAutoLoginClosure(
        private val facade: PassportFacade,
        private val context: Context,
        private val properties: PassportAutoLoginProperties
) : Callable<PassportAutoLoginResult> {
    override fun call() = facade.api.tryAutoLogin(context, properties)
}
