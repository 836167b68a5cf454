/*
 * Static geometry helpers for the bus app. Most delegate straight to the inhouse GeoUtil. isInSpan
 * and createLocation compute here: the first builds a latitude/longitude box from a visible
 * region's four corners and tests a point against it. The second projects a point forward along a
 * bearing on a sphere and returns the result as an Android Location.
 */
package ru.yandex.yandexbus.utils.util;

import android.content.Context;
import android.location.Location;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.BusApplication;

/**
 * The older names of the geometry helpers; the work is done by the current
 * ru.yandex.yandexbus.inhouse.utils.util.GeoUtil. Distances are in metres on the Earth's sphere.
 */
public class GeoUtil {

    public static double distance(Point from, Point to) {
        return ru.yandex.yandexbus.inhouse.utils.util.GeoUtil.distanceBetweenPoints(from, to);
    }

    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return ru.yandex.yandexbus.inhouse.utils.util.GeoUtil.haversineDistance(latitude1, longitude1, latitude2, longitude2);
    }

    /**
     * The object's distance as the search service wrote it; empty when it wrote none.
     */
    public static String makeDistance(GeoObject geoObject) {
        return ru.yandex.yandexbus.inhouse.utils.util.GeoUtil.getDistanceText(geoObject);
    }

    public static String formatDist(double distance) {
        // Resources come from BusApplication's static context, so callers pass no context of their
        // own.
        return ru.yandex.yandexbus.inhouse.utils.util.GeoUtil.formatDistance(BusApplication.getContext().getResources(), distance);
    }

    /**
     * The region's span for a request's "spn" parameter.
     */
    public static String getSpanText(Context context, VisibleRegion visibleRegion) {
        return ru.yandex.yandexbus.inhouse.utils.util.GeoUtil.formatSpan(visibleRegion);
    }

    public static boolean isCoordinatesEquals(Point point1, Point point2) {
        return ru.yandex.yandexbus.inhouse.utils.util.GeoUtil.isNearlyEqual(point1, point2);
    }

    /**
     * Whether the point lies within the latitudes and longitudes that the region's corners span.
     */
    public static boolean isInSpan(Point point, VisibleRegion span) {
        if (point == null || span == null) {
            return false;
        }
        // The region has four separate corners that need not line up with the axes, so the box
        // takes the extremes of all four.
        final Point[] corners = {span.getTopLeft(), span.getTopRight(), span.getBottomLeft(), span.getBottomRight()};
        // These start values let the first corner set all four bounds. -Double.MAX_VALUE is used
        // because Double.MIN_VALUE is the smallest positive double, not the most negative one.
        double south = Double.MAX_VALUE, north = -Double.MAX_VALUE, west = Double.MAX_VALUE, east = -Double.MAX_VALUE;
        for (Point corner : corners) {
            south = Math.min(south, corner.getLatitude());
            north = Math.max(north, corner.getLatitude());
            west = Math.min(west, corner.getLongitude());
            east = Math.max(east, corner.getLongitude());
        }
        // Inclusive on every edge, so a point on a boundary counts as inside. Example: corners
        // spanning lat 55.7..55.8 and lon 37.5..37.7 give true for (55.75, 37.6) and false for
        // (55.75, 37.8).
        return point.getLatitude() >= south && point.getLatitude() <= north
                && point.getLongitude() >= west && point.getLongitude() <= east;
    }

    /**
     * The place that lies the given distance in metres from start along the bearing in degrees
     * clockwise from north, on a great circle.
     */
    public static Location createLocation(Point start, double bearing, double distance) {
        // Angular distance in radians, found as metres over a 6371 km radius. For example, 1000 m
        // gives about 0.000157 rad.
        final double angular = distance / 6371e3;
        final double course = Math.toRadians(bearing);
        final double lat1 = Math.toRadians(start.getLatitude());
        final double lon1 = Math.toRadians(start.getLongitude());
        // Destination latitude on the sphere. With bearing 0 the cosine term is 1 and this reduces
        // to asin(sin(lat1 + angular)), i.e. straight north.
        final double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular)
                + Math.cos(lat1) * Math.sin(angular) * Math.cos(course));
        // atan2 keeps the sign of the longitude change: bearings with a positive sine (east) add
        // to it and those with a negative sine (west) subtract. With bearing 0 the sine is 0 and
        // the longitude stays lon1.
        final double lon2 = lon1 + Math.atan2(Math.sin(course) * Math.sin(angular) * Math.cos(lat1),
                Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
        // Only latitude and longitude are set on the returned Location.
        final Location location = new Location("");
        location.setLatitude(Math.toDegrees(lat2));
        location.setLongitude(Math.toDegrees(lon2));
        return location;
    }
}
