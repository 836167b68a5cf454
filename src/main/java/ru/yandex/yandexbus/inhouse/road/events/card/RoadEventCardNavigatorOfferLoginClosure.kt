/*
 * Builds the body of a Single that offers login on the road event card. It shows the common auth
 * dialog on the navigator's activity, and the emitter succeeds with CONFIRM when the user taps
 * authorize or with DECLINE when they exit. Each tap is logged to analytics before the emitter is
 * completed, so the subscriber receives the user's choice only after the event is recorded.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import android.view.View
import ru.yandex.yandexbus.inhouse.navigation.response.ConfirmationResponse
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.view.CommonAuthDialog
import rx.SingleEmitter
import rx.functions.Action1

internal class RoadEventCardNavigatorOfferLoginClosure internal constructor(private val navigator: RoadEventCardNavigator) : Action1<SingleEmitter<ConfirmationResponse>> {

    override fun call(emitter: SingleEmitter<ConfirmationResponse>) {
        val onAuthClick = View.OnClickListener {
            M.logRoadAlertAuthorizeTap()
            emitter.onSuccess(ConfirmationResponse.CONFIRM)
        }
        val onExitClick = View.OnClickListener {
            M.logRoadAlertAuthorizeClose()
            emitter.onSuccess(ConfirmationResponse.DECLINE)
        }
        CommonAuthDialog.Builder(navigator.activity)
                .setIcon()
                .setTitle()
                .setDescription()
                .setAuthListener(onAuthClick)
                .setExitListener(onExitClick)
                .show()
    }
}
