/*
 * Fetches login suggestions for a social registration track through dispatch and passes the track
 * with those suggestions to SocialCallback. startSocialAuthorization sets loading and dispatches a
 * runnable built from this interactor and the track, and loadLoginSuggestions is that runnable's
 * body. On failure it clears loading and posts a mapped error code. On success, loading is left
 * set.
 */
package com.yandex.passport.internal.viewmodel

import com.yandex.passport.internal.async.Requests
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.ui.DomikErrors
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack

open class SocialUsernameInteractor(
    protected val clientChooser: AccountRepository,
    protected val errors3: DomikErrors,
    protected val listener: SocialCallback
) : Interaction() {

    fun startSocialAuthorization(socialTrack: SocialRegTrack) {
        loading.postValue(true)
        dispatch(
            Requests.fromRunnable(
                SocialAuthRunnable2.create(
                    this,
                    socialTrack
                )
            )
        );
    }

    interface SocialCallback {
        fun onSocialAuthResult(socialTrack : SocialRegTrack)
    }

    companion object {

        private const val TAG = "n"

        // Worker body of startSocialAuthorization: loads login suggestions for the track.
        @JvmStatic
        fun loadLoginSuggestions(interactor: SocialUsernameInteractor, socialTrack: SocialRegTrack) {
            try {
                val authClient = interactor.clientChooser.getAuthClient(socialTrack.environment)
                val trackId = socialTrack.trackId
                val login = socialTrack.login
                // A null phone number throws here, and as a Throwable it is caught below and
                // turned into an error code.
                val phoneNumber = socialTrack.phoneNumber!!
                val suggestions = authClient.getLoginSuggestions(trackId, login, phoneNumber, socialTrack.firstName, socialTrack.lastName)
                interactor.listener.onSocialAuthResult(socialTrack.withLoginSuggestions(suggestions))
            } catch (e: Throwable) {
                interactor.loading.postValue(false)
                interactor.errors.postValue(interactor.errors3.exceptionToErrorCode(e))
            }
        }
    }
}
