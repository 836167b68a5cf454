package ru.yandex.yandexbus.inhouse.timezone

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider

internal class IncorrectTimeZoneDetector(context: Context, private val serverTimeProvider: ServerTimeProvider) {

    private val preferences: SharedPreferences = context.getSharedPreferences("time_zone_checks", Context.MODE_PRIVATE)

    companion object {

        // Checks run at most once per 35 minutes, which is 2,100,000 ms; preferences under
        // "time_zone_checks" persist across process restarts.
        private val checkIntervalMillis = TimeUnit.MINUTES.toMillis(35)

        private val weekInMillis = TimeUnit.DAYS.toMillis(7)
    }
}
