/*
 * Decides whether, and from when, the app is blocked, using two dates read from experiment groups
 * as "yyyy-MM-dd" strings, and opens the timer screen for a blocking period. getBlockDate returns
 * the experiment start date. When the final date is considered, it instead returns a per-install
 * date clamped between start and final, which is kept in default shared preferences from the first
 * such call on. isBlocked compares the chosen date with the caller's clock.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

import android.content.Context
import android.content.SharedPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport2maps.common.MessageShowLimiter
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerScreenArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import timber.log.Timber

class AppBlockingService(
        private val context: Context,
        private val experimentsManager: ExperimentsManager,
        val messageShowLimiter: MessageShowLimiter,
        val rootNavigator: RootNavigator
) {

    private val preferences = BusApplication.getDefaultPreferences(context)
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    init {
        // Parsing in GMT makes each experiment date the midnight of that day in GMT, whatever the
        // device time zone.
        format.timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * The comparison is strict, so a block date equal to now is not yet blocked, and a missing or
     * unparseable start date means not blocked.
     */
    fun isBlocked(now: Long, considerFinal: Boolean): Boolean {
        val blockDate = getBlockDate(now, considerFinal)
        return (blockDate != null) && (blockDate < now)
    }

    fun getBlockDate(now: Long, considerTillDate: Boolean): Long? {
        val start = parseExperimentDate("block_message_date")

        if (start != null) {
            val end = parseExperimentDate("block_message_date_final")

            when {
                // The final date is read only once start has parsed; if it is missing or
                // unparseable, start is returned even when considerTillDate is true.
                considerTillDate && end != null -> {

                    if (!hasStoredDate(preferences)) {
                        val selectedDate = now + BLOCK_PERIOD_MS
                        // Clamps now plus seven days into start..end. If now plus seven days is
                        // before start, start is stored; if it is after end, end is stored; if end
                        // precedes start, end is stored whatever now is. Once stored, the value is
                        // returned by every later call here regardless of now.
                        val dateToStore = Math.min(Math.max(selectedDate, start), end)

                        storeDate(preferences, dateToStore)
                    }

                    return getStoredDate(preferences)
                }

                else -> return start
            }
        } else {
            return null
        }
    }

    private fun parseExperimentDate(experimentName: String): Long? {
        val group = experimentsManager.getGroup(ExperimentQuery(experimentName))

        if (group != null) {
            val dateTimeString = group.value

            if (dateTimeString != null) {
                try {
                    // Gives epoch milliseconds; a malformed string is logged and then treated like
                    // a missing group, returning null.
                    return format.parse(dateTimeString).time
                } catch (exception: ParseException) {
                    Timber.i("Failed to parse datetime in experiment '$experimentName', was '$dateTimeString'")
                }
            }
        }

        return null
    }

    companion object {
        private val BLOCK_PERIOD_MS = TimeUnit.DAYS.toMillis(7)

        private fun hasStoredDate(preferences: SharedPreferences) = preferences.contains("all_your_base_are_belong_to_us")
        private fun getStoredDate(preferences: SharedPreferences) = if (hasStoredDate(preferences)) {
            preferences.getLong("all_your_base_are_belong_to_us", 0L)
        } else {
            null
        }
        private fun storeDate(preferences: SharedPreferences, time: Long) {
            preferences.edit().putLong("all_your_base_are_belong_to_us", time).apply()
        }

        fun openTimerScreen(service: AppBlockingService, unblockTime: Long) {
            // unblockTime is used as a duration in milliseconds: exactly one day gives 1, one day
            // plus 1 ms gives 2, and 0 gives 1 because toDays(-1) truncates to 0.
            val blockedDays = TimeUnit.MILLISECONDS.toDays(unblockTime - 1).toInt() + 1 // rounds up to whole days
            service.rootNavigator.openScreenWithArgs(Screen.TRANSPORT2MAPS_TIMER, TimerScreenArgs(blockedDays))
        }
    }
}
