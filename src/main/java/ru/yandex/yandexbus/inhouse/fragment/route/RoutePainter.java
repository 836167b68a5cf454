/*
 * Draws one route model onto the given map object collection. For each section it adds a polyline
 * and, except on taxi routes, begin and end placemarks; then it adds the A and B balloons at the
 * departure and destination points. Every object drawn is appended to mapObjects, and clear()
 * empties both the collection and that list. storeRouteState sets routeType, departurePoint and
 * destinationPoint at the start of drawRoute, and clearRouteState nulls them at the end, so the
 * private draw helpers work only inside a drawRoute call.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

public class RoutePainter {
    @NonNull
    private final Context context;
    private final MapObjectCollection mapCanvas;
    /**
     * Wrapped in Optional at construction so notifyElementAdded can call ifPresent instead of
     * checking for null.
     */
    private final Optional<ElementsAddListener> elementsAddListener;

    /**
     * Receives a begin placemark together with the section's first stop, or null when the section
     * has no stops. drawBeginPlacemark calls it only for bus, minibus, trolleybus, tram and water
     * sections.
     */
    public interface ElementsAddListener {
        void onElementAdded(@NonNull PlacemarkMapObject placemarkMapObject,
                            @Nullable RouteModel.RouteStop stop);
    }

    /**
     * Keeps growing across drawRoute calls and is emptied only by clear(), so drawing twice
     * without clearing keeps both sets of objects.
     */
    List<MapObject> mapObjects = new ArrayList<>();
    /**
     * Non-null only between storeRouteState and clearRouteState inside drawRoute.
     */
    private Point departurePoint;
    private Point destinationPoint;
    private RouteType routeType;

    public RoutePainter(@NonNull Context context,
                        @NonNull MapObjectCollection mapCanvas,
                        @Nullable ElementsAddListener elementsAddListener) {
        this.context = context;
        this.mapCanvas = mapCanvas;
        this.elementsAddListener = Optional.ofNullable(elementsAddListener);
    }

    /**
     * Nothing drawn earlier is removed here, so call clear() first to replace the route on screen.
     */
    public void drawRoute(@NonNull RouteModel routeModel) {
        // Route-wide state is only held while this route is being drawn
        storeRouteState(routeModel);
        final List<RouteModel.RouteSection> routeSections = routeModel.getRouteSections();

        for (RouteModel.RouteSection section : routeSections) {
            drawSectionPolyline(section).ifPresent(polylineMapObject -> mapObjects.add(polylineMapObject));

            // Taxi routes get only the section polylines plus the A and B balloons.
            if (routeType != RouteType.TAXI) {
                drawBeginPlacemark(section).ifPresent(placemark -> mapObjects.add(placemark));
                drawEndPlacemark(section).ifPresent(placemark -> mapObjects.add(placemark));
            }
        }

        // Both balloons are always added, after all section objects.
        drawFromPlacemark().ifPresent(placemark -> mapObjects.add(placemark));
        drawToPlacemark().ifPresent(placemark -> mapObjects.add(placemark));

        // Resets the route-wide fields so the next drawRoute cannot pick up this route's type or
        // points.
        clearRouteState();
    }

    private void clearRouteState() {
        routeType = null;
        departurePoint = null;
        destinationPoint = null;
    }

    private void storeRouteState(RouteModel routeModel) {
        routeType = routeModel.getRouteType();
        departurePoint = routeModel.getDeparture().getPoint();
        destinationPoint = routeModel.getDestination().getPoint();
    }

    /**
     * Empties the whole collection passed to the constructor, including objects that this painter
     * did not add.
     */
    public void clear() {
        mapCanvas.clear();
        mapObjects.clear();
    }

    /**
     * Returns empty when the section has no polyline. A walking section is dashed, with gap and
     * dash lengths of 10. On a pedestrian route it uses the same color as transit sections. On any
     * other route it uses a second color. Transit sections are solid.
     */
    private Optional<PolylineMapObject> drawSectionPolyline(@NonNull RouteModel.RouteSection section) {
        if (section.getPolyline() == null) return Optional.empty();
        final PolylineMapObject polylineMapObject = mapCanvas.addPolyline(section.getPolyline());
        int color;

        if (section.isWalk()) {
            if (routeType == RouteType.PEDESTRIAN) {
                color = 0xFF6756ED;
            } else {
                color = 0xFF999999;
            }

            polylineMapObject.setGapLength(10);
            polylineMapObject.setDashLength(10);
        } else {
            color = 0xFF6756ED;
        }

        polylineMapObject.setStrokeColor(color);
        return Optional.of(polylineMapObject);
    }

    /**
     * Skipped when the section has no begin point, or when the point equals the departure exactly,
     * because the A balloon already marks that spot. Example: on a route from point P, a first
     * section starting at P gets no placemark, and a second section starting at a transfer point
     * gets one. A section that is neither a walk nor has transports still gets a placemark, with
     * the default icon.
     */
    private Optional<PlacemarkMapObject> drawBeginPlacemark(@NonNull RouteModel.RouteSection section) {
        final Point point = section.getBeginSectionPoint();
        if (point == null || point.getLongitude() == departurePoint.getLongitude()
                && point.getLatitude() == departurePoint.getLatitude()) {
            return Optional.empty();
        }

        final PlacemarkMapObject placemark = mapCanvas.addPlacemark(point);
        // The first stop, or null when the section lists no stops; it is passed to the listener.
        RouteModel.RouteStop stop = null;
        if (section.getRouteStops().size() > 0) {
            stop = section.getRouteStops().get(0);
        }
        if (section.isWalk()) {
            setMarkerIcon(placemark, R.drawable.map_marker_pedestrian);
        } else if (section.getHasTransports()) {
            // Only the first type returned by the iterator picks the icon, even when a section has
            // several transport types.
            final VehicleType transportType = section.getTransportTypes().iterator().next();
            switch (transportType) {
                case BUS:
                    setMarkerIcon(placemark, R.drawable.map_marker_bus);
                    notifyElementAdded(placemark, stop);
                    break;
                case MINIBUS:
                    setMarkerIcon(placemark, R.drawable.map_marker_mini_bus);
                    notifyElementAdded(placemark, stop);
                    break;
                case TROLLEYBUS:
                    setMarkerIcon(placemark, R.drawable.map_marker_trolleybus);
                    notifyElementAdded(placemark, stop);
                    break;
                case TRAMWAY:
                    setMarkerIcon(placemark, R.drawable.map_marker_tram);
                    notifyElementAdded(placemark, stop);
                    break;
                // The metro icon is tinted with the first underground transport's color, and the
                // listener is not notified.
                case UNDERGROUND:
                    setTintedMarkerIcon(placemark,
                                        R.drawable.map_marker_metro,
                                        section.getTransportsByType(transportType).get(0).getColor());
                    break;
                // Both types share the train icon and do not notify the listener.
                case RAILWAY:
                case SUBURBAN:
                    setMarkerIcon(placemark, R.drawable.map_marker_train);
                    break;
                case WATER:
                    notifyElementAdded(placemark, stop);
                    setMarkerIcon(placemark, R.drawable.map_marker_ship);
                    break;
            }
        }

        return Optional.of(placemark);
    }

    /**
     * Placed at the last polyline point. It is skipped when the polyline is missing or empty, or
     * when that point equals the destination exactly. Only underground sections get an icon (a
     * tinted metro marker); the others keep the default icon.
     */
    private Optional<PlacemarkMapObject> drawEndPlacemark(RouteModel.RouteSection section) {
        if (section.getPolyline() == null) return Optional.empty();
        final List<Point> points = section.getPolyline().getPoints();
        final Point point = points.isEmpty() ? null : points.get(points.size() - 1);
        if (point == null
                || point.getLongitude() == destinationPoint.getLongitude()
                && point.getLatitude() == destinationPoint.getLatitude()) {
            return Optional.empty();
        }

        final PlacemarkMapObject placemark = mapCanvas.addPlacemark(point);
        if (section.getHasTransports()) {
            final VehicleType transportType = section.getTransportTypes().iterator().next();
            switch (transportType) {
                case UNDERGROUND:
                    setTintedMarkerIcon(placemark,
                            R.drawable.map_marker_metro,
                            section.getTransportsByType(transportType).get(0).getColor());
                    break;
            }
        }

        return Optional.of(placemark);
    }

    /**
     * Always present; the Optional only matches the shape of the other draw helpers.
     */
    private Optional<PlacemarkMapObject> drawFromPlacemark() {
        final PlacemarkMapObject placemark = mapCanvas.addPlacemark(departurePoint);
        placemark.setVisible(true);
        setMarkerIcon(placemark, R.drawable.map_marker_a_balloon);
        return Optional.of(placemark);
    }

    private Optional<PlacemarkMapObject> drawToPlacemark() {
        final PlacemarkMapObject placemark = mapCanvas.addPlacemark(destinationPoint);
        placemark.setVisible(true);
        setMarkerIcon(placemark, R.drawable.map_marker_b_balloon);
        return Optional.of(placemark);
    }

    /**
     * The anchor (0.5, 1) puts the icon's bottom center on the point, so the tip of the marker
     * sits on the location.
     */
    private void setMarkerIcon(PlacemarkMapObject placemark, int res) {
        final IconStyle iconStyle = new IconStyle();
        iconStyle.setAnchor(new PointF(0.5f, 1f));
        placemark.setIcon(ImageProvider.fromResource(context, res), iconStyle);
    }

    /**
     * Decodes the resource to a bitmap. When colorRaw is non-null, it converts the value with
     * ColorUtil.fromRaw and tints the bitmap with factor 0.4. A null color leaves the bitmap
     * untinted.
     */
    private void setTintedMarkerIcon(PlacemarkMapObject placemark, int res, Integer colorRaw) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        if (colorRaw != null) {
            final int color = ColorUtil.fromRaw(colorRaw);
            bitmap = DrawableUtil.tint(bitmap, color, 0.4f);
        }

        final IconStyle iconStyle = new IconStyle();
        iconStyle.setAnchor(new PointF(0.5f, 1f));
        placemark.setIcon(ImageProvider.fromBitmap(bitmap), iconStyle);
    }

    private void notifyElementAdded(@NonNull PlacemarkMapObject placemark,
                                    @Nullable RouteModel.RouteStop stop) {
        elementsAddListener.ifPresent(listener -> listener.onElementAdded(placemark, stop));
    }
}
