// Stand-in of the map SDK (MapKit): colours the segments of a route's line by their traffic (unknown where the route has none).
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.geometry.Subpolyline;
import com.yandex.mapkit.geometry.SubpolylineHelper;
import com.yandex.mapkit.map.ColoredPolylineMapObject;
import java.util.ArrayList;
import java.util.List;

public class RoutePainter {
    private final JamStyle style;
    private Route route;

    RoutePainter(JamStyle style) { this.style = style; }

    public void reset(Route route) { this.route = route; }

    public void updatePolyline(ColoredPolylineMapObject polyline, Subpolyline part) {
        polyline.setGeometry(SubpolylineHelper.subpolyline(route.getGeometry(), part));
        for (JamTypeColor color : style.getColors()) polyline.setPaletteColor(color.getJamType().ordinal(), color.getJamColor());
        List<Integer> colors = new ArrayList<>();
        int end = part.getEnd().getSegmentIndex() + (part.getEnd().getSegmentPosition() > 0 ? 1 : 0);
        for (int i = part.getBegin().getSegmentIndex(); i < end; i++) {
            Jams jams = route.getJams();
            colors.add((jams != null && i < jams.getSegments().size() ? jams.getSegments().get(i) : JamType.UNKNOWN).ordinal());
        }
        polyline.setColors(colors);
    }
}
