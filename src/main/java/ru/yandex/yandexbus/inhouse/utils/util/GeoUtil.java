package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.search.BusinessObjectMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.R;

public class GeoUtil {

    private static final double EARTH_RADIUS = 6371e3; // Earth radius in meters.

    /**
     * Calculate the distance between two points on a sphere.
     * Approximation of the distance between points
     * with the assumption that all points belong to the surface of the Earth.
     * @param latitude1
     * @param longitude1 - coordinates of point1
     * @param latitude2
     * @param longitude2 - coordinates of point2
     * @return distance between points
     */
    public static double haversineDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLong = Math.toRadians(longitude2 - longitude1);

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                   Math.cos(lat1) * Math.cos(lat2) *
                   Math.sin(dLong / 2) * Math.sin(dLong / 2);
        // The atan2 form stays accurate for nearly coincident and nearly antipodal points, where
        // acos would lose precision.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS * c; // distance, measured in meters
    }

    /**
     * Calculate the distance between two points on a sphere.
     * Approximation of the distance between points
     * with the assumption that all points belong to the surface of the Earth.
     */
    public static double distanceBetweenPoints(Point geoPoint1, Point geoPoint2) {
        return haversineDistance(geoPoint1.getLatitude(), geoPoint1.getLongitude(),
                geoPoint2.getLatitude(), geoPoint2.getLongitude());
    }

    @NonNull
    public static String getDistanceText(GeoObject object) {
        BusinessObjectMetadata metadata = object.getMetadataContainer().getItem(BusinessObjectMetadata.class);
        return (metadata != null && metadata.getDistance() != null) ? metadata.getDistance().getText() : "";
    }

    public static String formatDistance(@NonNull Resources res, double distance) {
        StringBuilder distanceStringBuilder = new StringBuilder();
        // Distances in [0, 2000) print as whole metres, e.g. 1534.6 gives "1535"; anything else,
        // including negatives, prints as kilometres, e.g. 2500 gives "2.5", -1 gives "-0.0".
        if (distance < 2000 && distance >= 0) {
            distanceStringBuilder.append(String.format(Locale.getDefault(), "%.0f", distance));
            distanceStringBuilder.append(' ');
            distanceStringBuilder.append(res.getString(R.string.units_metres_short));
        } else {
            distanceStringBuilder.append(String.format(Locale.getDefault(), "%.1f", distance / 1000));
            distanceStringBuilder.append(' ');
            distanceStringBuilder.append(res.getString(R.string.units_kilometres_short));
        }
        return distanceStringBuilder.toString();
    }

    public static boolean boundingBoxesIntersect(@NonNull BoundingBox box1, @NonNull BoundingBox box2) {
        // Corners are tested first, then the latitude and longitude spans are compared so that two
        // boxes crossing without either containing a corner of the other, such as a plus-shaped
        // overlap, also report true.
        return isPointInBox(box1.getNorthEast(), box2) ||
                isPointInBox(box1.getSouthWest(), box2) ||
                isPointInBox(box2.getNorthEast(), box1) ||
                isPointInBox(box2.getSouthWest(), box1) ||
                (box1.getSouthWest().getLatitude() < box2.getNorthEast().getLatitude()
                        && box2.getSouthWest().getLatitude() < box1.getNorthEast().getLatitude()
                        && box1.getSouthWest().getLongitude() < box2.getNorthEast().getLongitude()
                        && box2.getSouthWest().getLongitude() < box1.getNorthEast().getLongitude());
    }

    public static boolean isPointInBox(@NonNull Point point, @NonNull BoundingBox box) {
        // Strict comparisons: a point exactly on an edge counts as outside.
        return (point.getLatitude() < box.getNorthEast().getLatitude()
                && point.getLongitude() < box.getNorthEast().getLongitude()
                && point.getLatitude() > box.getSouthWest().getLatitude()
                && point.getLongitude() > box.getSouthWest().getLongitude());
    }

    public static String formatSpan(@NonNull VisibleRegion visibleRegion) {
        // Spans are widened by 1.3 and then floored at 0.01 degrees, e.g. a 0.02 by 0.005 region
        // gives "0.0260,0.0100".
        double latSpan = Math.abs(visibleRegion.getTopLeft().getLatitude() - visibleRegion.getBottomRight().getLatitude()) * 1.3f;
        double lonSpan = Math.abs(visibleRegion.getTopLeft().getLongitude() - visibleRegion.getBottomRight().getLongitude()) * 1.3f;
        if (lonSpan < 0.01) lonSpan = 0.01;
        if (latSpan < 0.01) latSpan = 0.01;

        // Locale.ENGLISH keeps the decimal separator a dot so the comma between values stays
        // unambiguous.
        return String.format(Locale.ENGLISH, "%.4f,%.4f",
                latSpan,
                lonSpan);
    }

    public static boolean isSamePoint(Point point1, Point point2) {
        return isNearlyEqual(point1, point2);
    }

    public static boolean isNearlyEqual(Point point1, Point point2) {
        // Null on either side yields false, never an exception; the tolerance is about 1e-6
        // degrees per axis.
        return point1 != null
                && point2 != null
                && Math.abs(point1.getLatitude() - point2.getLatitude()) < 1e-6f
                && Math.abs(point1.getLongitude() - point2.getLongitude()) < 1e-6f;
    }

    public static double distanceOrNegative(Point fromPoint, Point toPoint) {
        // Returns -1 when either point is null, so callers must treat negative values as
        // "unknown".
        return toPoint != null && fromPoint != null ?
                Geo.distance(toPoint, fromPoint) : -1;
    }

    public static String regionToString(VisibleRegion region) {
        StringBuilder builder = new StringBuilder();
        // Each corner is written longitude first, corners joined by "~~" in clockwise order from
        // top-left.
        builder.append(region.getTopLeft().getLongitude()).append(",").append(region.getTopLeft().getLatitude()).append("~~");
        builder.append(region.getTopRight().getLongitude()).append(",").append(region.getTopRight().getLatitude()).append("~~");
        builder.append(region.getBottomRight().getLongitude()).append(",").append(region.getBottomRight().getLatitude()).append("~~");
        builder.append(region.getBottomLeft().getLongitude()).append(",").append(region.getBottomLeft().getLatitude());
        return builder.toString();
    }

    /**
     * Calculate the length of the polyline
     */
    public static double polylineLength(Polyline polyline) {
        List<Point> list = new ArrayList<>(polyline.getPoints());
        // Removing the first point shifts the copy by one so zipping pairs each point with its
        // successor; zip stops at the shorter stream. An empty polyline makes remove(0) throw.
        list.remove(0);
        return Stream.zip(Stream.of(polyline.getPoints()), Stream.of(list), (first, second) -> {
            return distanceBetweenPoints(first, second);
        }).reduce((first, second) -> {
            return first + second;
        }).orElse((double) 0);
    }

    /**
     * Searches for the location of the point in polyline,
     * that is the smallest distance to the specified point
     *
     * @param point a specific point location
     * @param points list of points of the polyline
     * @return closest point number in a polyline
     */
    public static int findNearestIndex(@NonNull Point point, @NonNull List<Point> points) {
        final IntPair<Double> pair = Stream.of(points)
                .indexed()
                .map(pairWithIndex -> new IntPair<>(pairWithIndex.getFirst(), distanceBetweenPoints(pairWithIndex.getSecond(), point)))
                .min((p1, p2) -> p1.getSecond().compareTo(p2.getSecond()))
                .get();
        return pair.getFirst();
    }

    public static String formatLocation(@Nullable UserLocation location) {
        return location == null ? null :
            String.format(Locale.ENGLISH, "%.5f,%.5f",
            location.getPosition().getLatitude(),
            location.getPosition().getLongitude());
    }

    /**
     * The point moved by the given meters to the east and to the north (on the sphere of
     * EARTH_RADIUS), as a location with no provider.
     */
    public static android.location.Location offsetLocation(Point point, int eastMeters, int northMeters) {
        final android.location.Location location = new android.location.Location((String) null);
        location.setLatitude(point.getLatitude() + Math.toDegrees(northMeters / EARTH_RADIUS));
        location.setLongitude(point.getLongitude()
                + Math.toDegrees(eastMeters / (EARTH_RADIUS * Math.cos(Math.toRadians(point.getLatitude())))));
        return location;
    }

    public static Point getCenter(BoundingBox boundingBox) {
        // Plain averaging of the corners gives a wrong centre for boxes crossing the 180th
        // meridian.
        return new Point((boundingBox.getNorthEast().getLatitude() + boundingBox.getSouthWest().getLatitude()) / 2.f,
                (boundingBox.getNorthEast().getLongitude() + boundingBox.getSouthWest().getLongitude()) / 2.f);
    }

}
