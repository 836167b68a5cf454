/*
 * Wires two interactions, both built on the same repositories and error handler and registered
 * with the base model, to the screen's live outputs. When LoginInteractor finds the account,
 * loading is cleared and a password screen is posted. A missing account goes out as an event for
 * the fragment to handle, and errors reach messageEvents as their code. Phone registration through
 * SmsSender ends on either a username screen or an SMS code screen, depending on which listener
 * callback fires.
 */
package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouterFactory
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.livedata.LiveEvent
import com.yandex.passport.internal.viewmodel.LoginInteractor
import com.yandex.passport.internal.viewmodel.SmsSender
import com.yandex.passport.internal.tracking.SmsCodeResult

/**
 * The identifier screen's model: a known account goes on to the password screen, an unknown one is
 * handed to the screen through accountNotFoundEvent, and a phone number can be registered.
 */
class IdentifierViewModel(clientChooser: AccountRepository, loginHelper: AuthRepository, eventReporter: AccountCache) : BaseDomikViewModel(eventReporter) {

    @JvmField
    internal val accountNotFoundEvent = LiveEvent<DomikResult>()

    /**
     * The success path clears loading before posting the screen change; the failure callback
     * ignores its first argument and posts only the error code.
     */
    @JvmField
    internal val loginInteraction: LoginInteractor = registerInteraction(LoginInteractor(clientChooser, loginHelper, errorHandler,
        { loading.postValue(false); screenChanges.postValue(createPasswordScreen(it)) },
        { accountNotFoundEvent.postValue(it) },
        { _, errorCode -> messageEvents.postValue(errorCode) }))

    /**
     * The listener only posts screen changes; SmsSender errors go through the shared errorHandler
     * it is given.
     */
    private val smsSender: SmsSender = registerInteraction(SmsSender(clientChooser, loginHelper, errorHandler, object : SmsSender.PhoneRegistrationListener {
        override fun onRegistered(track: DomikRouterFactory) = screenChanges.postValue(createUsernameScreen(track))
        override fun onRegisteredWithStatus(track: DomikRouterFactory, smsCodeResult: SmsCodeResult) = screenChanges.postValue(createSmsScreen(track, smsCodeResult))
    }))

    /**
     * The language is passed on unchanged with the number; the outcome comes back only through the
     * SmsSender listener, never as a return value.
     */
    fun startRegistration(result: DomikResult, phoneNumber: String, language: String) {
        smsSender.registerPhone(DomikRouterFactory.createRegistration(result), phoneNumber, language)
    }
}
