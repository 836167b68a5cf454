package ru.yandex.yandexbus.inhouse.timezone

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.utils.TimeProvider

internal class IncorrectTimeZoneDetector(context: Context, private val serverTimeProvider: ServerTimeProvider) {

    private val preferences: SharedPreferences = context.getSharedPreferences("time_zone_checks", Context.MODE_PRIVATE)

    /**
     * True when the device's time zone looks wrong: its clock, set to show the local time under
     * that zone, is off from the services' clock by half an hour or more. Null when the last check
     * is less than a check interval old; a wrong zone is reported at most once a week.
     */
    fun isTimeZoneIncorrect(): Boolean? {
        val now = TimeProvider.getCurrentTimeMillis()
        if (Math.abs(now - preferences.getLong(LAST_CHECK, 0L)) < checkIntervalMillis) return null
        val incorrect = Math.abs(now - serverTimeProvider.getServerTime()) >= TimeUnit.MINUTES.toMillis(30)
                && Math.abs(now - preferences.getLong(LAST_WARNING, 0L)) >= weekInMillis
        val editor = preferences.edit().putLong(LAST_CHECK, now)
        if (incorrect) editor.putLong(LAST_WARNING, now)
        editor.apply()
        return incorrect
    }

    companion object {

        // Checks run at most once per 35 minutes, which is 2,100,000 ms; preferences under
        // "time_zone_checks" persist across process restarts.
        private val checkIntervalMillis = TimeUnit.MINUTES.toMillis(35)

        private val weekInMillis = TimeUnit.DAYS.toMillis(7)

        private const val LAST_CHECK = "last_check"
        private const val LAST_WARNING = "last_warning"
    }
}
