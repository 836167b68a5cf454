/*
 * Success callback for the reminder login: it logs a login analytics event with the reminder
 * source and the user's id.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action1

internal object BusActivityCheckAndRunLoginReminderClosure3x2 : Action1<Any> {
    override fun call(user: Any) {
        // Throws ClassCastException if the login emits any user that is not Authorized.
        val uid = (user as User.Authorized).id
        AnalyticsEvents.loginAuth(GenaAppAnalytics.AuthLoginSource.REMINDER, uid)
    }
}
