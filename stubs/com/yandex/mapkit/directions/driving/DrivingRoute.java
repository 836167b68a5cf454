// Stand-in of the map SDK (MapKit): a drive: the straight line at driving speed (the data has no roads and no traffic).
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.mapkit.geometry.Subpolyline;
import com.yandex.mapkit.internal.MapData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivingRoute {
    private final Polyline geometry;
    private final DrivingRouteMetadata metadata;
    private final List<DrivingSection> sections;
    /**
     * Listeners are only stored: nothing here ever calls them, while MapKit calls them as the
     * route's traffic is updated or goes out of date.
     */
    private final List<ConditionsListener> conditionsListeners = new ArrayList<>();

    DrivingRoute(Point from, Point to) {
        geometry = new Polyline(Arrays.asList(from, to));
        double metres = Geo.distance(from, to);
        LocalizedValue time = LocalizedValue.ofSeconds(metres / MapData.DRIVING_SPEED);
        Weight weight = new Weight(time, time, LocalizedValue.ofMetres(metres));
        metadata = new DrivingRouteMetadata(weight);
        sections = Collections.singletonList(new DrivingSection(new DrivingSectionMetadata(weight), new Subpolyline(new PolylinePosition(0, 0), new PolylinePosition(0, 1))));
    }

    public Polyline getGeometry() { return geometry; }
    public DrivingRouteMetadata getMetadata() { return metadata; }
    public List<DrivingSection> getSections() { return sections; }
    public void addConditionsListener(ConditionsListener listener) { conditionsListeners.add(listener); }
    public void removeConditionsListener(ConditionsListener listener) { conditionsListeners.remove(listener); }
}
