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

/**
 * Resolves the stop ids each alarm kind cares about along a route and loads the matching hotspots
 * through the repo; walking sections never yield hotspots.
 */
public class GetHotspotUsecase {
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
     * Emits one list: non-walking sections are gathered into a single list first, so the type sees
     * them all at once, then ids are resolved in one repo call.
     */
    private Observable<List<Hotspot>> getHotspotsByType(List<RouteSection> sections, HotspotType type) {
        return Observable.a(sections)
                .e(section -> !isWalkingSection(section))
                .y()
                .h(type::collectStopIds)
                .f(repo::getHotspots);
    }

    // Section type 0 counts as walking as well as sections flagged isWalk.
    public static boolean isWalkingSection(RouteSection section) {
        return section.isWalk() || RouteModel.defineRouteSectionType(section) == 0;
    }

    /**
     * Given the hotspot at the last stop of a section, returns that section's warning hotspot;
     * getStopId throws for section types other than 1 and 3.
     */
    public Observable<Hotspot> findLaunchingHotspot(@NonNull RouteModel route, @NonNull Hotspot launching) {
        return Observable.a(route.getRouteSections())
                .e(section -> !isWalkingSection(section))
                .e(section -> HotspotType.LAUNCHING.matchesStopId(section, launching.id))
                .h(section -> HotspotType.WARNING.getStopId(section))
                .n()
                .f(repo::getHotspot);
    }

    /**
     * Returns the hotspot at the last stop of the first section whose stop for the given type
     * matches the warning id, or completes empty when none matches.
     */
    public Observable<Hotspot> findHotspotByType(@NonNull RouteModel route, @NonNull Hotspot warning, HotspotType type) {
        return Observable.a(route.getRouteSections())
                .e(section -> !isWalkingSection(section))
                .e(section -> type.matchesStopId(section, warning.id))
                .h(section -> section.routeStops.get(section.routeStops.size() - 1).stopId)
                .n()
                .f(stopId -> repo.getHotspot(stopId));
    }

    @Nullable
    public RouteSection findRouteSectionForHotspot(@NonNull RouteModel route, @NonNull Hotspot hotspot) {
        // Returns the first non-walking section with any stop whose id equals the hotspot id
        // ignoring case, else null.
        return Stream.a(route.getRouteSections())
                .a(section -> !isWalkingSection(section))
                .a(section -> Stream.a(section.routeStops)
                        .d(stop -> stop.stopId.equalsIgnoreCase(hotspot.id))
                ).e()
                .c(null);
    }

    /**
     * Each kind picks which stop of a section triggers it; stop ids are compared ignoring case.
     */
    public enum HotspotType {
        LAUNCHING {
            @Override
            public List<String> collectStopIds(List<RouteSection> sections) {
                // Uses each section's first stop; sections with no stops are skipped.
                return Stream.a(sections)
                        .b(section -> !isWalkingSection(section))
                        .b(section -> !section.routeStops.isEmpty())
                        .a(section -> section.routeStops.get(0).stopId)
                        .a(Collectors.a());
            }

            @Override
            public boolean matchesStopId(RouteSection section, String stopId) {
                // Skips every stop but the last one, so only the final stop can match; an empty
                // stop list gives false.
                return Stream.a(section.getRouteStops())
                        .a(section.getRouteStops().size() - 1)
                        .a(stop -> stop.stopId.equalsIgnoreCase(stopId))
                        .e()
                        .c();
            }

            @Override
            String getStopId(RouteSection section) {
                // Not used for launching; callers must only call getStopId on WARNING or TRANSFER.
                throw new UnsupportedOperationException(LAUNCHING.name() + " doesn't support method getId()");
            }
        },
        WARNING {
            @Override
            public List<String> collectStopIds(List<RouteSection> sections) {
                // Throws if any non-walking section is neither type 1 nor type 3.
                return Stream.a(sections)
                        .b(section -> !isWalkingSection(section))
                        .a(section -> getStopId(section))
                        .a(Collectors.a());
            }

            @Override
            public boolean matchesStopId(RouteSection section, String stopId) {
                return getStopId(section).equalsIgnoreCase(stopId);
            }

            // Type 1 warns at the stop before the last one, type 3 at the last one.
            @Override
            String getStopId(RouteSection section) {
                switch (RouteModel.defineRouteSectionType(section)) {
                    case 1:
                        // Needs at least two stops, else an index error.
                        return section.getRouteStops().get(section.getRouteStops().size() - 2).getStopId();
                    case 3:
                        return section.getRouteStops().get(section.getRouteStops().size() - 1).getStopId();
                    default:
                        throw new UnsupportedOperationException("Supports only train and ground sections");
                }
            }
        },
        TRANSFER {
            @Override
            public List<String> collectStopIds(List<RouteSection> sections) {
                return Stream.a(sections)
                        .b(section -> !isWalkingSection(section))
                        .a(section -> getStopId(section))
                        .a(Collectors.a());
            }

            @Override
            public boolean matchesStopId(RouteSection section, String stopId) {
                return getStopId(section).equalsIgnoreCase(stopId);
            }

            @Override
            String getStopId(RouteSection section) {
                // Always the last stop; an empty stop list throws an index error.
                return section.getRouteStops().get(section.getRouteStops().size() - 1).getStopId();
            }
        };

        abstract String getStopId(RouteSection section);

        public abstract List<String> collectStopIds(List<RouteSection> sections);

        public abstract boolean matchesStopId(RouteSection section, String stopId);
    }
}
