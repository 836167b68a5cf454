/*
 * Defines the contract between the base map screen's view and its presenter. The view exposes
 * button clicks, zoom, touch and camera-move events as Observables for the presenter to subscribe
 * to, and Observers through which the presenter pushes traffic level, traffic visibility and
 * rotate-gesture state back to it.
 */
package ru.yandex.yandexbus.inhouse.fragment.basemap;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.traffic.TrafficLevel;

import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.CameraMoveEvent;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.MapTouchEvent;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.ZoomEvent;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;
import rx.Observer;

public interface BaseMapContract {
    interface View {
        Observer<TrafficLevel> getTrafficLevelObserver();

        Observer<Boolean> getTrafficVisibleObserver();

        Observable<Void> getTrafficClicks();

        Observable<Void> getLocationClicks();

        Observable<Void> getFocusClicks();

        Observable<ZoomEvent> getZoomEvents();

        Observable<MapTouchEvent> getTouchEvents();

        Observable<CameraMoveEvent> getCameraMoveEvents();

        Observer<Boolean> getRotateGesturesObserver();

        void moveCamera(Point center);

        void moveCamera(Point center, float zoom);

        void setTrafficVisible(boolean isVisible);
    }

    /**
     * Adds no methods; the bound on V lets a presenter be typed against a view interface that
     * extends View.
     */
    interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
