/*
 * Screen and map-camera helpers: one reads the display size according to the API level, and the
 * others move a map camera to a point, either at once or after the map view's next layout pass,
 * keeping the current azimuth and tilt.
 */
package ru.yandex.yandexbus.utils.util;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.mapview.MapView;

public class UiUtil {

    /**
     * Returns {width, height} in pixels; Display.getSize needs API 13, so older devices use the
     * deprecated getters.
     */
    public static int[] getDisplaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width, height;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            width = display.getWidth();
            height = display.getHeight();
        }
        else {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
        }
        return new int[]{width, height};
    }

    public static void moveMap(Map map, com.yandex.mapkit.geometry.Point position) {
        moveMap(map, position, 0f, true);
    }

    /**
     * A zoom of 0 keeps the current zoom; smooth picks a 0.3 second SMOOTH animation, otherwise an
     * instant STEP. A null map does nothing.
     */
    public static void moveMap(Map map, com.yandex.mapkit.geometry.Point position, float zoom, boolean smooth) {

        if (map != null) {
            CameraPosition currentPosition = map.getCameraPosition();
            map.move(
                    new CameraPosition(
                            position,
                            zoom == 0f ? currentPosition.getZoom() : zoom,
                            currentPosition.getAzimuth(),
                            currentPosition.getTilt()
                    ),
                    new Animation(
                            smooth ? Animation.Type.SMOOTH : Animation.Type.STEP,
                            smooth ? 0.3f : 0f
                    ),
                    null
            );
        }
    }

    public static void moveMapWithGlobalLayoutListener(MapView mapView, com.yandex.mapkit.geometry.Point position) {
        moveMapWithGlobalLayoutListener(mapView, position, 0f, true);
    }

    /**
     * Defers the move until the view has been laid out; the listener removes itself first so the
     * move runs only once. removeOnGlobalLayoutListener exists only from API 16, so older devices
     * use the older method.
     */
    public static void moveMapWithGlobalLayoutListener(final MapView mapView, final com.yandex.mapkit.geometry.Point position,
                                                       final float zoom, final boolean smooth) {
        if (mapView != null) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    else {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    moveMap(mapView.getMap(), position, zoom, smooth);
                }
            });
        }
    }
}
