/*
 * Connects the on-map control widgets to the map, settings and location services. View clicks and
 * zoom events become camera moves, placemark mode switches, jams-setting flips and location
 * permission requests. Setting, jams, traffic and camera changes are pushed back into the view.
 * The constructor wraps the camera and traffic listener callbacks in observables, each adding its
 * listener on subscription and removing it on cancellation. attachView subscribes to all of these
 * through unsubscribeOnDetach, and those handlers call getView().
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.traffic.TrafficLayer;
import com.yandex.mapkit.traffic.TrafficLevel;
import com.yandex.mapkit.traffic.TrafficListener;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;

import rx.Emitter;
import rx.Observable;

/**
 * The view type is generic so a subclass can pair this presenter with an extended view contract.
 * Most fields are protected, and featureManager is package-private, so subclasses and the package
 * can reach them.
 */
public class MapControlsPresenter<V extends MapControlsContract.View> extends AbsBasePresenter<V> implements MapControlsContract.Presenter<V> {
    @NonNull
    protected final Map map;
    @NonNull
    protected final LocationService locationService;
    @NonNull
    protected final SettingsService settingsService;
    @NonNull
    protected final PermissionHelper permissionHelper;
    @NonNull
    protected final CameraController cameraController;
    @NonNull
    final FeatureManager featureManager;
    @NonNull
    private final CountryDetector countryDetector;
    @NonNull
    protected final UserPlacemarkController userPlacemarkController;

    /**
     * Camera movements, each carrying the position, update source and finished flag.
     */
    private final Observable<CameraMoveEvent> cameraMoveEvents;
    /**
     * Traffic layer state with one event per listener callback; the level is null for LOADING and
     * EXPIRED.
     */
    private final Observable<TrafficEvent> trafficEvents;

    public MapControlsPresenter(@NonNull Map map,
                                @NonNull LocationService locationService,
                                @NonNull SettingsService settingsService,
                                @NonNull PermissionHelper permissionHelper,
                                @NonNull CameraController cameraController,
                                @NonNull FeatureManager featureManager,
                                @NonNull CountryDetector countryDetector,
                                @NonNull UserPlacemarkController userPlacemarkController) {
        this.map = map;
        this.locationService = locationService;
        this.settingsService = settingsService;
        this.permissionHelper = permissionHelper;
        this.cameraController = cameraController;
        this.featureManager = featureManager;
        this.countryDetector = countryDetector;
        this.userPlacemarkController = userPlacemarkController;

        // The lambda adds a camera listener and sets a cancellation that removes that same
        // instance. BUFFER backpressure queues every camera update rather than dropping one, since
        // each has its own position and finished flag.
        cameraMoveEvents = Observable.a(emitter -> {
            final CameraListener cameraListener = new CameraListener() {
                @Override
                public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
                    emitter.onNext(new CameraMoveEvent(cameraPosition, cameraUpdateSource, finished));
                }
            };
            cameraController.addCameraListener(cameraListener);
            emitter.setCancellation(() -> cameraController.removeCameraListener(cameraListener));
        }, Emitter.BackpressureMode.BUFFER).v();

        // LATEST backpressure keeps only the newest traffic event when the consumer lags. The
        // layer is fetched when the lambda runs, and the cancellation removes the listener from
        // that same layer reference.
        trafficEvents = Observable.a(emitter -> {
            final TrafficListener trafficListener = new TrafficListener() {
                @Override
                public void onTrafficChanged(TrafficLevel trafficLevel) {
                    emitter.onNext(new TrafficEvent(TrafficEvent.State.CHANGED, trafficLevel));
                }

                @Override
                public void onTrafficLoading() {
                    emitter.onNext(new TrafficEvent(TrafficEvent.State.LOADING, null));
                }

                @Override
                public void onTrafficExpired() {
                    emitter.onNext(new TrafficEvent(TrafficEvent.State.EXPIRED, null));
                }
            };
            final TrafficLayer trafficLayer = map.getTrafficLayer();
            trafficLayer.addTrafficListener(trafficListener);
            emitter.setCancellation(() -> trafficLayer.removeTrafficListener(trafficListener));
        }, Emitter.BackpressureMode.LATEST).v();
    }

    @Override
    public void attachView(@NonNull V view) {
        // Runs before the subscriptions below, whose handlers read getView().
        super.attachView(view);

        // The compass goes to moveToUserLocation. A my-location click is first reported to
        // analytics, then turned into the last known location, which may be null. locateMe treats
        // that null as missing location access.
        unsubscribeOnDetach(view.compassClicks().c(aVoid -> moveToUserLocation()),
                view.jamsButtonClicks().c(aVoid -> toggleJams()),
                view.zoomEvents().c(this::handleZoom),
                view.myLocationButtonClicks().b(aVoid -> AnalyticsReporter.reportMyLocationClick()).h(aVoid -> locationService.getLastLocation()).c(this::locateMe));

        // Zoom buttons are shown only while the setting equals State.ON; any other state hides
        // them.
        unsubscribeOnDetach(settingsService.mapSettings.zoomButtons().observe().h(zoomState -> zoomState == State.ON)
                        .c(zoomEnabled -> getView().setZoomButtonsVisible(zoomEnabled)),
                observeJamsState().c(jamsState -> {
                    // ON and OFF both show the jams layout and differ only in the enabled flag.
                    // INVISIBLE hides the layout and leaves the enabled flag as it was.
                    switch (jamsState) {
                        case ON:
                            getView().setJamsLayoutVisible(true);
                            getView().setJamsEnabled(true);
                            break;
                        case OFF:
                            getView().setJamsLayoutVisible(true);
                            getView().setJamsEnabled(false);
                            break;
                        case INVISIBLE:
                            getView().setJamsLayoutVisible(false);
                            break;
                    }
                }),
                trafficEvents.c(trafficEvent -> getView().handleTrafficEvent(trafficEvent)),
                cameraMoveEvents.c(cameraMoveEvent -> getView().updateCamera(cameraMoveEvent.cameraPosition, cameraMoveEvent.cameraUpdateSource, cameraController.getCameraState())));
    }

    // Jams button is hidden when the current city has no jams feature, otherwise follows the jams setting
    public Observable<MapControlsContract.JamsState> observeJamsState() {
        // Each country change is mapped to the current-city change stream. Each city emission is
        // mapped to the JAMS feature flag, and the city value itself is ignored. The flag then
        // picks either the jams setting mapped to ON or OFF, or a single INVISIBLE.
        return countryDetector.countryChanges()
                .l(event -> settingsService.cities.currentCity().changes())
                .h(cityLocationInfo -> featureManager.isEnabled(Feature.JAMS))
                .l(hasJams -> hasJams
                        ? settingsService.mapSettings.jams().observe().h(enabled -> enabled
                        ? MapControlsContract.JamsState.ON
                        : MapControlsContract.JamsState.OFF)
                        : Observable.a(MapControlsContract.JamsState.INVISIBLE));
    }

    private void handleZoom(ZoomEvent zoomEvent) {
        // The zoom steps one level from the current value, e.g. 12.4 becomes 13.4 on ZOOM_IN or
        // 11.4 on ZOOM_OUT. No limit is applied here.
        float currentCameraZoom = cameraController.getZoom();
        switch (zoomEvent) {
            case ZOOM_IN:
                cameraController.zoomTo(currentCameraZoom + 1, null, CameraController.ZOOM_ANIMATION);
                AnalyticsReporter.reportMapZoomIn(GenaAppAnalytics.MapZoomInSource.BUTTON);
                break;
            case ZOOM_OUT:
                cameraController.zoomTo(currentCameraZoom - 1, null, CameraController.ZOOM_ANIMATION);
                AnalyticsReporter.reportMapZoomOut(GenaAppAnalytics.MapZoomOutSource.BUTTON);
                break;
        }
    }

    /**
     * A null location is treated as no location access and leads to a permission request.
     */
    private void locateMe(Location location) {
        if (location != null) {
            // Storing the city can emit a current-city change, which observeJamsState uses to
            // recheck the jams feature. If the user placemark is already visible, its mode
            // switches; otherwise the camera animates to the user.
            saveCityId(location);
            if (cameraController.isUserLocationVisible()) {
                userPlacemarkController.switchMode();
            } else {
                userPlacemarkController.moveToUser(CameraController.MOVE_ANIMATION, null);
            }
        } else {
            requestLocationPermission();
        }
    }

    private void moveToUserLocation() {
        // In follow mode the compass only switches the placemark mode. Otherwise the azimuth
        // resets to 0: it pivots on the user position when that is known and visible, and uses the
        // overload without a point in every other case.
        if (userPlacemarkController.isFollowMode()) {
            userPlacemarkController.switchMode();
        } else {
            Location currentLocation = locationService.getLastLocation();
            Point currentLocationPos = currentLocation == null ? null : currentLocation.getPosition();
            if (currentLocationPos != null && cameraController.isVisible(currentLocationPos)) {
                cameraController.setAzimuth(currentLocationPos, 0);
            } else {
                cameraController.setAzimuth(0);
            }
        }
    }

    private void toggleJams() {
        // The read and write happen in one update call, so analytics gets the new value; a
        // previous true reports false. The stored change then reaches the view through
        // observeJamsState.
        settingsService.mapSettings.jams().update(previous -> {
            AnalyticsReporter.reportJamsToggle(!previous);
            return !previous;
        });
    }

    /**
     * Does nothing when permission is already held. On success, availability is refreshed before
     * updates start; on failure, only availability is refreshed and updates are not started.
     */
    final void requestLocationPermission() {
        if (!permissionHelper.hasLocationPermission()) {
            permissionHelper.requestLocationPermission().a(() -> {
                locationService.updateAvailability();
                locationService.startUpdates();
            }, throwable -> locationService.updateAvailability());
        }
    }

    /**
     * Stores the id of the city that findCity returns for the location's position.
     */
    private void saveCityId(Location location) {
        settingsService.cities.currentCity().set(settingsService.cities.findCity(location.getPosition()).id);
    }
}
