/*
 * Builds the app's Vehicle model from MapKit mass-transit data, either from a live vehicle with
 * its upcoming stops or from a line seen at a stop. For a line at a stop, it collects essential
 * stops from all threads and picks one arrival form from live estimations, timetable entries or
 * frequency. Private extension helpers pull each of these from the brief schedules, mostly taking
 * the first thread that has usable entries. One shared DateFormat turns epoch times into strings.
 */
package ru.yandex.yandexbus.inhouse.model

import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.Time
import com.yandex.mapkit.transport.masstransit.BriefSchedule
import com.yandex.mapkit.transport.masstransit.Line
import com.yandex.mapkit.transport.masstransit.LineAtStop
import com.yandex.mapkit.transport.masstransit.Vehicle as MapkitVehicle

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.extensions.mapkit.toDateTime
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.service.masstransit.mapper.VehiclePropertiesMapper
import ru.yandex.yandexbus.inhouse.utils.datetime.DateFormat

private val format = DateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

/**
 * Takes epoch milliseconds and formats them with the shared pattern, which ends in a numeric zone
 * offset.
 */
fun vehicleEstimationDate(millis: Long) = format.format(millis)

fun createVehicle(vehicleData: MapkitVehicle): Vehicle {
    val hotspots = vehicleData.stops.map { stop ->
        Hotspot(stop.stop.id).also { hotspot ->
            hotspot.name = stop.stop.name
            // If a stop has no estimation or arrival time, its hotspot keeps only its id and name.
            stop.estimation?.arrivalTime?.also { time ->
                hotspot.estimatedTimeSeconds = time.value
                // The code treats Time.value as seconds, so it converts to milliseconds before
                // formatting.
                hotspot.estimated = vehicleEstimationDate(TimeUnit.SECONDS.toMillis(time.value))
            }
        }
    }
    return Vehicle(
        id = vehicleData.id,
        lineId = vehicleData.line.id,
        name = vehicleData.line.name,
        types = VehicleType.fromRaw(vehicleData.line.vehicleTypes),
        color = vehicleData.line.getColor(),
        position = vehicleData.position.toDataClass(),
        properties = VehiclePropertiesMapper.toVehicleProperties(vehicleData.properties),
        regularStops = hotspots,
        threadId = vehicleData.threadId
    )
}

fun createVehicle(lineAtStop: LineAtStop): Vehicle {
    val line = lineAtStop.line
    // The thread id comes from the first thread only, and it is null when the line has no threads.
    val thread = lineAtStop.threadsAtStop.firstOrNull()?.thread

    // Essential stops of every thread are joined in thread order, and repeated stops are kept.
    val hotspots = lineAtStop.threadsAtStop.flatMap { threadAtStop ->
        threadAtStop.thread.essentialStops.map {
            Hotspot(it.id).apply {
                name = it.name
            }
        }
    }

    val estimations = lineAtStop.getEstimations()
    val estimationsTime = estimations.mapNotNull { it.getEstimationTime() }
    val estimationsIsoTime = estimationsTime.map { it.toDateTime() }
    // The vehicle chosen is the one with the smallest arrival value, and ties go to the earliest
    // in the list. For example, values 300, 120, 120 give the first 120 entry's vehicleId.
    val minTime = estimations.mapNotNull { it.getEstimationTime()?.value }.minOrNull()
    val vehicleByMinEta = minTime?.let { value ->
        estimations.firstOrNull { it.getEstimationTime()?.value == value }
    }
    val vehicleId = vehicleByMinEta?.vehicleId

    val scheduleTime = lineAtStop.getSchedules().mapNotNull { it.getScheduledTime() }
    // Duplicate timetable times are dropped here, while estimation times are not deduplicated.
    val scheduleIsoTime = scheduleTime.map { it.toDateTime() }.distinct()

    val frequency = lineAtStop.getFrequency()

    // Live estimations win over the timetable, the timetable over the frequency
    val arrival = when {
        estimationsIsoTime.isNotEmpty() -> EstimatedArrival(estimationsIsoTime)
        scheduleIsoTime.isNotEmpty() -> ScheduleArrival(scheduleIsoTime)
        // The frequency value is truncated to an Int, so 90.7 becomes 90.
        frequency != null -> PeriodicArrival(frequency.text, frequency.value.toInt())
        else -> null
    }

    return Vehicle(
        id = line.id,
        lineId = line.id,
        name = line.name,
        types = VehicleType.fromRaw(line.vehicleTypes),
        color = line.getColor(),
        threadId = thread?.id,
        essentialStops = hotspots,
        arrival = arrival,
        estimatedVehicleId = vehicleId
    )
}

// RGB part of the line color as "#RRGGBB"
private fun Line.getColor(): String? {
    // The mask drops the alpha byte and %06X pads with zeros. For example, 0xFF00A0E0 becomes
    // "#00A0E0".
    return style?.color?.run { String.format("#%06X", this and 0xffffff) }
}

/**
 * A scheduled entry yields its single estimation. Otherwise the periodical entry's list is used,
 * or an empty list if there is neither.
 */
private fun BriefSchedule.ScheduleEntry.getEstimations(): List<BriefSchedule.ScheduleEntry.Estimation> {
    return this.scheduled?.estimation?.run { listOf(this) }
        ?: periodical?.estimations
        ?: listOf()
}

/**
 * Only the first thread with at least one estimation counts, and later threads are ignored.
 */
private fun LineAtStop.getEstimations(): List<BriefSchedule.ScheduleEntry.Estimation> =
    threadsAtStop
        .mapNotNull { it.briefSchedule.scheduleEntries }
        .filter { it.isNotEmpty() }
        .map { it.map { it.getEstimations() } }
        .map { it.filter { it.isNotEmpty() }.flatten() }
        .firstOrNull { it.isNotEmpty() }
        ?: listOf()

/**
 * A thread counts only if its first entry is non-null. The result is the scheduled entries of the
 * first thread that has any.
 */
private fun LineAtStop.getSchedules(): List<BriefSchedule.ScheduleEntry.Scheduled> =
    threadsAtStop
        .filter {
            val entries = it.briefSchedule.scheduleEntries
            entries.isNotEmpty() && entries[0] != null
        }
        .map { it.briefSchedule.scheduleEntries.mapNotNull { it.scheduled } }
        .firstOrNull { it.isNotEmpty() }
        ?: listOf()

private fun BriefSchedule.ScheduleEntry.Estimation?.getEstimationTime(): Time? {
    return this?.arrivalTime
}

private fun BriefSchedule.ScheduleEntry.Scheduled?.getScheduledTime(): Time? {
    // Arrival time is preferred, and departure time is used when there is no arrival time.
    return this?.arrivalTime?.let { return it } ?: this?.departureTime
}

/**
 * Returns the first periodical frequency found while scanning the entries of all threads in order.
 */
private fun LineAtStop.getFrequency(): LocalizedValue? {
    return threadsAtStop
        .flatMap { it.briefSchedule.scheduleEntries }
        .mapNotNull { it.periodical?.frequency }
        .firstOrNull()
}

private fun LineAtStop.getPeriodical(): BriefSchedule.ScheduleEntry.Periodical? {
    return threadsAtStop
        .flatMap { it.briefSchedule.scheduleEntries }
        .mapNotNull { it.periodical }
        .firstOrNull()
}

/**
 * Unlike getSchedules, this collects scheduled entries from every thread rather than from the
 * first one only.
 */
private fun LineAtStop.getScheduled(): List<BriefSchedule.ScheduleEntry.Scheduled> {
    return threadsAtStop
        .flatMap { it.briefSchedule.scheduleEntries }
        .mapNotNull { it.scheduled }
}
