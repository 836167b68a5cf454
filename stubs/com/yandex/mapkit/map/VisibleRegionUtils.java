// Stand-in of the map SDK (MapKit): a visible region as a polygon.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Polygon;
import java.util.Arrays;

public class VisibleRegionUtils {
    public static Geometry toPolygon(VisibleRegion region) {
        return Geometry.fromPolygon(new Polygon(Arrays.asList(region.getTopLeft(), region.getTopRight(), region.getBottomRight(), region.getBottomLeft(), region.getTopLeft())));
    }
}
