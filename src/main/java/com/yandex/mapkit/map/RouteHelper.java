package com.yandex.mapkit.map;

import com.yandex.mapkit.driving.DrivingRoute;

/**
 * Helper class for creating default traffic styles and creating polylines for a route with default traffic style.
 */
public class RouteHelper {

    /**
     * Creates default {@link ManeuverStyle maneuver style}.
     * @return Default {@link ManeuverStyle maneuver style}.
     */
    public static native ManeuverStyle createDefaultManeuverStyle();

    /**
     * Creates default {@link JamStyle jam style}.
     * @return Default {@link JamStyle jam style}.
     */
    public static native JamStyle createDefaultJamStyle();

    /**
     * Apply traffic jam style to polyline.
     * @param polyline Polyline from route.
     * @param route Route
     * @param jamStyle Jam style
     */
    public static native void updatePolyline(ColoredPolylineMapObject polyline, DrivingRoute route, JamStyle jamStyle);

    /**
     * Apply maneuver style to polyline.
     * @param polyline Polyline from route.
     * @param maneuverStyle Maneuver style
     */
    public static native void applyManeuverStyle(ColoredPolylineMapObject polyline, ManeuverStyle maneuverStyle);
}
