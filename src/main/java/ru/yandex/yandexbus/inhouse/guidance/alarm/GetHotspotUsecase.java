/*
 * Looks up hotspots tied to the stops of a route, skipping walking sections throughout. The
 * HotspotType enum decides which stop of a section counts: its first stop, a warning stop chosen
 * by the section type's ordinal, or its last stop. The list methods turn the sections into stop
 * ids and hand them to HotspotRepo, which loads each hotspot or returns it from its cache. The
 * find methods pick the first matching section and resolve a single hotspot. Stop ids are always
 * compared ignoring case.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection;

import rx.Observable;

public class GetHotspotUsecase {
    /**
     * Shared source for every lookup here; ids it has already loaded are served from its cache.
     */
    @NonNull
    final HotspotRepo repo;

    public GetHotspotUsecase(@NonNull HotspotRepo repo) {
        this.repo = repo;
    }

    Observable<List<Hotspot>> getLaunchingHotspots(@NonNull RouteModel route) {
        return getHotspotsByType(route.getRouteSections(), HotspotType.LAUNCHING);
    }

    public Observable<List<Hotspot>> getWarningHotspots(@NonNull RouteModel route) {
        return getHotspotsByType(route.getRouteSections(), HotspotType.WARNING);
    }

    /**
     * Gathers the non-walking sections into one list and lets the type turn them into stop ids. It
     * then resolves all ids through the repo into a single list emission. Example: non-walking
     * sections with stops [A,B,C] and [D,E] give ids [A,D] for LAUNCHING.
     */
    private Observable<List<Hotspot>> getHotspotsByType(List<RouteSection> sections, HotspotType type) {
        return Observable.from(sections)
                .filter(section -> !isWalkingSection(section))
                .toList()
                .map(type::collectStopIds)
                .flatMap(repo::getHotspots);
    }

    // Section type 0 counts as walking as well as sections flagged isWalk.
    public static boolean isWalkingSection(RouteSection section) {
        return section.isWalk() || section.getType().ordinal() == 0;
    }

    /**
     * Finds the first non-walking section whose last stop has the launching hotspot's id, then
     * loads the hotspot at that section's WARNING stop. If no section matches, first() ends the
     * stream with a NoSuchElementException error.
     */
    public Observable<Hotspot> findLaunchingHotspot(@NonNull RouteModel route, @NonNull Hotspot launching) {
        return Observable.from(route.getRouteSections())
                .filter(section -> !isWalkingSection(section))
                .filter(section -> HotspotType.LAUNCHING.matchesStopId(section, launching.id))
                .map(section -> HotspotType.WARNING.getStopId(section))
                .first()
                .flatMap(repo::getHotspot);
    }

    /**
     * Matches sections by the given type, but always loads the hotspot at the matched section's
     * last stop, whatever the type. If nothing matches, first() ends the stream with a
     * NoSuchElementException error.
     */
    public Observable<Hotspot> findHotspotByType(@NonNull RouteModel route, @NonNull Hotspot warning, HotspotType type) {
        return Observable.from(route.getRouteSections())
                .filter(section -> !isWalkingSection(section))
                .filter(section -> type.matchesStopId(section, warning.id))
                .map(section -> section.getRouteStops().get(section.getRouteStops().size() - 1).getStopId())
                .first()
                .flatMap(stopId -> repo.getHotspot(stopId));
    }

    /**
     * Returns the first non-walking section with any stop whose id equals the hotspot's id, or
     * null when none has one.
     */
    @Nullable
    public RouteSection findRouteSectionForHotspot(@NonNull RouteModel route, @NonNull Hotspot hotspot) {
        return Stream.of(route.getRouteSections())
                .filter(section -> !isWalkingSection(section))
                .filter(section -> Stream.of(section.getRouteStops())
                        .anyMatch(stop -> stop.getStopId().equalsIgnoreCase(hotspot.id))
                ).findFirst()
                .orElse(null);
    }

    /**
     * Each constant names the stop that matters in a section: getStopId picks one stop,
     * collectStopIds applies the rule to a list of sections, and matchesStopId tests a section
     * against an id.
     */
    public enum HotspotType {
        LAUNCHING {
            @Override
            public List<String> collectStopIds(List<RouteSection> sections) {
                // Takes the first stop of each non-walking section; sections with no stops are
                // dropped, so get(0) is never reached on an empty list.
                return Stream.of(sections)
                        .filter(section -> !isWalkingSection(section))
                        .filter(section -> !section.getRouteStops().isEmpty())
                        .map(section -> section.getRouteStops().get(0).getStopId())
                        .collect(Collectors.toList());
            }

            @Override
            public boolean matchesStopId(RouteSection section, String stopId) {
                // Skipping all but the last element means only the section's last stop is
                // compared.
                return Stream.of(section.getRouteStops())
                        .skip(section.getRouteStops().size() - 1)
                        .filter(stop -> stop.getStopId().equalsIgnoreCase(stopId))
                        .findFirst()
                        .isPresent();
            }

            @Override
            String getStopId(RouteSection section) {
                // LAUNCHING has no single-stop rule, so callers must use collectStopIds or
                // matchesStopId.
                throw new UnsupportedOperationException(LAUNCHING.name() + " doesn't support method getId()");
            }
        },
        WARNING {
            @Override
            public List<String> collectStopIds(List<RouteSection> sections) {
                // Yields one id per non-walking section, so one section whose type ordinal is
                // neither 1 nor 3 makes the whole call throw.
                return Stream.of(sections)
                        .filter(section -> !isWalkingSection(section))
                        .map(section -> getStopId(section))
                        .collect(Collectors.toList());
            }

            @Override
            public boolean matchesStopId(RouteSection section, String stopId) {
                return getStopId(section).equalsIgnoreCase(stopId);
            }

            // Type 1 warns at the stop before the last one, type 3 at the last one.
            @Override
            String getStopId(RouteSection section) {
                switch (section.getType().ordinal()) {
                    case 1:
                        // Needs at least two stops; stops [A,B,C] yield B.
                        return section.getRouteStops().get(section.getRouteStops().size() - 2).getStopId();
                    case 3:
                        return section.getRouteStops().get(section.getRouteStops().size() - 1).getStopId();
                    default:
                        // Any other ordinal also aborts collectStopIds and matchesStopId for that
                        // section.
                        throw new UnsupportedOperationException("Supports only train and ground sections");
                }
            }
        },
        TRANSFER {
            @Override
            public List<String> collectStopIds(List<RouteSection> sections) {
                return Stream.of(sections)
                        .filter(section -> !isWalkingSection(section))
                        .map(section -> getStopId(section))
                        .collect(Collectors.toList());
            }

            @Override
            public boolean matchesStopId(RouteSection section, String stopId) {
                return getStopId(section).equalsIgnoreCase(stopId);
            }

            @Override
            String getStopId(RouteSection section) {
                // Stops [A,B,C] give C; an empty stop list makes get(-1) throw
                // IndexOutOfBoundsException.
                return section.getRouteStops().get(section.getRouteStops().size() - 1).getStopId();
            }
        };

        abstract String getStopId(RouteSection section);

        public abstract List<String> collectStopIds(List<RouteSection> sections);

        public abstract boolean matchesStopId(RouteSection section, String stopId);
    }
}
