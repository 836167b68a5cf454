/*
 * Defines the contract between the map controls presenter and its view. The view reports user
 * input as Rx streams and takes display commands through void methods. The presenter is typed by
 * the view it drives.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.ZoomEvent;

import rx.Observable;

public interface MapControlsContract {

    interface Presenter<V extends View> extends BasePresenter<V> {

    }

    interface View {

        Observable<ZoomEvent> zoomEvents();

        Observable<Void> jamsButtonClicks();

        void setZoomButtonsVisible(boolean visible);

        void setRootVisible(boolean visible);

        Observable<Void> myLocationButtonClicks();

        void setJamsLayoutVisible(boolean visible);

        Observable<Void> compassClicks();

        void setJamsEnabled(boolean enabled);

        void handleTrafficEvent(TrafficEvent trafficEvent);

        void updateNavigationLayout(NavigationGroupState navigationGroupState);

        /**
         * BaseMapControlsView passes the third argument straight on to the compass controller.
         */
        void updateCamera(CameraPosition cameraPosition,
                          CameraUpdateSource updateSource,
                          CameraController.Background finished);

    }

    enum JamsState {
        ON,
        OFF,
        INVISIBLE
    }

}
