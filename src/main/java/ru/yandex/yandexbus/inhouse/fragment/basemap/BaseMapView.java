/*
 * Binds the map screen's controls from an inflated layout and turns their clicks, map taps and
 * camera moves into Rx observables for the contract's other side, while taking traffic level,
 * traffic visibility and rotate-gesture state back through observers. The constructor must bind
 * views first, because every later step, including building the camera controller, reads the bound
 * fields. Touch and camera observables add a MapKit listener when first subscribed and remove it
 * through the emitter's cancellation once the shared subscription ends. Each camera event updates
 * the compass before subscribers receive it.
 */
package ru.yandex.yandexbus.inhouse.fragment.basemap;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.traffic.TrafficLevel;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.handler.ButtonTapHandler;
import ru.yandex.yandexbus.inhouse.activity.handler.TrafficLevelHandler;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.CameraMoveEvent;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.MapTouchEvent;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.ZoomEvent;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.view.CompassButton;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.observers.Observers;

public class BaseMapView implements BaseMapContract.View {

    @BindView(R.id.map_compass_button)
    protected CompassButton compass;

    @BindView(R.id.jams_button)
    protected ImageButton jamsButton;

    @BindView(R.id.zoom_in_button)
    protected View zoomInButton;

    @BindView(R.id.zoom_out_button)
    protected View zoomOutButton;

    @BindView(R.id.my_location_map_button)
    protected View myLocationMapButton;

    @BindView(R.id.jams_level)
    protected TextView jamsLevel;

    @BindView(R.id.jams_layout)
    protected View jamsLayout;

    @BindView(R.id.map_navigation_buttons)
    protected View navigationButtons;

    @BindView(R.id.map)
    protected MapView mapView;

    private CameraListener cameraListener;
    private InputListener inputListener;

    private final Observable<Void> trafficClicks;
    private final Observable<Void> locationClicks;
    private final Observable<Void> compassClicks;
    private final Observable<ZoomEvent> zoomEvents;
    private final Observable<MapTouchEvent> mapTouchEvents;
    private final Observable<CameraMoveEvent> cameraMoveEvents;

    /**
     * Starts with no views; the constructor hands it the jams button and level text right after
     * binding.
     */
    private TrafficLevelHandler trafficLevelHandler = new TrafficLevelHandler(null, null);
    private final CameraController cameraController;

    public BaseMapView(View view) {
        ButterKnife.bind(this, view);
        // Called from the constructor, so an override runs before its own subclass's field
        // initializers have run.
        cameraController = createCameraController();

        // A single handler instance serves all four buttons.
        ButtonTapHandler tapHandler = new ButtonTapHandler();
        myLocationMapButton.setOnTouchListener(tapHandler);
        zoomInButton.setOnTouchListener(tapHandler);
        zoomOutButton.setOnTouchListener(tapHandler);
        jamsButton.setOnTouchListener(tapHandler);

        trafficLevelHandler.setJamsButton(jamsButton);
        trafficLevelHandler.setJamsLevel(jamsLevel);

        // Hidden from the start; its visibility is left to the compass controller fed by camera
        // events.
        compass.setVisibility(View.GONE);

        trafficClicks = RxView.clicks(jamsButton);
        locationClicks = RxView.clicks(myLocationMapButton);
        // share lets several subscribers use one click listener on the compass instead of each
        // subscription setting its own.
        compassClicks = RxView.clicks(compass).share();
        // Both buttons feed one stream, so subscribers tell the direction only by the ZoomEvent
        // value.
        zoomEvents = Observable.merge(RxView.clicks(zoomInButton).map(view1 -> ZoomEvent.ZOOM_IN),
                RxView.clicks(zoomOutButton).map(view1 -> ZoomEvent.ZOOM_OUT));

        // BUFFER keeps map taps queued if downstream is slow; share means one InputListener exists
        // while at least one subscriber is attached.
        mapTouchEvents = Observable.create(this::attachTouchListener, Emitter.BackpressureMode.BUFFER).share();
        // starts with the current camera state so the compass is in sync right away
        cameraMoveEvents = Observable.create(this::attachCameraListener, Emitter.BackpressureMode.BUFFER)
                .startWith(new CameraMoveEvent(cameraController.getCameraPosition(), CameraUpdateSource.APPLICATION, true, cameraController.getBackground()))
                .doOnNext(this::onCameraMove)
                .share();
    }

    void attachTouchListener(Emitter<MapTouchEvent> emitter) {
        InputListener inputListener = new InputListener() {
            @Override
            public void onMapTap(Map map, Point point) {
                emitter.onNext(new MapTouchEvent(point, MapTouchEvent.Type.TAP));
            }

            @Override
            public void onMapLongTap(Map map, Point point) {
                emitter.onNext(new MapTouchEvent(point, MapTouchEvent.Type.LONG_TAP));
            }
        };
        mapView.getMap().addInputListener(inputListener);
        // When the last shared subscriber unsubscribes, the cancellation detaches this exact
        // listener instance from the map.
        emitter.setCancellation(() -> removeTouchListener(inputListener));
        this.inputListener = inputListener;
    }

    void removeTouchListener(InputListener inputListener) throws Exception {
        mapView.getMap().removeInputListener(inputListener);
    }

    void attachCameraListener(Emitter<CameraMoveEvent> emitter) {
        CameraListener inputListener = new CameraListener() {
            @Override
            public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
                // The background is read anew for every camera change, so a controller whose
                // background changes is reflected per event.
                emitter.onNext(new CameraMoveEvent(cameraPosition, cameraUpdateSource, finished, cameraController.getBackground()));
            }
        };
        mapView.getMap().addCameraListener(inputListener);
        emitter.setCancellation(() -> removeCameraListener(inputListener));
        cameraListener = inputListener;
    }

    void removeCameraListener(CameraListener inputListener) throws Exception {
        mapView.getMap().removeCameraListener(inputListener);
    }

    @NonNull
    protected void onCameraMove(CameraMoveEvent cameraMoveEvent) {
        compass.getCompassController().update(
                cameraMoveEvent.position,
                cameraMoveEvent.source,
                cameraMoveEvent.finished,
                cameraMoveEvent.background
        );
    }

    @NonNull
    protected CameraController createCameraController() {
        // Subclasses can return a controller with a different background; the base map uses MAP.
        return new CameraController(mapView, CameraController.Background.MAP);
    }

    protected void setZoomButtonsVisibility(int visibility) {
        zoomInButton.setVisibility(visibility);
        zoomOutButton.setVisibility(visibility);
    }

    @Override
    public void setTrafficVisible(boolean trafficVisible) {
        // GONE removes the jams layout from layout passes, unlike the INVISIBLE used for zoom
        // buttons below.
        jamsLayout.setVisibility(trafficVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void moveCamera(@NonNull Point point, float zoom) {
        // Moves both target and zoom, whereas the one-argument overload only changes the target.
        cameraController.moveTo(point, zoom);
    }

    @Override
    public void moveCamera(Point point) {
        cameraController.setTarget(point);
    }

    @Override
    public Observable<ZoomEvent> getZoomEvents() {
        return zoomEvents;
    }

    @Override
    public Observable<Void> getTrafficClicks() {
        return trafficClicks;
    }

    @Override
    public Observable<Void> getLocationClicks() {
        return locationClicks;
    }

    @Override
    public Observable<Void> getFocusClicks() {
        return compassClicks;
    }

    @Override
    public Observable<MapTouchEvent> getTouchEvents() {
        return mapTouchEvents;
    }

    @Override
    public Observable<CameraMoveEvent> getCameraMoveEvents() {
        return cameraMoveEvents;
    }

    @Override
    public Observer<TrafficLevel> getTrafficLevelObserver() {
        // Each call returns a new observer that forwards onNext values to the handler; nothing
        // here handles onError.
        return Observers.create(this::onTrafficChanged);
    }

    void onTrafficChanged(TrafficLevel trafficLevel) {
        trafficLevelHandler.onTrafficChanged(trafficLevel);
    }

    @Override
    public Observer<Boolean> getTrafficVisibleObserver() {
        return Observers.create(this::applyTrafficVisible);
    }

    void applyTrafficVisible(Boolean visible) {
        trafficLevelHandler.setJamsEnabled(visible);
    }

    @Override
    public Observer<Boolean> getRotateGesturesObserver() {
        // Rotate-gesture state is mapped onto zoom button visibility, not onto the gestures
        // themselves.
        return Observers.create(this::setZoomButtonsEnabled);
    }

    void setZoomButtonsEnabled(Boolean enabled) {
        // INVISIBLE keeps the buttons' space in the layout; a null Boolean would throw here when
        // unboxed.
        setZoomButtonsVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

}
