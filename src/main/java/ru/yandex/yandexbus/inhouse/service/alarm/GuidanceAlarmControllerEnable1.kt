/*
 * Passes each distinct status from enable()'s merged stream to statusUpdates and turns the alarm
 * off with GPS_ERROR when GPS is reported off.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController.Status
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController.TurnOffReason

import rx.functions.Action1

internal class GuidanceAlarmControllerEnable1(private val controller: GuidanceAlarmController) : Action1<Status> {

    override fun call(status: Status) {
        controller.statusUpdates.onNext(status)
        // The status is published first, so subscribers see ERROR_GPS_OFF before disable() clears
        // this very subscription.
        if (status == Status.ERROR_GPS_OFF) {
            controller.disable(TurnOffReason.GPS_ERROR)
        }
    }

}
