/*
 * Tracks how far a rider travels between route stops and reports each stretch to the award
 * service. The constructor collects the route's stop ids into the remaining list. Each accepted
 * checkHotspot call removes one id, places the hotspot on its route section's polyline and awards
 * the distance from the previous accepted hotspot. The first accepted hotspot only sets the
 * starting point. firstPosition and the remaining list carry state from one call to the next, so
 * hotspots must be fed in travel order.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.mapkit.geometry.Subpolyline;
import com.yandex.mapkit.geometry.SubpolylineHelper;

import java.util.Arrays;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.award.events.DistanceAwardEvent;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

import rx.Observable;

import timber.log.Timber;

class AlarmAwardsChecker {

    /**
     * Start of a polyline (segment 0, offset 0), used as the start of the current section when two
     * hotspots lie on different sections.
     */
    private static final PolylinePosition zeroPosition = new PolylinePosition(0, 0);

    private final RouteModel route;
    private final GetHotspotUsecase hotspotUsecase;

    /**
     * Anchor for the next award: null until a hotspot is accepted, then the position of the most
     * recently accepted one.
     */
    private RoutePosition firstPosition;
    /**
     * Stop ids in section order. The list is replaced with a filtered copy on each accepted
     * hotspot and is never changed in place.
     */
    List<String> remainingHotspotIds;
    private AwardService awardService;

    AlarmAwardsChecker(RouteModel route, GetHotspotUsecase hotspotUsecase, AwardService awardService) {
        this.route = route;
        this.hotspotUsecase = hotspotUsecase;
        this.awardService = awardService;
        // just and from emit on the calling thread, so the list is set before the constructor
        // returns.
        Observable.just(route)
                  .flatMap(routeModel -> Observable.from(route.getRouteSections()))
                  .flatMap(section -> Observable.from(section.getRouteStops()))
                  .map(stop -> stop.getStopId())
                  .toList()
                  .subscribe(s -> {
                      remainingHotspotIds = s;
                      Timber.d("Hotspots list: " + Arrays.toString(remainingHotspotIds.toArray(new String[s.size()])));
                  });
    }

    public void checkHotspot(@NonNull Hotspot hotspot) {
        // Filtered copy that drops every case-insensitive match, so a stop id listed twice is
        // removed in one call. It is only stored once the hotspot is accepted.
        final List<String> remainingHotspotIds = Stream.of(this.remainingHotspotIds)
                                                       .filter(s -> !s.equalsIgnoreCase(hotspot.id))
                                                       .collect(Collectors.toList());

        // A hotspot that is not in the remaining list is treated as already visited.
        if (remainingHotspotIds.size() == this.remainingHotspotIds.size()) {
            Timber.d("Hotspot already visited: " + hotspot.id);
            return;
        }

        final RouteModel.RouteSection hotspotSection = hotspotUsecase.findRouteSectionForHotspot(route, hotspot);
        // The id is not removed on this path, so a later call with the same hotspot is checked
        // again.
        if (hotspotSection == null) {
            Timber.d("Weird. Hotspot doesn't belong to route?");
            return;
        }

        final RoutePosition nextPosition = findRoutePosition(hotspot, hotspotSection);
        // Records the starting point without awarding anything.
        if (firstPosition == null) {
            firstPosition = nextPosition;
            this.remainingHotspotIds = remainingHotspotIds;
            Timber.d("First hotspot: " + hotspot.id);
        } else {
            Timber.d("Next hotspot: " + hotspot.id);

            // The sections are compared by reference, and both positions lie on one polyline, so a
            // single subpolyline between them is measured.
            if (nextPosition.getSection() == firstPosition.getSection()) {
                awardDistance(SubpolylineHelper.subpolylineLength(
                        nextPosition.getSection().getPolyline(),
                        new Subpolyline(firstPosition.getPosition(), nextPosition.getPosition())));
                Timber.d("Same sections");
            } else {
                // rest of the previous section, then the start of the current one
                awardDistance(SubpolylineHelper.subpolylineLength(
                        firstPosition.getSection().getPolyline(),
                        new Subpolyline(firstPosition.getPosition(), new PolylinePosition(firstPosition.getSection().getPolyline().getPoints().size() - 2, 1.0))));
                // Follows the tail of the previous section, which ended at segment size-2 with
                // offset 1.0, i.e. its last point (5 points give segment 3 at 1.0). This piece
                // adds the current section from its start up to the hotspot.
                awardDistance(SubpolylineHelper.subpolylineLength(
                                nextPosition.getSection().getPolyline(),
                                new Subpolyline(zeroPosition, nextPosition.getPosition())));
                Timber.d("Separate sections");
            }
            // Advancing the anchor makes the next award start from this hotspot.
            firstPosition = nextPosition;
            this.remainingHotspotIds = remainingHotspotIds;
        }
    }

    private void awardDistance(double length) {
        // The cast truncates, so a length of 12.9 is reported as 12.
        this.awardService.trigger(new DistanceAwardEvent((int) length));
    }

    /**
     * Snaps the hotspot to its nearest polyline vertex. A vertex index is turned into a segment
     * position: an inner vertex i becomes (i, 0). The last vertex starts no segment, so it becomes
     * the end of the one before it (4 points with nearest index 3 give (2, 1.0)).
     */
    private RoutePosition findRoutePosition(@NonNull Hotspot hotspot, @NonNull RouteModel.RouteSection hotspotSection) {
        final List<Point> points = hotspotSection.getPolyline().getPoints();
        int nearestPointPosition = GeoUtil.findNearestIndex(hotspot.point, points);
        PolylinePosition position;
        final boolean isLastPoint = nearestPointPosition == points.size() - 1;
        position = !isLastPoint ? new PolylinePosition(nearestPointPosition, 0) :
                new PolylinePosition(nearestPointPosition - 1, 1.0);
        return new RoutePosition(hotspot, hotspotSection, position);
    }

    /**
     * Holds an accepted hotspot together with its section and its position on that section's
     * polyline.
     */
    private static class RoutePosition {

        private final Hotspot hotspot;
        private final RouteModel.RouteSection section;
        private final PolylinePosition position;

        public RoutePosition(Hotspot hotspot, RouteModel.RouteSection section, PolylinePosition position) {
            this.hotspot = hotspot;
            this.section = section;
            this.position = position;
        }

        public RouteModel.RouteSection getSection() {
            return section;
        }

        public PolylinePosition getPosition() {
            return position;
        }
    }
}
