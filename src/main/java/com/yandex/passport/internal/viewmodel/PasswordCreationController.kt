/*
 * Registers a new password-based account through dispatch and reports the created account and
 * token through RegistrationCallback. startRegistration sets loading and dispatches a runnable
 * built from this controller and the track. register then does the work through the controller's
 * protected fields. It builds a registration callable from the track's fields and the
 * environment's client id, exchanges it for a token, and authorizes that token into an account. On
 * an Exception it clears loading and posts a mapped error code instead of calling the listener.
 */
package com.yandex.passport.internal.viewmodel

import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.Token2
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.async.Requests
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.network.auth.RegistrationCallable
import com.yandex.passport.internal.ui.DomikErrors
import com.yandex.passport.internal.ui.domik.DomikRouterFactory

open class PasswordCreationController(
    protected val loginHelper: AuthRepository,
    protected val errors5: DomikErrors,
    protected val listener: RegistrationCallback
) : Interaction() {

    fun startRegistration(registrationTrack: DomikRouterFactory) {
        loading.postValue(true)
        dispatch(
            Requests.fromRunnable(
                LoginStepRunnable.create(
                    this,
                    registrationTrack
                )
            )
        );
    }

    interface RegistrationCallback {
        fun onRegistrationResult(registrationTrack: DomikRouterFactory, masterAccount: MasterAccount, token: Token2)
    }

    companion object {

        private const val TAG = "v"

        // Worker body of startRegistration; loading stays on after success.
        @JvmStatic
        fun register(controller: PasswordCreationController, registrationTrack: DomikRouterFactory) {
            try {
                val loginHelper = controller.loginHelper
                val environment = registrationTrack.environment
                val trackId = registrationTrack.trackId
                val login = registrationTrack.login
                val password = registrationTrack.password
                val firstName = registrationTrack.firstName
                val lastName = registrationTrack.lastName
                // The track's isRegistrationOnlyRequired value is what is passed as the last
                // requestToken argument below.
                val isTrackingEnabled = registrationTrack.properties.isRegistrationOnlyRequired
                // Credentials and the auth client are both looked up for the same track
                // environment. The client id taken from those credentials goes into the callable.
                val clientCredentials = AuthRepository.getClientCredentials(loginHelper.credentialsProvider, environment)
                val authClient = loginHelper.accountRepository.getAuthClient(environment)
                val clientId = clientCredentials.clientId
                val callable = RegistrationCallable.create(authClient, trackId, login, password, firstName, lastName, clientId)
                // requestToken runs the callable under the "Registration" label. authorize then
                // turns that token into a MasterAccount tagged with the REGISTRATION source,
                // passing null as its last argument.
                val result = loginHelper.authorize(
                    environment,
                    authClient.requestToken(callable, "Registration", isTrackingEnabled),
                    AnalyticsEvents.AccountSource.REGISTRATION,
                    null
                )
                // The listener is called inside the try, so an Exception it throws is also caught,
                // clears loading and is posted as an error.
                controller.listener.onRegistrationResult(registrationTrack, result.masterAccount, result.token)
            } catch (e: Exception) {
                controller.loading.postValue(false)
                controller.errors.postValue(controller.errors5.exceptionToErrorCode(e))
            }
        }
    }
}
