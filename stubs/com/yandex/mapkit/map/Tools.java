// Stand-in of the map SDK (MapKit): the box around a visible region.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import java.util.Arrays;

public class Tools {
    public static BoundingBox getBounds(VisibleRegion region) {
        return BoundingBoxHelper.getBounds(Arrays.asList(region.getTopLeft(), region.getTopRight(), region.getBottomLeft(), region.getBottomRight()));
    }
}
