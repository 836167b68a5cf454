/*
 * Draws the user's location on the map as a placemark plus an accuracy circle, and switches the
 * placemark between three looks. NORMAL shows a location icon with the circle, COMPASS shows a
 * direction icon with the circle, and ARROW shows the direction icon with rotation enabled and the
 * circle hidden. Each show method changes the look only when the state actually changes. Because
 * the class is a CameraListener, the heading in COMPASS follows the camera azimuth. The circle is
 * re-centred whenever the position changes outside ARROW, and it takes its radius from the last
 * accuracy set.
 */
package ru.yandex.yandexbus.inhouse.utils.map.user;

import android.content.Context;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.RotationType;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.MapUtil;

public class UserPlacemark implements CameraListener {

    /**
     * Azimuth from the previous camera event, used so that COMPASS only updates the heading when
     * the azimuth really changes.
     */
    private float lastAzimuth;


    private enum PLACEMARK_STATE {
        UNKNOWN,
        NORMAL,
        COMPASS,
        ARROW
    }

    private MapView mapView;
    private final PlacemarkMapObject placemark;
    private CircleMapObject accuracyCircle;
    /**
     * Circle radius for the next re-centring; it falls back to 40 when the accuracy is null or
     * Double.MAX_VALUE.
     */
    private float accuracyRadius = 40f;
    /**
     * Starts as UNKNOWN so that the showNormal call in the constructor passes its state check and
     * applies the normal icon.
     */
    private PLACEMARK_STATE state = PLACEMARK_STATE.UNKNOWN;
    private final ImageProvider compassIcon;
    private final ImageProvider normalIcon;
    private boolean placemarkVisible;
    private Map map;
    private float heading;

    UserPlacemark(Context context, @Nullable CameraController cameraController, MapView mapView, Map map) {
        this.mapView = mapView;
        this.map = map;
        normalIcon = MapUtil.createImageProvider(context, R.drawable.map_marker_user_location, true);
        compassIcon = MapUtil.createImageProvider(context, R.drawable.map_marker_view_direction);
        placemark = map.getMapObjects().addPlacemark(new Point());
        accuracyCircle = map.getMapObjects().addCircle(new Circle(new Point(), 0));
        accuracyCircle.setFillColor(0x00000010);
        accuracyCircle.setStrokeColor(0x00000020);
        accuracyCircle.setStrokeWidth(1);

        placemark.setZIndex(0.5f);
        accuracyCircle.setZIndex(0.1f);
        accuracyCircle.setGeodesic(true);
        // With no controller the placemark never hears about camera moves, so COMPASS does not
        // track the camera azimuth.
        if (cameraController != null) {
            cameraController.addCameraListener(this);
        }
        showNormal();
    }

    @Override
    public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean b) {
        // Only COMPASS mirrors the camera rotation, and lastAzimuth is still updated in every
        // state.
        if (isCompass() && cameraPosition.getAzimuth() != lastAzimuth) {
            setHeading(cameraPosition.getAzimuth());
        }
        lastAzimuth = cameraPosition.getAzimuth();
    }

    public void showArrow() {
        if (state != PLACEMARK_STATE.ARROW) {
            IconStyle style = new IconStyle();
            style.setRotationType(RotationType.ROTATE);
            placemark.setIcon(compassIcon, style);
            setFlat(true);
            // The circle is hidden here, and both setPosition and setVisible keep it hidden while
            // in ARROW.
            accuracyCircle.setVisible(false);
            state = PLACEMARK_STATE.ARROW;
        }
    }

    public void showNormal() {
        if (state != PLACEMARK_STATE.NORMAL) {
            placemark.setIcon(normalIcon);
            setFlat(false);
            // The circle's visibility follows the placemark's, and it is re-centred at once
            // because setPosition skipped it while in ARROW.
            accuracyCircle.setVisible(isVisible());
            accuracyCircle.setGeometry(new Circle(placemark.getGeometry(), accuracyRadius));
            state = PLACEMARK_STATE.NORMAL;
        }
    }

    public void showCompass() {
        if (state != PLACEMARK_STATE.COMPASS) {
            placemark.setIcon(compassIcon);
            setFlat(true);
            accuracyCircle.setVisible(isVisible());
            accuracyCircle.setGeometry(new Circle(placemark.getGeometry(), accuracyRadius));
            state = PLACEMARK_STATE.COMPASS;
        }
    }

    public void setHeading(float heading) {
        placemark.setDirection(heading);
        this.heading = heading;
    }

    public void syncHeadingWithCamera() {
        setHeading(map.getCameraPosition().getAzimuth());
    }

    public float getHeading() {
        return heading;
    }

    public com.yandex.mapkit.geometry.Point getPosition() {
        return placemark.getGeometry();
    }

    public void setPosition(com.yandex.mapkit.geometry.Point point) {
        placemark.setGeometry(point);
        // In ARROW the circle stays where it was and is hidden; it is re-centred on the next show
        // call.
        if (!isArrow()) accuracyCircle.setGeometry(new Circle(point, accuracyRadius));
    }

    public void setAccuracy(Double value) {
        // The new radius only takes effect at the next setPosition or showNormal/showCompass call.
        // For example, 25.0 gives 25, while null gives 40.
        accuracyRadius = (value == null || value == Double.MAX_VALUE) ? 40 : value.floatValue();
    }

    private void setFlat(boolean flat) {
    }

    public boolean isArrow() {
        return state == PLACEMARK_STATE.ARROW;
    }

    public boolean isVisible() {
        return placemarkVisible;
    }

    public void setVisible(boolean visible) {
        placemarkVisible = visible;
        placemark.setVisible(visible);
        if (state != PLACEMARK_STATE.ARROW)
            accuracyCircle.setVisible(visible);
        else
            accuracyCircle.setVisible(false);
    }

    private boolean isCompass() {
        return state == PLACEMARK_STATE.COMPASS;
    }

}
