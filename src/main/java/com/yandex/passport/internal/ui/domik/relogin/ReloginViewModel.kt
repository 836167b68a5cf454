/*
 * Sends the outcome of a login check to the next screen. A LoginInteractor is built with three
 * callbacks on this class, and each callback posts to screenChanges. When the account can
 * authorize, the flow moves to the password screen and carries the relogin flag. When it must
 * register or fails, the flow returns to the login screen with an error code.
 */
package com.yandex.passport.internal.ui.domik.relogin

import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.ui.DomikErrors
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.ErrorTranslator
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.base.FlagCallable
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import com.yandex.passport.internal.viewmodel.LoginInteractor

class ReloginViewModel(clientChooser: AccountRepository, loginHelper: AuthRepository, eventReporter: AccountCache, private val relogin: Boolean) : BaseDomikViewModel(eventReporter) {
    @JvmField
    internal val loginViewModel: LoginInteractor = registerInteraction(LoginInteractor(clientChooser, loginHelper, errorHandler as DomikErrors, this::onCanAuthorize, this::onCanRegister, this::onError))

    /**
     * Clears loading before the screen change so the progress state does not stay on.
     */
    private fun onCanAuthorize(result: DomikResult) {
        loading.postValue(false)
        screenChanges.postValue(ErrorTranslator(FlagCallable.create(result, relogin), PasswordFragment.TAG, false))
    }

    private fun onCanRegister(result: DomikResult) {
        // A fixed "account.not_found" code stands in for any server error here.
        val loginFragmentTrack = createLoginScreen(result, ErrorCode("account.not_found"))
        screenChanges.postValue(loginFragmentTrack)
    }

    private fun onError(result: DomikResult, errorCode: ErrorCode) {
        screenChanges.postValue(createLoginScreen(result, errorCode))
    }
}
