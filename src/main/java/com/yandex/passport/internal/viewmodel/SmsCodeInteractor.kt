/*
 * Authorizes a phonish account from a track through dispatch and returns the account and token
 * through PhoneAuthCallback. startPhoneAuthorization sets loading and dispatches a runnable built
 * from this interactor and the track, and authorizePhonish does the work. It builds a callable
 * from the track id and the environment's client id, exchanges it for a token and authorizes that
 * token into an account. Failures become an error code in errors instead of a listener call.
 */
package com.yandex.passport.internal.viewmodel

import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.Token2
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.async.Requests
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.network.auth.PhonishAuthCallable
import com.yandex.passport.internal.ui.DomikErrors
import com.yandex.passport.internal.ui.domik.DomikRouterFactory

open class SmsCodeInteractor(
    protected val loginHelper: AuthRepository,
    protected val errors4: DomikErrors,
    protected val listener: PhoneAuthCallback
) : Interaction() {


    fun startPhoneAuthorization(phoneTrack: DomikRouterFactory) {
        loading.postValue(true)
        dispatch(
            Requests.fromRunnable(
                RegistrationStepRunnable.create(
                    this,
                    phoneTrack
                )
            )
        );
    }

    interface PhoneAuthCallback {
        fun onPhoneAuthResult(masterAccount : MasterAccount, token : Token2)
    }

    companion object {

        private const val TAG = "t"

        // Worker body of startPhoneAuthorization.
        @JvmStatic
        fun authorizePhonish(interactor: SmsCodeInteractor, phoneTrack: DomikRouterFactory) {
            try {
                val loginHelper = interactor.loginHelper
                val environment = phoneTrack.environment
                val trackId = phoneTrack.trackId
                val phoneNumber = phoneTrack.phoneNumber
                val clientCredentials = AuthRepository.getClientCredentials(loginHelper.credentialsProvider, environment)
                val authClient = loginHelper.accountRepository.getAuthClient(environment)
                val clientId = clientCredentials.clientId
                val callable = PhonishAuthCallable.create(authClient, trackId, clientId)
                // The token is requested under the "phonish" label with false as the last flag,
                // and the account is tagged with the PHONISH source.
                val result = loginHelper.authorize(
                    environment,
                    authClient.requestToken(callable, "phonish", false),
                    AnalyticsEvents.AccountSource.PHONISH,
                    null
                )
                interactor.listener.onPhoneAuthResult(result.masterAccount, result.token)
            } catch (e: Throwable) {
                interactor.errors.postValue(interactor.errors4.exceptionToErrorCode(e))
            }
            // This sits after the try, so loading is cleared after both success and failure,
            // unlike the registration flow where success leaves it set.
            interactor.loading.postValue(false)
        }
    }

}
