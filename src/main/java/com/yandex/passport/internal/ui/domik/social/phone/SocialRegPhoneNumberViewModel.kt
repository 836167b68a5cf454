package com.yandex.passport.internal.ui.domik.social.phone

import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.viewmodel.RegistrationSubmitter
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.ui.base.ErrorTranslator
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.base.SocialTimeoutCallable
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment
import com.yandex.passport.internal.ui.ErrorCode

/**
 * Drives submission of a phone number during social registration and turns each outcome into
 * either an error for the screen or a move to the SMS step.
 */
class SocialRegPhoneNumberViewModel(
    clientChooser: AccountRepository,
    eventReporter: AccountCache
) : BaseDomikViewModel(eventReporter) {

    val registrationSubmitter: RegistrationSubmitter

    init {
        registrationSubmitter = registerInteraction(
            RegistrationSubmitter(
                clientChooser,
                { errorCodes.postValue(errorMapper.exceptionToErrorCode(it)) }
            ) { track, result ->
                if (result.isNetworkError) {
                    errorMessage.postValue(errorMapper.exceptionToErrorCode(ErrorTranslator.create()))
                } else if (result.isLimitExceeded) {
                    errorCodes.postValue(ErrorCode("confirmation_code.limit_exceeded"))
                } else if (result.validationError != null) {
                    errorCodes.postValue(ErrorCode(result.validationError!!))
                } else {
                    // Success path: opens the SMS fragment moving forward, carrying the track and
                    // the timeout from the result.
                    errorMessage.postValue(
                        ErrorTranslator(
                            SocialTimeoutCallable.create(track, result.timeout),
                            SocialRegSmsFragment.FRAGMENT_TAG,
                            true,
                            ErrorTranslator.Animation.FORWARD
                        )
                    )
                }
            }
        )
    }
}
