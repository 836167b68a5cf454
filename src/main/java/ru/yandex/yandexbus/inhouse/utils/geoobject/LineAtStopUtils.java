/*
 * Static helpers that read schedule and vehicle-type data from mapkit LineAtStop objects, sharing
 * no state. The schedule methods walk each thread's brief schedule in thread order, skip threads
 * with no schedule, and then look at that schedule's entries in order. From that walk they return
 * the first periodical entry, all scheduled entries, or the first scheduled departure time. The
 * vehicle-type method scans a list of lines for the first one whose type strings convert to at
 * least one Type.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.Time;
import com.yandex.mapkit.masstransit.BriefSchedule;
import com.yandex.mapkit.masstransit.LineAtStop;
import com.yandex.mapkit.masstransit.ThreadAtStop;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;

public class LineAtStopUtils {
    /**
     * Returns null when no thread has a periodical entry, and the first match wins even if a later
     * thread has one too.
     */
    public static BriefSchedule.ScheduleEntry.Periodical findPeriodicalSchedule(LineAtStop line) {
        return Stream.of(line.getThreadsAtStop())
                .map(ThreadAtStop::getBriefSchedule)
                .filter((BriefSchedule schedule) -> schedule != null)
                .flatMap(schedule -> Stream.of(schedule.getScheduleEntries()))
                .filter((BriefSchedule.ScheduleEntry entry) -> entry != null && entry.getPeriodical() != null)
                .map(BriefSchedule.ScheduleEntry::getPeriodical)
                .findFirst()
                .orElse(null);
    }

    /**
     * Gives an empty list, not null, when no thread has a scheduled entry.
     */
    public static List<BriefSchedule.ScheduleEntry.Scheduled> collectScheduledEntries(LineAtStop line) {
        return Stream.of(line.getThreadsAtStop())
                .map(ThreadAtStop::getBriefSchedule)
                .filter((BriefSchedule schedule) -> schedule != null)
                .flatMap(schedule -> Stream.of(schedule.getScheduleEntries()))
                .filter((BriefSchedule.ScheduleEntry entry) -> entry != null && entry.getScheduled() != null)
                .map(BriefSchedule.ScheduleEntry::getScheduled)
                .collect(Collectors.toList());
    }

    public static Time findFirstDepartureTime(LineAtStop line) {
        for (ThreadAtStop thread : line.getThreadsAtStop()) {
            BriefSchedule briefSchedule = thread.getBriefSchedule();
            if (briefSchedule == null) {
                continue;
            }

            for (BriefSchedule.ScheduleEntry scheduleEntry : briefSchedule.getScheduleEntries()) {
                BriefSchedule.ScheduleEntry.Scheduled scheduled = scheduleEntry.getScheduled();
                // A scheduled entry without a departure time does not end the search, which moves
                // on to the next entry and then the next thread.
                if (scheduled != null && scheduled.getDepartureTime() != null) {
                    return scheduled.getDepartureTime();
                }
            }
        }

        // Reached when no thread has a scheduled entry with a departure time.
        return null;
    }

    public static Type findVehicleType(List<LineAtStop> linesAtStop) {
        // UNKNOWN is kept for a null or empty list, or when no line's types convert to anything.
        Type reType = Type.UNKNOWN;
        if (linesAtStop != null) {
            for (LineAtStop lineAtStop : linesAtStop) {
                List<Type> types = VehicleTypes.convertStringsToTypes(lineAtStop.getLine().getVehicleTypes());
                if (!types.isEmpty()) {
                    // Only the first converted type of the first matching line is used, and later
                    // lines are not examined.
                    reType = types.get(0);
                    break;
                }
            }
        }
        return reType;
    }
}
