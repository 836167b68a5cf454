/*
 * Starts authorization from a login or a phone number through dispatch and turns the backend's
 * challenge into one of three callbacks. Both start methods set loading, run the same steps around
 * a different repository call, and pass the challenge to handleResult or any Exception to
 * handleError. handleResult picks the first case that matches: password authorization,
 * registration, the first backend error, or a generic error. The inherited loading and errors
 * fields are updated alongside the constructor callbacks, which receive the track with the
 * returned track id.
 */
package com.yandex.passport.internal.viewmodel

import com.yandex.passport.internal.async.Requests
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.tracking.AuthChallenge
import com.yandex.passport.internal.ui.DomikErrors
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.util.Checks

class LoginInteractor(
    private val clientChooser: AccountRepository,
    private val loginHelper: AuthRepository,
    private val errors2: DomikErrors,
    private val onCanAuthorize: (DomikResult) -> Unit,
    private val onCanRegister: (DomikResult) -> Unit,
    private val onError: (DomikResult, ErrorCode) -> Unit
) : Interaction() {

    fun startAuthorization(authTrack : DomikResult, displayLanguage : String) {
        loading.postValue(true)
        dispatch(Requests.fromRunnable(Runnable {
            try {
                // The value that getLanguage returns for the track and display language is what
                // goes into the authClient argument below.
                val authClient = clientChooser.getAuthClient(authTrack.environment).getLanguage(authTrack.trackId, displayLanguage)
                val result = loginHelper.startAuthorizationByLogin(
                    authTrack.environment,
                    authTrack.login,
                    authClient,
                    authTrack.properties.applicationPackageName,
                    authTrack.properties.applicationVersion
                )
                handleResult(authTrack, result)
            } catch (e: Exception) {
                handleError(authTrack, e)
            }
        }))
    }

    fun startAuthorizationWithTrack(authTrack : DomikResult, displayLanguage : String) {
        loading.postValue(true)
        dispatch(Requests.fromRunnable(Runnable {
            try {
                val authClient = clientChooser.getAuthClient(authTrack.environment).getLanguage(authTrack.trackId, displayLanguage)
                // This mirrors startAuthorization but sends the track's phone number instead of
                // its login, with a false flag passed through.
                val result = loginHelper.startAuthorizationByPhone(
                    authTrack.environment,
                    authTrack.phoneNumber,
                    false,
                    authClient,
                    authTrack.properties.applicationPackageName,
                    authTrack.properties.applicationVersion
                )
                handleResult(authTrack, result)
            } catch (e: Exception) {
                handleError(authTrack, e)
            }
        }))
    }

    // Routes the backend answer to authorization, registration or an error.
    private fun handleResult(authTrack : DomikResult, result : AuthChallenge) {
        // Password authorization wins even when registration is also allowed. If canAuthorize is
        // true but authMethods is ["otp"], control falls through: with canRegister false and
        // errors ["x"], the outcome is error "x".
        if (result.canAuthorize && result.authMethods?.contains("password") == true) {
            // handleResult runs inside the caller's try, so if checkNotNull throws on a missing
            // trackId, that exception reaches handleError.
            var updatedTrack = authTrack.withTrackId(Checks.checkNotNull(result.trackId))
            result.maskedLogin?.let {
                updatedTrack = updatedTrack.withMaskedLogin(it)
            }
            // This branch does not clear loading, unlike the other three.
            onCanAuthorize(updatedTrack)
        } else if (result.canRegister) {
            val updatedTrack = authTrack.withTrackId(Checks.checkNotNull(result.trackId))
            loading.postValue(false)
            onCanRegister(updatedTrack)
        } else if (result.errors != null && result.errors!!.isNotEmpty()) {
            loading.postValue(false)
            // Only the first backend error is used, and the same code goes both to errors and to
            // onError.
            errors.postValue(ErrorCode(result.errors!![0]))
            onError(authTrack, ErrorCode(result.errors!![0]))
        }
        else{
            loading.postValue(false)
            errors.postValue(ErrorCode("unknown error"))
            onError(authTrack, ErrorCode("unknown error"))
        }
    }

    /**
     * Exceptions reach only onError. Nothing is posted to errors here, unlike the error branches
     * of handleResult.
     */
    private fun handleError(authTrack : DomikResult, e : Throwable) {
        loading.postValue(false)
        val l = errors2.exceptionToErrorCode(e)
        onError(authTrack, l)
    }

    companion object {
        private val TAG = LoginInteractor::class.java.simpleName
    }


}
