/*
 * Declares the view side of the camera controls. The presenter pushes camera position, zoom level,
 * zoom limits, enablement and alpha into the view, and reads user input back as Rx streams of
 * camera moves, zoom clicks and zoom events.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;

import kotlin.Pair;
import kotlin.Unit;

import rx.Observable;

public interface CameraControlsContract {

    public interface View {

        /**
         * Zoom limit state passed to setZoomState; NORMAL is used when neither bound is reached.
         */
        enum ZoomState {
            MAX_REACHED,
            MIN_REACHED,
            NORMAL
        }

        void moveCamera(CameraPosition cameraPosition, CameraUpdateSource source);

        void setZoom(float zoom);

        void setZoomInEnabled(boolean enabled);

        void setZoomOutEnabled(boolean enabled);

        void setZoomState(ZoomState state);

        void setMyLocationEnabled(boolean enabled);

        void setControlsEnabled(boolean enabled);

        void setAlpha(float alpha);

        void setZoomLocationGroupParams(ZoomLocationGroupParams params);

        /**
         * Each emission pairs a Boolean flag with the CameraUpdateSource of that camera move.
         */
        Observable<Pair<Boolean, CameraUpdateSource>> cameraMoves();

        Observable<Unit> zoomInClicks();

        Observable<Unit> zoomOutClicks();

        Observable<ZoomEvent> zoomEvents();
    }
}
