// Stand-in of the map SDK (MapKit): colours a driving route's line by its traffic (unknown: the data has none).
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.map.ColoredPolylineMapObject;
import java.util.ArrayList;
import java.util.List;

public class RouteHelper {
    public static void updatePolyline(ColoredPolylineMapObject polyline, DrivingRoute route, JamStyle style) {
        polyline.setGeometry(route.getGeometry());
        for (JamTypeColor color : style.getColors()) polyline.setPaletteColor(color.getJamType().ordinal(), color.getJamColor());
        List<Integer> colors = new ArrayList<>();
        for (int i = 1; i < route.getGeometry().getPoints().size(); i++) colors.add(JamType.UNKNOWN.ordinal());
        polyline.setColors(colors);
    }
}
