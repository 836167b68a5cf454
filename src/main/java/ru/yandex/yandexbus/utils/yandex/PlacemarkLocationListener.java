/*
 * A MapKit LocationListener that owns two map objects, a placemark and an accuracy circle, wrapped
 * in one LocationPlacemark. The constructor adds both, hidden, at (0, 0). Each location update
 * shows them and sets the accuracy, then either animates the placemark toward the new place with a
 * heading or moves it there at once. Status updates hide or show both objects. The last update
 * received, even a null one, is kept for getCurrentLocation.
 */
package ru.yandex.yandexbus.utils.yandex;

import android.content.Context;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationListener;
import com.yandex.mapkit.location.LocationStatus;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.utils.map.LocationInterpolator;
import ru.yandex.yandexbus.utils.map.LocationPlacemark;
import ru.yandex.yandexbus.utils.map.LocationPlacemarkAnimation;
import ru.yandex.yandexbus.utils.map.Position;

/**
 * Draws the user's location on the map: a marker and its accuracy circle, which follow the
 * location updates that it is subscribed to, and keeps the last location for its owner.
 */
public class PlacemarkLocationListener implements LocationListener {

    /**
     * Set on every update before the null check, so a null update clears it.
     */
    private Location currentLocation;

    private final ImageProvider directionPlacemarkIcon;
    private final ImageProvider locationPlacemarkIcon;
    /**
     * Holds the placemark and the circle; geometry, heading and accuracy changes all go through
     * it.
     */
    private final LocationPlacemark locationPlacemark = new LocationPlacemark();

    public PlacemarkLocationListener(Context context, Map map) {
        directionPlacemarkIcon = ImageProvider.fromResource(context, R.drawable.map_marker_view_direction_ru);
        locationPlacemarkIcon = ImageProvider.fromResource(context, R.drawable.map_marker_user_location);

        // Both stay hidden until the first location arrives; the circle lies under the marker and
        // both under the other map objects.
        Point pointZero = new Point(0, 0);
        PlacemarkMapObject placemark = map.getMapObjects().addPlacemark(pointZero);
        placemark.setVisible(false);
        placemark.setZIndex(-100.0F);
        locationPlacemark.setLocationPlacemark(placemark);

        CircleMapObject accuracyCircle = map.getMapObjects().addCircle(new Circle(pointZero, 0));
        accuracyCircle.setVisible(false);
        accuracyCircle.setFillColor(context.getResources().getInteger(R.integer.location_accuracy_circle_fill_color));
        accuracyCircle.setStrokeColor(context.getResources().getInteger(R.integer.location_accuracy_circle_stroke_color));
        // A zero stroke width leaves only the fill visible.
        accuracyCircle.setStrokeWidth(0);
        accuracyCircle.setZIndex(-111.0F);
        locationPlacemark.setLocationAccuracyCircle(accuracyCircle);
    }

    @Override
    public void onLocationUpdated(Location location) {
        currentLocation = location;
        if (location == null) {
            return;
        }
        locationPlacemark.getLocationPlacemark().setVisible(true);
        locationPlacemark.getLocationAccuracyCircle().setVisible(true);
        // A fix without accuracy gives a zero radius instead of a null.
        locationPlacemark.setAcuracy(location.getAccuracy() == null ? 0 : location.getAccuracy().floatValue());

        // On the move the marker shows the direction and slides to the new place; standing (or
        // with no speed known) it jumps there with the plain icon.
        if (location.getSpeed() != null && location.getSpeed() > 0) {
            locationPlacemark.getLocationPlacemark().setIcon(directionPlacemarkIcon);
            Position to = new Position();
            to.setPoint(location.getPosition());
            // A fix without a heading keeps the placemark's current heading, so the arrow doesn't
            // snap to 0.
            to.setHeading(location.getHeading() == null ? locationPlacemark.getHeading() : location.getHeading());
            // The geometry is not set here; the target Position and a linear interpolator are
            // handed to the animation, which does the move.
            LocationPlacemarkAnimation.animateMarkerToGB(locationPlacemark, to, new LocationInterpolator.LinearFixed());
        } else {
            // Set straight to the new position with no animation.
            locationPlacemark.setGeometry(location.getPosition());
            locationPlacemark.getLocationPlacemark().setIcon(locationPlacemarkIcon);
            // Reset to 0, so a later moving fix without a heading starts from 0 rather than from
            // an old direction.
            locationPlacemark.setHeading(0);
        }
    }

    @Override
    public void onLocationStatusUpdated(LocationStatus locationStatus) {
        // Any status other than AVAILABLE hides both objects. They come back on the next AVAILABLE
        // status, or on the next non-null location, which sets them visible too.
        boolean available = locationStatus == LocationStatus.AVAILABLE;
        locationPlacemark.getLocationPlacemark().setVisible(available);
        locationPlacemark.getLocationAccuracyCircle().setVisible(available);
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }
}
