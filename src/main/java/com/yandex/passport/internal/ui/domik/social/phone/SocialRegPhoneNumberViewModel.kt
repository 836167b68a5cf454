/*
 * Turns the result of a phone submission into UI events by wrapping a SocialRegSmsInteractor,
 * which is created once in init and handed to registerInteraction. Failures become error codes on
 * messageEvents. A successful result leads either to a screen change on screenChanges or to a
 * message on messageEvents.
 */
package com.yandex.passport.internal.ui.domik.social.phone

import androidx.fragment.app.Fragment
import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.viewmodel.SocialRegSmsInteractor
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.tracking.SmsCodeResult
import com.yandex.passport.internal.ui.base.ErrorTranslator
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.base.SocialTimeoutCallable
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment
import com.yandex.passport.internal.ui.ErrorCode
import java.util.concurrent.Callable

class SocialRegPhoneNumberViewModel(
    clientChooser: AccountRepository,
    eventReporter: AccountCache
) : BaseDomikViewModel(eventReporter) {

    val registrationSubmitter: SocialRegSmsInteractor<SocialRegTrack>

    init {
        registrationSubmitter = registerInteraction(
            SocialRegSmsInteractor(
                clientChooser, object : SocialRegSmsInteractor.RegistrationListener<SocialRegTrack> {
                // errorHandler maps the exception to an ErrorCode, which the fragment receives
                // through messageEvents.
                override fun onError(it: Exception) { messageEvents.postValue(errorHandler.exceptionToErrorCode(it)) }
                override fun onSuccess(track: SocialRegTrack, result: SmsCodeResult) {
                // The checks run in order. isRetry wins over isRequired, and result.message is
                // shown only when both flags are false. The flow moves forward to the SMS screen
                // only when all three checks fail.
                if (result.isRetry) {
                    screenChanges.postValue(createSocialUsernameScreen(track))
                } else if (result.isRequired) {
                    // isRequired is reported as the fixed code "confirmation_code.limit_exceeded",
                    // not as the server message.
                    messageEvents.postValue(ErrorCode("confirmation_code.limit_exceeded"))
                } else if (result.message != null) {
                    messageEvents.postValue(ErrorCode(result.message!!))
                } else {
                    // Builds a forward transition to SocialRegSmsFragment, tagged with its
                    // FRAGMENT_TAG, from a SocialTimeoutCallable that carries the track and
                    // result.delayMillis.
                    screenChanges.postValue(
                        ErrorTranslator(
                            SocialTimeoutCallable.create(track, result.delayMillis) as Callable<Fragment>,
                            SocialRegSmsFragment.FRAGMENT_TAG,
                            true,
                            ErrorTranslator.TransitionType.FORWARD
                        )
                    )
                }
            } })
        )
    }
}
