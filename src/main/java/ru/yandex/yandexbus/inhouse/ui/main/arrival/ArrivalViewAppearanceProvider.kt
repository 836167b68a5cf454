/*
 * Turns arrival models into display text and ArrivalViewAppearance values. Every minute count is
 * measured from ServerTimeProvider's server time to the arrival's utcMillis. Estimated times show
 * minutes under an hour and a clock time otherwise, coloured by how soon they arrive. Schedule and
 * periodic arrivals use grey text, where the time part is styled with shared spans. A null arrival
 * gives red not-in-service text.
 */
package ru.yandex.yandexbus.inhouse.ui.main.arrival

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.extensions.view.getUiColor
import ru.yandex.yandexbus.inhouse.model.Arrival
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.utils.ui.EstimatedDiffUtils
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

class ArrivalViewAppearanceProvider(private val context: Context, private val timeProvider: ServerTimeProvider) {

    /**
     * These span instances are created once and passed to every SpannableString that this provider
     * builds.
     */
    private val typefaceSpan: CustomTypefaceSpan = CustomTypefaceSpan.createMedium(context)
    private val colorSpan: ForegroundColorSpan = ForegroundColorSpan(getUiColor(context, R.color.grey40))

    /**
     * Returns appearance for the given arrival, or a not-in-service one if there is no arrival.
     */
    fun appearanceFor(arrival: Arrival?): ArrivalViewAppearance = when (arrival) {
        is EstimatedArrival -> appearanceAt(arrival.estimations.first(), false)
        is ScheduleArrival -> scheduleAppearance(arrival)
        is PeriodicArrival -> periodicAppearance(arrival)
        null -> unavailableAppearance()
    }

    /**
     * Returns up to three appearances with distinct texts.
     */
    fun estimatedAppearances(arrival: EstimatedArrival): List<ArrivalViewAppearance> {
        // distinctBy runs before take, so duplicate texts collapse before the limit is applied.
        // For example, texts 3, 3, 5, 9 min give 3, 5, 9.
        return arrival.estimations
                .map { appearanceAt(it, true) }
                .distinctBy { it.formattedText }
                .take(3)
    }

    fun scheduleText(arrival: ScheduleArrival): CharSequence {
        val schedule = arrival.schedule

        // Duplicate clock times are dropped before keeping the first three. An empty schedule
        // gives an empty string.
        val scheduleText = schedule.map { DateTimeUtils.dateTimeToHoursMinutes(it) }
                .distinct()
                .take(3)
                .joinToString()

        val text = context.getString(R.string.scheduled_transport_arrives_in, scheduleText)

        return SpannableString(text).apply {
            setSpansForPart(scheduleText, typefaceSpan, colorSpan)
        }
    }

    fun periodicText(arrival: PeriodicArrival, inVehicle: Boolean = false): CharSequence {
        val stringResId = if (inVehicle) {
            R.string.periodic_underground_transport_arrivals_period
        } else {
            R.string.periodic_transport_arrivals_period
        }
        val text = context.getString(stringResId, arrival.period)

        return SpannableString(text).apply {
            setSpansForPart(arrival.period, typefaceSpan, colorSpan)
        }
    }

    fun nextArrivalsText(nextArrivals: List<DateTime>, inVehicle: Boolean): CharSequence? {
        // An empty list makes require throw IllegalArgumentException. A single arrival returns
        // null.
        require(nextArrivals.isNotEmpty())
        val firstArrivalMinutes = nextArrivals.first().minutesBeforeArrival()

        return if (nextArrivals.size > 1) {
            // Skips the first arrival and keeps at most two more. A size of 2 gives index 1 only,
            // and a size of 5 gives indices 1 and 2.
            nextArrivals.subList(1, Math.min(nextArrivals.size, 3)).joinToString {
                nextArrivalTextFor(inVehicle, firstArrivalMinutes, it)
            }
        } else {
            null
        }
    }

    /**
     * Later arrivals are shown in minutes only when in a vehicle and the first arrival is under 60
     * minutes away. For example, a first arrival at 45 min with a later one at 70 min shows the
     * later one as minutes, not as a clock time.
     */
    private fun nextArrivalTextFor(inVehicle: Boolean, firstArrivalMinutes: Int, dateTime: DateTime) = when {
        inVehicle && firstArrivalMinutes < 60 -> {
            val untilArrivalMinutes = dateTime.minutesBeforeArrival()
            context.getString(R.string.estimated_text_one_line, untilArrivalMinutes)
        }
        else -> DateTimeUtils.dateTimeToHoursMinutes(dateTime)
    }

    private fun appearanceAt(estimation: DateTime, estimated: Boolean): ArrivalViewAppearance {
        // A negative difference also takes the minutes branch and gets green, since it is below
        // both limits.
        val minutesDiff = estimation.minutesBeforeArrival()
        val text = when {
            // The right-now text is used only outside the estimated list. Inside that list, zero
            // shows as minutes.
            minutesDiff == 0 && !estimated -> context.getString(R.string.estimated_text_right_now_one_line)
            minutesDiff < 60 -> context.getString(R.string.estimated_text_one_line, minutesDiff)
            else -> DateTimeUtils.dateTimeToHoursMinutes(estimation)
        }
        // Worked examples: 4 minutes is green, 7 is orange, and 12 is crimson.
        val colorId = when {
            minutesDiff < 5 -> R.color.ui_green
            minutesDiff < 10 -> R.color.ui_orange
            else -> R.color.ui_crimson
        }
        return ArrivalViewAppearance(text, ResourcesUtils.loadMediumTypeface(context), getUiColor(context, colorId), true)
    }

    private fun scheduleAppearance(scheduleArrival: ScheduleArrival): ArrivalViewAppearance {
        // first() throws on an empty schedule.
        val text = DateTimeUtils.dateTimeToHoursMinutes(scheduleArrival.schedule.first())
        return ArrivalViewAppearance(text, ResourcesUtils.loadMediumTypeface(context), getUiColor(context, R.color.grey40), false)
    }

    private fun periodicAppearance(periodicArrival: PeriodicArrival) : ArrivalViewAppearance {
        val text = context.getString(R.string.frequency_text, periodicArrival.period)
        return ArrivalViewAppearance(
                formattedText = SpannableString(text).apply {
                    setSpansForPart(periodicArrival.period, typefaceSpan, colorSpan)
                },
                typeface = ResourcesUtils.loadRegularTypeface(context),
                textColor = getUiColor(context, R.color.grey60),
                animateEstimation = false
        )
    }

    private fun unavailableAppearance(): ArrivalViewAppearance {
        val text = context.getString(R.string.transport_not_in_service_now)
        return ArrivalViewAppearance(text, ResourcesUtils.loadRegularTypeface(context), getUiColor(context, R.color.ui_red), false)
    }

    /**
     * Minutes from the current server time to this DateTime's utcMillis.
     */
    private fun DateTime.minutesBeforeArrival() =
            EstimatedDiffUtils.minutesBetween(timeProvider.getServerTime(), utcMillis)

    private companion object
}
