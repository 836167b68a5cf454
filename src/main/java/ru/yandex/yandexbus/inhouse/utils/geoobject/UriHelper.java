/*
 * Static helpers for the map uris. They build a stop uri from the scheme, check a uri by its
 * scheme prefix, guess a route kind from fragments in the uri, and parse route points out of the
 * rtext parameter. They keep no state.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject;

import android.support.annotation.Nullable;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.RouteType;

/**
 * The map services' object uris: of stops, of objects, and of routes, whose "rtext" parameter
 * holds their points as "lat,lon" joined by "~".
 */
public final class UriHelper {

    private static final String SCHEME = "ymapsbm1://";
    private static final String STOP_URI = SCHEME + "transit/stop?id=";
    private static final String ROUTE_POINTS = "rtext=";

    private UriHelper() {
    }

    @Nullable
    public static String getUri(@Nullable GeoObject geoObject) {
        return geoObject == null ? null : GeoObjectKt.uri(geoObject);
    }

    @Nullable
    public static String extractUri(@Nullable GeoObject geoObject) {
        // Gives the same result as getUri; both give null for a null object.
        return getUri(geoObject);
    }

    public static boolean isValidUri(@Nullable String uri) {
        // Only the scheme prefix is checked; the rest of the uri is not.
        return uri != null && uri.startsWith(SCHEME);
    }

    public static String getStopUri(String stopId) {
        return STOP_URI + stopId;
    }

    /**
     * The kind of route that the uri's path names; a transit route when it names none.
     */
    public static RouteType getRouteType(String uri) {
        // The first match wins, and matches are found anywhere in the uri. A uri containing both
        // "/pedestrian" and "/taxi" reads as PEDESTRIAN, and "/auto" counts as TAXI.
        if (uri.contains("/pedestrian")) {
            return RouteType.PEDESTRIAN;
        } else if (uri.contains("/taxi") || uri.contains("/auto")) {
            return RouteType.TAXI;
        } else if (uri.contains("/bike") || uri.contains("/bicycle")) {
            return RouteType.BIKE;
        }
        return RouteType.MASSTRANSIT;
    }

    /**
     * The route's points, from the first to the last; none when the uri has no well-formed rtext.
     */
    public static List<Point> getPoints(@Nullable String uri) {
        List<Point> points = new ArrayList<>();
        // A null uri and a uri without "rtext=" both give an empty list.
        int at = uri == null ? -1 : uri.indexOf(ROUTE_POINTS);
        if (at < 0) {
            return points;
        }
        String text = uri.substring(at + ROUTE_POINTS.length());
        int end = text.indexOf('&');
        // The text is cut at the first '&' and split on '~'. For example,
        // "...rtext=55.7,37.6~55.8,37.5&z=1" gives Point(55.7, 37.6) and then Point(55.8, 37.5),
        // latitude first. In a pair like "1,2,3", extra values after the second are ignored.
        for (String pair : (end < 0 ? text : text.substring(0, end)).split("~")) {
            String[] latLon = pair.split(",");
            try {
                points.add(new Point(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // One malformed pair discards every point parsed so far. "55.7,37.6~bad" gives an
                // empty list, and so does "a~~b", whose empty middle pair fails parseDouble.
                return new ArrayList<>();
            }
        }
        return points;
    }
}
