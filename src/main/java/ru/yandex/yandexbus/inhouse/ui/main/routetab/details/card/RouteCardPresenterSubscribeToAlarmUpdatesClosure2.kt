/*
 * Alarm event filter passing only stops marked last in their section or last in the whole route,
 * compared by reference to those constants.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController

import rx.functions.Func1

internal object RouteCardPresenterSubscribeToAlarmUpdatesClosure2 : Func1<GuidanceAlarmController.StopUpdateEvent, Boolean> {
    override fun call(event: GuidanceAlarmController.StopUpdateEvent) =
            event.stopType === GuidanceAlarmController.StopType.LAST_IN_SECTION || event.stopType === GuidanceAlarmController.StopType.LAST_IN_ROUTE
}
