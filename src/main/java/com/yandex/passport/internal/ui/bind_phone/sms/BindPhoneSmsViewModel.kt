/*
 * Runs the SMS step of binding a phone. verifySms confirms the code using the track's id and
 * master token, and resendSms reruns the bind request to send a new code. Each posts its outcome
 * to live data: success goes to phoneNumberLiveData or timeLiveData, and any failure is mapped to
 * an error code on messageEvents. Both always clear the loading flag at the end.
 */
package com.yandex.passport.internal.ui.bind_phone.sms

import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.Logger2
import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.network.error.MissingValueException
import com.yandex.passport.internal.network.error.ServerResponseException
import com.yandex.passport.internal.ui.bind_phone.BindPhoneProvider
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.listeners.DomikFragment
import com.yandex.passport.internal.ui.livedata.LiveEvent

class BindPhoneSmsViewModel(
    accountCache: AccountCache,
    internal val phoneBinder: BindPhoneProvider
) : BaseDomikViewModel(accountCache), DomikFragment.SmsCodeListener {

    /**
     * This is also returned as the resend live data, so observers of getResendLiveData receive the
     * timestamps posted by resendSms.
     */
    internal val timeLiveData: LiveEvent<Long> = LiveEvent<Long>()
    @JvmField internal val phoneNumberLiveData: LiveEvent<String> = LiveEvent<String>()

    // Confirms the sms code; an invalid master token invalidates the stored account.
    fun verifySms(track: BindPhoneTrack, code: String) {
        try {
            val provider = phoneBinder
            try {
                val authClient = provider.apiFactory.getAuthClient(track.getEnvironment())
                // A null master token throws here and, since it is not a MissingValueException,
                // ends in the outer catch as a generic error.
                authClient.confirmCode(track.masterToken!!, track.requireTrackId(), code)
            } catch (invalidTokenException: MissingValueException) {
                val account = provider.accountsStore.getAccountsSnapshot().findByUid(track.properties.uid)
                if (account != null) {
                    provider.accountRemover.invalidateMasterToken(account)
                }
                // The account may already be gone; the invalid-token error is raised either way.
                throw ServerResponseException("oauth_token.invalid")
            }
            phoneNumberLiveData.postValue(track.phoneNumber)
        } catch (e: Throwable) {
            messageEvents.postValue(errorHandler.exceptionToErrorCode(e))
            Logger2.error(TAG, "Verify sms error:", e)
        }
        loading.postValue(false)
    }

    fun resendSms(track: BindPhoneTrack, language: String) {
        try {
            // The posted value is the timestamp of the new track, which bindPhone fills from the
            // server's expiresAt.
            timeLiveData.postValue(phoneBinder.bindPhone(track, track.requirePhoneNumber(), language).timestamp)
        } catch (e: Throwable) {
            Logger2.error(TAG, "Resend sms error:", e)
            messageEvents.postValue(errorHandler.exceptionToErrorCode(e))
        }
        loading.postValue(false)
    }

    override fun getResendLiveData(): MutableLiveData<Long> {
        return timeLiveData
    }

    companion object {
        internal const val TAG = "BindPhoneSmsViewModel"
    }
}
