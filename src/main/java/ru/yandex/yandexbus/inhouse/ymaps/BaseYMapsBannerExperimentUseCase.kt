/*
 * Decides whether a maps banner should be shown and advances its persisted counters.
 * updateCounters works at most once per calendar day, counting either days shown or days hidden
 * after a close, while onBannerClosed and onBannerTapped record user actions. Each change is
 * written through YMapsBannerCounters.save, and nothing changes while the experiment is disabled.
 */
package ru.yandex.yandexbus.inhouse.ymaps

import java.util.Calendar

import ru.yandex.yandexbus.inhouse.extensions.isSameDay
import ru.yandex.yandexbus.inhouse.utils.TimeProvider

abstract class BaseYMapsBannerExperimentUseCase(private val counters: YMapsBannerCounters, private val timeProvider: TimeProvider) {

    protected abstract val isEnabled: Boolean

    protected abstract val maxClosedTimes: Int

    protected abstract val maxShownDays: Int

    protected abstract val maxHiddenDays: Int

    private fun isHiddenAfterClosed() = counters.hiddenAfterClosedDaysCounter != 0

    /**
     * A tap hides the banner for good; it is also hidden once maxClosedTimes closes are reached or
     * while a post-close hidden period runs.
     */
    val shouldShow: Boolean
        get() = isEnabled && !counters.wasTapped &&
                counters.closedTimesCounter < maxClosedTimes &&
                !isHiddenAfterClosed() &&
                counters.shownDayCounter <= maxShownDays

    fun updateCounters() {
        if (isEnabled) {
            val currentTime = Calendar.getInstance()
            currentTime.timeInMillis = TimeProvider.getCurrentTimeMillis()

            val lastUpdateTime = Calendar.getInstance()
            lastUpdateTime.timeInMillis = counters.lastAccessTime

            // A stored lastAccessTime of 0 is never the same day as now, so a fresh counter set
            // passes this check.
            if (!currentTime.isSameDay(lastUpdateTime)) {

                counters.lastAccessTime = currentTime.timeInMillis

                val c = counters.hiddenAfterClosedDaysCounter

                if (isHiddenAfterClosed()) {
                    // With maxHiddenDays 3, a close sets the counter to 1, then daily updates give
                    // 2, 3 and then 0, which ends the hidden period and lets the shown-day count
                    // resume that same day.
                    counters.hiddenAfterClosedDaysCounter = if (c < maxHiddenDays) {
                        c + 1
                    } else {
                        0
                    }
                }

                if (!isHiddenAfterClosed()) {
                    val d = counters.shownDayCounter
                    if (d < maxShownDays) {
                        counters.shownDayCounter = d + 1
                    } else {
                        // Reaching maxShownDays counts as a close, which starts a hidden period
                        // and uses up one of maxClosedTimes.
                        counters.shownDayCounter = 0
                        onBannerClosed()
                    }
                }

                counters.save()
            }
        }
    }

    fun onBannerClosed() {
        if (isEnabled) {
            counters.closedTimesCounter++
            counters.hiddenAfterClosedDaysCounter = 1
            counters.save()
        }
    }

    fun onBannerTapped() {
        if (isEnabled) {
            counters.wasTapped = true
            counters.save()
        }
    }
}
