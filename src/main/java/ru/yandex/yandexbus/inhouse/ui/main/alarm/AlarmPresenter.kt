/*
 * Shows prompts for guidance stop events while the presenter is started: each event's type picks a
 * dialog with exit marking off, an alarm, or nothing, always named after the event's stop.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm

import ru.yandex.yandexbus.inhouse.activity.BusActivity
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController.StopType

import rx.Observable

class AlarmPresenter(
    private val navigator: AlarmNavigator,
    private val guidanceAlarmController: GuidanceAlarmController
) : BaseMvpPresenter<BusActivity>() {

    override fun onStart() {
        super.onStart()
        val stopsSubscription = guidanceAlarmController.working
            .switchMap {
                // switchMap drops the current stop stream on every change of working, so a false
                // value silences events until working turns true again.
                if (it) guidanceAlarmController.stopEvents else Observable.empty()
            }
            .subscribe { event ->
                val stop = event.routeStop
                when (event.type) {
                    StopType.BEFORE_LAST_IN_SECTION ->
                        navigator.doShowDialog(stop.name, doMarkExit = false).subscribe()
                    StopType.LAST_IN_SECTION,
                    StopType.LAST_IN_ROUTE ->
                        navigator.showAlarm(stop.name).subscribe()
                    else -> { /* do nothing*/ }
                }
            }
        addToStopSubscriptions(stopsSubscription)
    }

}
