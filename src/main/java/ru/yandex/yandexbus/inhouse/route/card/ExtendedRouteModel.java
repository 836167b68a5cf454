/*
 * Wraps a RouteModel with the times and view state that a route card needs. The constructor fixes
 * the route's start and end times, then walks the route sections in order, giving each one a
 * departure time. It keeps only walking sections and sections with transport, as ExtendedSection
 * objects. Each ExtendedSection indexes its transports by name as ExtendedTransport objects, which
 * can later receive a live Vehicle. The rate and the collapsed flags are mutable and start as NONE
 * and collapsed.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

public class ExtendedRouteModel {

    @NonNull
    public final RouteModel routeModel;

    @NonNull
    public final CityLocationInfo region;

    @NonNull
    public final TimeLimitation timeLimitation;

    public final boolean showRate;

    @NonNull
    public final DateTime startTime;

    @NonNull
    public final DateTime endTime;

    @NonNull
    public final List<ExtendedSection> sections;

    @NonNull
    private RouteRate rate = RouteRate.NONE;

    public ExtendedRouteModel(@NonNull RouteModel routeModel,
                              @NonNull CityLocationInfo currentRegion,
                              @NonNull TimeLimitation timeLimitation,
                              boolean showRate) {
        this.routeModel = routeModel;
        this.region = currentRegion;
        this.timeLimitation = timeLimitation;
        this.showRate = showRate;
        // The router's departure estimate wins; only when it is absent is the start derived from
        // the travel time and the time limitation. The end time follows the same rule.
        startTime = routeModel.getDepartureEstimation() != null ? routeModel.getDepartureEstimation()
                : RouteUtil.getDepartureDateTime(routeModel.getTravelTimeSeconds(), timeLimitation);
        endTime = routeModel.getArrivalEstimation() != null ? routeModel.getArrivalEstimation()
                : RouteUtil.getArrivalDateTime(routeModel.getTravelTimeSeconds(), timeLimitation);

        // each section departs when the previous one ends
        AtomicReference<DateTime> sectionDepartureTime = new AtomicReference<>(startTime);

        // The time is advanced inside the first map and sections are filtered afterwards, so a
        // dropped section still moves the clock. For example, with a start of 10:00, section A
        // arriving at 10:15 and section B with no arrival, A departs 10:00 and both B and the
        // section after it depart 10:15.
        sections = Stream.of(routeModel.getRouteSections())
                .map(section -> {
                    Pair<RouteModel.RouteSection, DateTime> pair = new Pair<>(
                            section,
                            sectionDepartureTime.get()
                    );
                    // The next section departs at this one's arrival, when the router gave it.
                    if (section.getArrivalTime() != null) {
                        sectionDepartureTime.set(section.getArrivalTime());
                    }
                    return pair;
                })
                .filter(pair -> pair.first.isWalk() || !pair.first.transportHashMap.isEmpty())
                .map(pair -> new ExtendedSection(pair.first, pair.second))
                .collect(Collectors.toList());
    }

    public Optional<ExtendedSection> findSection(int indexSection) {
        // Returns empty for a negative index or one at or past the end; with three sections, index
        // 3 gives empty.
        return Optional.of(indexSection)
                .filter(index -> index >= 0)
                .filter(index -> index < sections.size())
                .map(this.sections::get);
    }

    @NonNull
    public RouteRate getRate() {
        return rate;
    }

    public void setRate(@NonNull RouteRate routeRate) {
        rate = routeRate;
    }

    public class ExtendedSection {

        private boolean transportsCollapsed = true;
        private boolean stopsCollapsed = true;

        @NonNull
        public final RouteModel.RouteSection section;

        @NonNull
        public final DateTime departureTime;

        public final int sectionType;

        @NonNull
        public final Map<String, ExtendedTransport> transports;

        @NonNull
        public final Set<String> transportNames;

        public ExtendedSection(@NonNull RouteModel.RouteSection section,
                               @NonNull DateTime departureTime) {
            this.section = section;
            this.departureTime = departureTime;
            // Ordinal of the type enum, so the value changes if that enum's constants are
            // reordered.
            this.sectionType = section.getType().ordinal();
            // Collects all transports from every value in transportHashMap, keyed by name; when
            // two share a name, the first one met is kept.
            this.transports = Stream.of(section.transportHashMap.values().iterator())
                    .flatMap(Stream::of)
                    .collect(Collectors.toMap(
                            transport -> transport.getName(),
                            ExtendedTransport::new,
                            (first, second) -> first
                    ));
            // The same names as the keys of transports, collected as a set.
            this.transportNames = Stream.of(section.transportHashMap.values().iterator())
                    .flatMap(Stream::of)
                    .map(transport -> transport.getName())
                    .map(name -> name)
                    .collect(Collectors.toSet());
        }

        public boolean getTransportsCollapsed() {
            return transportsCollapsed;
        }

        public void setTransportsCollapsed(boolean collapseTransports) {
            this.transportsCollapsed = collapseTransports;
        }

        public boolean getStopsCollapsed() {
            return stopsCollapsed;
        }

        public void setStopsCollapsed(boolean collapseStops) {
            this.stopsCollapsed = collapseStops;
        }
    }

    public class ExtendedTransport {

        /**
         * Empty until a vehicle is set; setting null clears it again.
         */
        private Optional<Vehicle> vehicle = Optional.empty();

        @NonNull
        public final RouteModel.Transport transport;

        public ExtendedTransport(@NonNull RouteModel.Transport transport) {
            this.transport = transport;
        }

        public Optional<Vehicle> getVehicle() {
            return vehicle;
        }

        public void setVehicle(@Nullable Vehicle vehicle) {
            this.vehicle = Optional.ofNullable(vehicle);
        }
    }

}
