/*
 * Holds a Boolean login-reminder property stored in the default shared preferences. A read
 * combines the stored shown flag with the days since the update date kept in
 * applicationProperties' preferences, and a set writes only the flag, with apply().
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import android.content.SharedPreferences
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty
import java.util.concurrent.TimeUnit

class LoginReminderSettings(context: Context, private val applicationProperties: ApplicationProperties) {

    private val preferences: SharedPreferences

    init {
        this.preferences = BusApplication.getDefaultPreferences(context)

    }

    val loginReminder = object : BehaviorSubjectProperty<Boolean>() {

        override fun currentValue(): Boolean =
            isReminderDue(this@LoginReminderSettings)

        override fun shouldEmit(value: Boolean): Boolean {
            setReminderShown(this@LoginReminderSettings, value)
            return true
        }
    }

    companion object {
        private val LOGIN_REMINDER_DAYS_PERIOD = 7

        /**
         * True only when the stored shown flag is true and at least seven whole days have passed.
         * With no update date stored, 0 is used, so the elapsed days are huge and the flag alone
         * decides.
         */
        internal fun isReminderDue(settings: LoginReminderSettings): Boolean {
            val diffMs = System.currentTimeMillis() - settings.applicationProperties.preferences.getLong(
                "ybus.app_update_date", 0)
            val manualClose = settings.preferences.getBoolean("ybus.login_reminder_shown", false)
            return if (manualClose && TimeUnit.MILLISECONDS.toDays(diffMs) >= LOGIN_REMINDER_DAYS_PERIOD) {
                true
            } else false
        }

        internal fun setReminderShown(settings: LoginReminderSettings, shown: Boolean) {
            settings.preferences.edit().putBoolean("ybus.login_reminder_shown", shown).apply()
        }
    }
}
