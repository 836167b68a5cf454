/*
 * Confirms a track id for an account through the device authorizer. It posts true to successData
 * on success, or an ErrorCode to messageEvents on failure.
 */
package com.yandex.passport.internal.ui.authwithtrack

import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.async.Requests
import com.yandex.passport.internal.helper.DeviceAuthorizer
import com.yandex.passport.internal.ui.DomikErrors
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.livedata.LiveEvent

internal class SendAuthToTrackViewModel(
    private val deviceAuthorizationHelper: DeviceAuthorizer
) : BaseViewModel() {

    val errors = DomikErrors()

    val successData = LiveEvent<Boolean>()

    fun sendAuthToTrack(uid: Uid2, trackId: String) {
        val runnable = Requests.fromRunnable {
            // Any exception from confirmTrackId is caught and mapped through errors, so the
            // activity sees every outcome as one of the two events.
            try {
                deviceAuthorizationHelper.confirmTrackId(uid, trackId)
                successData.postValue(true)
            } catch (e: Exception) {
                messageEvents.postValue(errors.exceptionToErrorCode(e))
            }
        }
        trackCanceller(runnable)
    }
}
