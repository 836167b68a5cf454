/*
 * Completes a social registration by sending the password, names and, in one mode, a login to the
 * backend, then logs in with the track's master token. completeSocialRegistration sets loading and
 * dispatches a runnable, and commitSocialRegistration is that runnable's body. The track's
 * socialCompletion string chooses between two commit endpoints. Both success and failure are
 * reported through SocialCompleteCallback rather than the errors field, and loading is cleared
 * afterward in either case.
 */
package com.yandex.passport.internal.viewmodel

import com.yandex.passport.internal.Logger2
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.async.Requests
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.network.BackendClient
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack

class SocialRegInteractor(
    protected val loginHelper: AuthRepository,
    protected val clientChooser: AccountRepository,
    protected val listener: SocialCompleteCallback
) : Interaction() {

    fun completeSocialRegistration(socialTrack: SocialRegTrack, displayLanguage: String, login: String, password : String) {
        loading.postValue(true)
        // The arguments go in the order password then login, matching the parameter order of
        // commitSocialRegistration.
        dispatch(
            Requests.fromRunnable(
                SocialAuthRunnable.create(
                    this,
                    socialTrack,
                    displayLanguage,
                    password,
                    login
                )
            )
        );
    }

    interface SocialCompleteCallback {
        fun onSocialCompleteSuccess(socialTrack: SocialRegTrack, masterAccount: MasterAccount)
        fun onSocialCompleteError(e : Exception)
    }

    companion object {

        // Worker body of completeSocialRegistration: commits the social account, then adds it.
        @JvmStatic
        fun commitSocialRegistration(
            interactor: SocialRegInteractor,
            socialTrack: SocialRegTrack,
            displayLanguage: String,
            password: String,
            login: String
        ) {
            try {
                val authClient = interactor.clientChooser.getAuthClient(socialTrack.environment)
                // The resolved language is used twice in each request: as the
                // Ya-Client-Accept-Language header and as the display_language param.
                val language = authClient.getLanguage(socialTrack.trackId, displayLanguage)
                // Only the exact strings "complete_social" and "complete_social_with_login" are
                // recognized. The two requests differ only in their path and in whether the login
                // param is sent.
                if ("complete_social" == socialTrack.socialCompletion) {
                    val masterToken = socialTrack.masterToken
                    val trackId = socialTrack.trackId
                    val firstName = socialTrack.firstName
                    val lastName = socialTrack.lastName
                    val requestFactory = authClient.requestFactory
                    val tokenValue = masterToken.value
                    // The master token value is sent after "OAuth " in the consumer authorization
                    // header. Anything checkOkStatusWithErrors or execute throws ends in
                    // onSocialCompleteError.
                    BackendClient.checkOkStatusWithErrors(authClient.execute(requestFactory.newRequest()
                        .path("/1/bundle/complete/commit_social/")
                        .header("Ya-Client-Accept-Language", language)
                        .header("Ya-Consumer-Authorization", "OAuth " + tokenValue)
                        .param("track_id", trackId)
                        .param("display_language", language)
                        .param("password", password)
                        .param("firstname", firstName)
                        .param("lastname", lastName)
                        .param("validation_method", "phone")
                        .build()))
                } else if ("complete_social_with_login" == socialTrack.socialCompletion) {
                    val masterToken = socialTrack.masterToken
                    val trackId = socialTrack.trackId
                    val firstName = socialTrack.firstName
                    val lastName = socialTrack.lastName
                    val requestFactory = authClient.requestFactory
                    val tokenValue = masterToken.value
                    BackendClient.checkOkStatusWithErrors(authClient.execute(requestFactory.newRequest()
                        .path("/1/bundle/complete/commit_social_with_login/")
                        .header("Ya-Client-Accept-Language", language)
                        .header("Ya-Consumer-Authorization", "OAuth " + tokenValue)
                        .param("track_id", trackId)
                        .param("display_language", language)
                        .param("login", login)
                        .param("password", password)
                        .param("firstname", firstName)
                        .param("lastname", lastName)
                        .param("validation_method", "phone")
                        .build()))
                } else {
                    // Any other state is reported but not thrown, so execution goes on to
                    // loginByToken without a commit request.
                    Logger2.report(RuntimeException("Unknown social account state: " + socialTrack.socialCompletion))
                }
                // This is reached after the commit returns without an exception, or after an
                // unrecognized state has been reported.
                val masterAccount = interactor.loginHelper.loginByToken(
                    socialTrack.environment,
                    socialTrack.masterToken.value,
                    AnalyticsEvents.AccountSource.SOCIAL_REGISTRATION
                )
                // The listener gets the track with the submitted login and password applied, even
                // in the complete_social branch, whose request does not send the login.
                interactor.listener.onSocialCompleteSuccess(socialTrack.withLogin(login).withPassword(password), masterAccount)
            } catch (e: Exception) {
                // Failures, including any thrown by the success callback, go only to the listener,
                // and nothing is posted to errors.
                interactor.listener.onSocialCompleteError(e)
            }
            // This sits after the try, so loading is cleared after success and failure alike.
            interactor.loading.postValue(false)
        }
    }

}
