/*
 * Shows the user's position on a map as a placemark with an accuracy circle and, while tracking is
 * on, keeps the camera on it. The constructor adds both objects hidden at (0, 0). Location updates
 * place them, switching between a moving icon animated toward the new position and heading and a
 * still icon set in place; status updates show them only while location is AVAILABLE. Tracking is
 * decided in checkMoveMap from the moveMap flag, which marks camera moves made by this listener or
 * requested through setMoveMap.
 */
package ru.yandex.yandexbus.inhouse.utils.yandex;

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

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.utils.map.LocationInterpolator;
import ru.yandex.yandexbus.inhouse.utils.map.LocationPlacemark;
import ru.yandex.yandexbus.inhouse.utils.map.LocationPlacemarkAnimation;
import ru.yandex.yandexbus.inhouse.utils.map.Position;
import ru.yandex.yandexbus.utils.util.UiUtil;

public class PlacemarkLocationListener implements LocationListener {

    public static final double STOP_TRACKING_DISTANCE = 50;

    private Location currentLocation;

    private boolean isTrackingEnabled = false;
    private boolean moveMap = false;

    private ImageProvider directionPlacemarkIcon;
    private ImageProvider locationPlacemarkIcon;
    private LocationPlacemark locationPlacemark;

    private Map map;

    public PlacemarkLocationListener(Context context, Map map) {

        this.map = map;

        directionPlacemarkIcon = ImageProvider.fromResource(context, R.drawable.map_marker_view_direction_ru);
        locationPlacemarkIcon = ImageProvider.fromResource(context, R.drawable.user_location_marker);

        locationPlacemark = new LocationPlacemark();

        Point pointZero = new Point(0, 0);

        PlacemarkMapObject placemark = map.getMapObjects().addPlacemark(pointZero);
        placemark.setVisible(false);
        // Negative z-indexes draw the marker below objects with higher z-index, and the circle at
        // -111 below the marker.
        placemark.setZIndex(-100.0F);
        locationPlacemark.setLocationPlacemark(placemark);

        CircleMapObject accuracyCircle = map.getMapObjects().addCircle(new Circle(pointZero, 0));
        accuracyCircle.setVisible(false);
        accuracyCircle.setFillColor(context.getResources().getInteger(R.integer.location_accuracy_circle_fill_color));
        accuracyCircle.setStrokeColor(context.getResources().getInteger(R.integer.location_accuracy_circle_stroke_color));
        accuracyCircle.setZIndex(-111.0F);
        accuracyCircle.setStrokeWidth(0);
        locationPlacemark.setLocationAccuracyCircle(accuracyCircle);
    }


    @Override
    public void onLocationUpdated(Location location) {
        currentLocation = location;

        // A null location is still stored as the current one but leaves the marker where it was.
        if(location != null) {
            locationPlacemark.getLocationPlacemark().setVisible(true);
            locationPlacemark.getLocationAccuracyCircle().setVisible(true);
            locationPlacemark.setAccuracy(location.getAccuracy().floatValue());


            // Positive speed selects the direction icon, animated along with the heading; zero or
            // missing speed places the plain icon at once and resets its rotation.
            if(location.getSpeed() != null && location.getSpeed() > 0) {
                locationPlacemark.getLocationPlacemark().setIcon(directionPlacemarkIcon);
                animateLocationPlacemark(location);

                if (isTrackingEnabled) {
                    // Marking this camera move as made here keeps the next checkMoveMap from
                    // ending tracking.
                    moveMap = true;
                    UiUtil.moveMap(map, location.getPosition(), 0, true);
                }
            }
            else {
                locationPlacemark.setGeometry(location.getPosition());
                locationPlacemark.getLocationPlacemark().setIcon(locationPlacemarkIcon);
                locationPlacemark.getLocationPlacemark().setRotation(0);
            }
        }

    }

    @Override
    public void onLocationStatusUpdated(LocationStatus locationStatus) {
        locationPlacemark.getLocationPlacemark().setVisible(locationStatus == LocationStatus.AVAILABLE);
        locationPlacemark.getLocationAccuracyCircle().setVisible(locationStatus == LocationStatus.AVAILABLE);
    }

    private synchronized void animateLocationPlacemark( Location location) {

        Position to = new Position();
        to.setPoint(location.getPosition());
        to.setHeading(location.getHeading());

        LocationPlacemarkAnimation.animateMarkerToGB(locationPlacemark, to, new LocationInterpolator.Linear());

    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setMoveMap(boolean moveMap) {
        this.moveMap = moveMap;
    }

    /**
     * Decides tracking after a camera change. While tracking, it stays on if the move came from
     * this listener or radius is below STOP_TRACKING_DISTANCE: with moveMap false, radius 120
     * turns it off and radius 30 keeps it. While off, only a moveMap set through setMoveMap turns
     * it on. The flag is cleared so each move is judged once.
     */
    public void checkMoveMap(double radius) {
        if(isTrackingEnabled) {
            isTrackingEnabled = moveMap || radius < STOP_TRACKING_DISTANCE;
        } else {
            isTrackingEnabled = moveMap;
        }
        moveMap = false;
    }

}
