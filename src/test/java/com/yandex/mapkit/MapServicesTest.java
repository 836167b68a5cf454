/*
 * Fires three asynchronous requests: an online search, a transit stop lookup and a pedestrian
 * route. Each answer or error goes into one list, then the main looper is idled so all callbacks
 * run before any assertion. The assertions index the list as 0, 1 and 2, so they rely on callbacks
 * arriving in the order the requests were sent; an error in place of a result fails the cast.
 */
package com.yandex.mapkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.BusinessObjectMetadata;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.transport.TransportFactory;
import com.yandex.mapkit.transport.masstransit.BriefSchedule;
import com.yandex.mapkit.transport.masstransit.LineAtStop;
import com.yandex.mapkit.transport.masstransit.Route;
import com.yandex.mapkit.transport.masstransit.StopMetadata;
import com.yandex.mapkit.transport.masstransit.ThreadAtStop;
import com.yandex.mapkit.transport.masstransit.TimeOptions;
import com.yandex.runtime.Error;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map SDK stand-in answers from stubs/mapkit-data.json: a search, a stop's arrivals, a walking route. */
@RunWith(RobolectricTestRunner.class)
public class MapServicesTest {
    private final List<Object> answers = new ArrayList<>();

    @Test
    public void searchArrivalsAndWalkAreComputedFromTheData() {
        MapKitFactory.initialize(RuntimeEnvironment.getApplication());
        // In seconds, to match the arrival time values in the schedule.
        long now = System.currentTimeMillis() / 1000;

        SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE).submit("bakery", Geometry.fromPoint(new Point(55.75, 37.61)), new SearchOptions(),
                new Session.SearchListener() {
                    public void onSearchResponse(Response response) { answers.add(response); }
                    public void onSearchError(Error error) { answers.add(error); }
                });
        TransportFactory.getInstance().createMasstransitInfoService().stop("stop_central", new GeoObjectSession.GeoObjectListener() {
            public void onGeoObjectResult(GeoObject obj) { answers.add(obj); }
            public void onGeoObjectError(Error error) { answers.add(error); }
        });
        TransportFactory.getInstance().createPedestrianRouter().requestRoutes(
                Arrays.asList(new RequestPoint(new Point(55.75, 37.60), RequestPointType.WAYPOINT, ""), new RequestPoint(new Point(55.76, 37.60), RequestPointType.WAYPOINT, "")),
                new TimeOptions(), new com.yandex.mapkit.transport.masstransit.Session.RouteListener() {
                    public void onMasstransitRoutes(List<Route> routes) { answers.add(routes.get(0)); }
                    public void onMasstransitRoutesError(Error error) { answers.add(error); }
                });
        shadowOf(Looper.getMainLooper()).idle();

        // The first child of the search collection; its business metadata holds the formatted
        // address.
        GeoObject place = ((Response) answers.get(0)).getCollection().getChildren().get(0).getObj();
        assertEquals("Corner Bakery", place.getName());
        assertEquals("Market Square, 2", place.getMetadataContainer().getItem(BusinessObjectMetadata.class).getAddress().getFormattedAddress());

        // Lines 1 (every 12 min) and 7 (every 15 min) call at the central square both ways; the next arrivals keep to the interval.
        List<String> lines = new ArrayList<>();
        for (LineAtStop line : ((GeoObject) answers.get(1)).getMetadataContainer().getItem(StopMetadata.class).getLinesAtStop()) {
            lines.add(line.getLine().getName() + "x" + line.getThreadsAtStop().size());
            // 12 and 15 minutes in seconds are 720 and 900.
            long interval = line.getLine().getName().equals("1") ? 720 : 900, previous = 0;
            for (ThreadAtStop thread : line.getThreadsAtStop()) {
                for (BriefSchedule.ScheduleEntry entry : thread.getBriefSchedule().getScheduleEntries()) {
                    long arrival = entry.getScheduled().getArrivalTime().getValue();
                    assertTrue(arrival >= now && (previous == 0 || arrival > previous && (arrival - previous) % interval == 0));
                    previous = arrival;
                }
                // Reset for each thread, so each direction's schedule is checked on its own.
                previous = 0;
            }
        }
        // Name plus thread count, in the order the stop lists them: two threads for each line, one
        // for each direction.
        assertEquals(Arrays.asList("1x2", "7x2"), lines);

        // 0.01 degree of latitude is 1111.95 m on the Earth's mean radius, walked at 5 km/h.
        Route walk = (Route) answers.get(2);
        assertEquals(1111.95, walk.getMetadata().getWeight().getWalkingDistance().getValue(), 0.01);
        // 5 km/h is 5 / 3.6 ≈ 1.389 m/s, so the time is about 800.6 s, within 1 s.
        assertEquals(1111.95 / (5 / 3.6), walk.getMetadata().getWeight().getTime().getValue(), 1);
        // Just the two request points: the start and the end.
        assertEquals(2, walk.getGeometry().getPoints().size());
    }
}
