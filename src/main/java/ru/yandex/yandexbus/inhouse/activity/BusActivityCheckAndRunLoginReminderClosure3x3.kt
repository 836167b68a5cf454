/*
 * Error callback for the reminder login: every failure is logged as an auth-closed analytics event
 * with the reminder source, and the throwable is ignored.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action1

internal object BusActivityCheckAndRunLoginReminderClosure3x3 : Action1<Throwable> {
    override fun call(o: Throwable?) {
        AnalyticsEvents.closeAuth(GenaAppAnalytics.AuthCloseSource.REMINDER)
    }
}
