/*
 * Holds the alarm notifications controller together with an atomic initialized flag, which starts
 * false and can be switched safely across threads.
 */
package ru.yandex.yandexbus.inhouse

import java.util.concurrent.atomic.AtomicBoolean
import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmNotificationsController

class ServicesContainer(
        internal val alarmNotificationsController: AlarmNotificationsController
) {
    internal val initialized = AtomicBoolean(false)
}
