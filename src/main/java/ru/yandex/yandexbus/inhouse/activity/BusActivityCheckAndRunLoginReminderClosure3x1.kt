/*
 * Runs when the reminder login is subscribed: it records an auth-shown analytics event with the
 * reminder source, then writes false to the login-reminder setting.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action0

internal class BusActivityCheckAndRunLoginReminderClosure3x1(private val reminder: BusActivityCheckAndRunLoginReminderClosure3) : Action0 {
    override fun call() {
        AnalyticsEvents.showAuth(GenaAppAnalytics.AuthShowSource.REMINDER)
        (reminder.activity.settingsService.loginReminderSettings.loginReminder as Property<Boolean>).setValue(false)
    }
}
