/*
 * Turns the guidance alarm's on/off state into a foreground service with notifications. start
 * subscribes once to the alarm's working stream, and onAlarmEnabled then follows whether the app
 * is in the foreground. In the foreground the service is stopped; in the background it is started
 * with a notification built from alarmNotifier. Once the service reports it has started, alarm
 * statuses and stop events are shown as notifications until the service stops, which clears those
 * subscriptions.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm

import java.util.concurrent.atomic.AtomicBoolean
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import ru.yandex.yandexbus.inhouse.common.session.appInForegroundChanges
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController
import rx.Observable
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

class AlarmNotificationsController(
        private val appStateNotifier: AppStateNotifier,
        internal val foregroundServiceManager: ForegroundServiceManager,
        val guidanceAlarmController: GuidanceAlarmController,
        internal val alarmNotifier: GuidanceAlarmNotifier
) {
    /**
     * compareAndSet lets only the first start call subscribe; nothing shown resets it to false.
     */
    val started = AtomicBoolean(false)
    /**
     * Holds the subscriptions for one run of the service; clear() in onServiceStopped empties it
     * but keeps it usable for the next run.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Foreground-tracking subscription, replaced each time the alarm is enabled and unsubscribed
     * when it is disabled.
     */
    private var alarmSubscription = Subscriptions.empty()

    /**
     * Construction hands the notifier to the alarm controller, so both share one notifier.
     */
    init {
        guidanceAlarmController.alarmNotifier = alarmNotifier
    }

    /** Follows the alarm from then on: while it is on, the service and its notifications run. */
    fun start() {
        if (started.compareAndSet(false, true)) {
            // Each emission of working is passed to onAlarmEnabled.
            guidanceAlarmController.working.subscribe(AlarmNotificationsControllerStartClosure(this)::invoke)
        }
    }

    internal fun onAlarmEnabled(enabled: Boolean) {
        if (enabled) {
            // startWith handles the current foreground state at once instead of waiting for the
            // first change.
            alarmSubscription = appStateNotifier.appInForegroundChanges()
                    .startWith(appStateNotifier.isInForeground)
                    .subscribe {
                        if (it) {
                            foregroundServiceManager.stop(::onServiceStopped)
                        } else {
                            // The lambda builds the notification for the started service, and
                            // onServiceStarted is passed as the callback for when the service has
                            // started.
                            foregroundServiceManager.start(::onServiceStarted) {
                                val intent = alarmNotifier.getActivityIntent(GuidanceAlarmNotifier.createIntent(alarmNotifier.context))
                                val cancelIntent = alarmNotifier.getBroadcastIntent(DisableActionReceiver.createIntent(alarmNotifier.context))

                                val title = alarmNotifier.context.getString(R.string.alarm_notification_start_title)
                                val description = alarmNotifier.context.getString(R.string.alarm_notification_start_description)

                                alarmNotifier.buildNotification(
                                        intent,
                                        cancelIntent,
                                        title,
                                        description,
                                        false
                                )
                            }
                        }

                    }
        } else {
            // Disabling stops the service, which leads to onServiceStopped, and stops following
            // foreground changes.
            foregroundServiceManager.stop(::onServiceStopped)
            alarmSubscription.unsubscribe()
        }
    }

    internal fun onServiceStopped() {
        subscriptions.clear()
    }

    internal fun onServiceStarted() {
        alarmNotifier.notificationManager.cancel(5)

        // Every non-OK status becomes an error notification.
        val errorsSubscription = guidanceAlarmController.status
                .filter { it != GuidanceAlarmController.Status.OK }
                .subscribe { showErrorNotification(it) }

        // combineLatest emits nothing until an OK status has arrived, and it ignores non-OK
        // statuses. After that, each stop event is shown, and each later OK status shows the
        // latest stop event again. For example, OK then event A shows A, and a second OK shows A
        // once more.
        val stopUpdatesSubscription = Observable.combineLatest(
                guidanceAlarmController.status.filter { it == GuidanceAlarmController.Status.OK },
                guidanceAlarmController.stopEvents,
                Func2<GuidanceAlarmController.Status, GuidanceAlarmController.StopUpdateEvent, GuidanceAlarmController.StopUpdateEvent> { _, event -> event }
        ).subscribe { showStopNotification(it) }

        subscriptions.addAll(errorsSubscription, stopUpdatesSubscription)
    }

    internal fun showErrorNotification(status: GuidanceAlarmController.Status) {
        // GPS being off gets a stop-style notification; any other error gets a notification
        // carrying the disable intent.
        if (status == GuidanceAlarmController.Status.ERROR_GPS_OFF) {
            val message = alarmNotifier.context.getString(R.string.alarm_guidance_notification_message_error_gps_disabled)
            alarmNotifier.showStopNotification(message)
        } else {
            val message = alarmNotifier.context.getString(R.string.alarm_guidance_notification_message_error)
            alarmNotifier.showNotificationWithIntent(message, true, DisableActionReceiver.createIntent(alarmNotifier.context))
        }
    }

    internal fun showStopNotification(event: GuidanceAlarmController.StopUpdateEvent) {
        when (event.type) {
            GuidanceAlarmController.StopType.LAST_IN_ROUTE -> {
                val message = alarmNotifier.context.getString(R.string.alarm_guidance_notification_message_exit_now)
                alarmNotifier.showStopNotification(message)
            }
            // LAST_IN_SECTION and BEFORE_LAST_IN_SECTION differ only in the flag passed to
            // showExitNotification.
            GuidanceAlarmController.StopType.LAST_IN_SECTION -> alarmNotifier.showExitNotification(true)
            GuidanceAlarmController.StopType.BEFORE_LAST_IN_SECTION -> alarmNotifier.showExitNotification(false)
            GuidanceAlarmController.StopType.REGULAR -> {
                // Only REGULAR stops put the stop's name into the message.
                val name = event.routeStop.name
                val message = alarmNotifier.context.getString(R.string.alarm_guidance_notification_message_stop, name)
                alarmNotifier.showNotificationWithIntent(message, false, DisableActionReceiver.createIntent(alarmNotifier.context))
            }
        }
    }

}
