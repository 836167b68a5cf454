/*
 * Holds one banner's counters in memory, loaded from SharedPreferences once at construction under
 * keys that share a prefix. Setters change only memory until save writes all five values together.
 */
package ru.yandex.yandexbus.inhouse.ymaps

import android.content.SharedPreferences

/**
 * Distinct prefixes keep the state of different banners apart within the same preferences.
 */
class YMapsBannerCounters(private val preferences: SharedPreferences, prefKeyPrefix: String) {
    private val wasTappedKey = prefKeyPrefix + "_was_tapped"
    private val lastAccessTimeKey = prefKeyPrefix + "_last_access_time"
    private val hiddenAfterClosedDaysCounterKey = prefKeyPrefix + "_hidden_after_closed_days_counter"
    private val closedTimesCounterKey = prefKeyPrefix + "_closed_times_counter"
    private val shownDayCounterKey = prefKeyPrefix + "_shown_day_counter"

    var lastAccessTime = preferences.getLong(lastAccessTimeKey, 0L)

    var wasTapped = preferences.getBoolean(wasTappedKey, false)

    var hiddenAfterClosedDaysCounter: Int = preferences.getInt(hiddenAfterClosedDaysCounterKey, 0)

    var shownDayCounter: Int  = preferences.getInt(shownDayCounterKey, 0)

    var closedTimesCounter: Int = preferences.getInt(closedTimesCounterKey, 0)

    fun save() {
        // apply writes asynchronously, so a failed write is not reported to the caller.
        preferences.edit()
                .putLong(lastAccessTimeKey, lastAccessTime)
                .putBoolean(wasTappedKey, wasTapped)
                .putInt(hiddenAfterClosedDaysCounterKey, hiddenAfterClosedDaysCounter)
                .putInt(shownDayCounterKey, shownDayCounter)
                .putInt(closedTimesCounterKey, closedTimesCounter)
                .apply()
    }
}
