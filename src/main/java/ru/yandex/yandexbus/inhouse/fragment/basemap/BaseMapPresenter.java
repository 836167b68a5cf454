/*
 * Drives the base map screen across attach and detach. On attach it applies stored settings
 * (rotate gestures, map type, traffic, road events, region camera) to the map, starts the user
 * placemark and analytics tracking, and wires view events to the click and zoom handlers. On
 * detach it stops those in reverse order and pauses MapKit. Traffic level and visibility reach the
 * view through behavior subjects that live as long as the presenter, while traffic visibility
 * itself is stored in SettingsManager and flipped by the traffic button. The location and focus
 * buttons choose between UserPlacemarkController and CameraController depending on follow mode and
 * whether a location is known.
 */
package ru.yandex.yandexbus.inhouse.fragment.basemap;

import android.support.annotation.NonNull;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapType;
import com.yandex.mapkit.traffic.TrafficLayer;
import com.yandex.mapkit.traffic.TrafficLevel;
import com.yandex.mapkit.traffic.TrafficListener;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.account.settings.map.MapMode;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.CameraMoveEvent;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.ZoomEvent;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.road.events.RoadEvent;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.MapsAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class BaseMapPresenter<T extends BaseMapContract.View> extends AbsBasePresenter<T> implements BaseMapContract.Presenter<T> {

    /**
     * Behavior subjects replay their latest value, so each view subscribed in attachView gets the
     * current traffic level and visibility at once, not only later changes.
     */
    private BehaviorSubject<TrafficLevel> trafficLevelSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> trafficVisibleSubject = BehaviorSubject.create();
    private PublishSubject<CameraMoveEvent> cameraMoveSubject = PublishSubject.create();

    /**
     * Forwards level changes into trafficLevelSubject; loading and expiry notifications are
     * ignored.
     */
    private final TrafficListener trafficListener = new TrafficListener() {
        @Override
        public void onTrafficChanged(TrafficLevel trafficLevel) {
            trafficLevelSubject.onNext(trafficLevel);
        }

        @Override
        public void onTrafficLoading() {

        }

        @Override
        public void onTrafficExpired() {

        }
    };

    protected final Map map;
    protected final LocationService locationService;
    protected final PermissionHelper permissionHelper;
    protected final RoadEventsRepository roadEventsRepository;
    protected final SettingsManager settingsManager;
    protected final FeatureManager featureManager;
    protected final CameraController cameraController;
    protected final MapsAnalytics mapsAnalytics;
    protected final UserPlacemarkController userPlacemarkController;

    public BaseMapPresenter(CameraController cameraController, Map map,
                            UserPlacemarkController userPlacemarkController,
                            LocationService locationService,
                            RoadEventsRepository roadEventsRepository,
                            FeatureManager featureManager,
                            SettingsManager settingsManager,
                            PermissionHelper permissionHelper,
                            MapsAnalytics mapsAnalytics) {
        this.cameraController = cameraController;
        this.locationService = locationService;
        this.roadEventsRepository = roadEventsRepository;
        this.featureManager = featureManager;
        this.settingsManager = settingsManager;
        this.permissionHelper = permissionHelper;
        this.map = map;
        this.mapsAnalytics = mapsAnalytics;
        this.userPlacemarkController = userPlacemarkController;
    }

    @Override
    public void attachView(@NonNull T view) {
        super.attachView(view);
        // Resumed on each attach and paused in detachView, so MapKit runs only while a view is
        // attached.
        MapKitFactory.getInstance().onResume();
        // Seeded before the view's observer subscribes below, so the first value it receives is
        // the stored setting.
        trafficVisibleSubject.onNext(SettingsManager.isTrafficVisible());
        map.setRotateGesturesEnabled(SettingsManager.getRotateGesturesState() == State.ON);

        // SCHEME maps to VECTOR_MAP; a mode matching none of the three cases leaves the map type
        // as it was.
        MapMode mapMode = SettingsManager.getMapMode();
        switch (mapMode) {
            case HYBRID:
                map.setMapType(MapType.HYBRID);
                break;
            case SCHEME:
                map.setMapType(MapType.VECTOR_MAP);
                break;
            case SATELLITE:
                map.setMapType(MapType.SATELLITE);
                break;
        }

        TrafficLayer trafficLayer = map.getTrafficLayer();
        // Traffic is shown only when the JAMS feature and the stored setting are both on; e.g.
        // feature off with setting on keeps the layer hidden.
        trafficLayer.setTrafficVisible(featureManager.isFeatureEnabled(Feature.JAMS) && SettingsManager.isTrafficVisible());
        trafficLayer.addTrafficListener(trafficListener);


        // Road-event visibility is copied to the layer only when events are shown on the map;
        // otherwise the layer keeps its current road-event settings.
        if (roadEventsRepository.isEventsOnMap()) {
            for (RoadEvent roadEvent : roadEventsRepository.getEvents()) {
                trafficLayer.setRoadEventVisible(roadEvent.getType(), roadEvent.isVisible());
            }
        }

        // Every attach recenters the camera on the saved region, replacing whatever position the
        // camera had before.
        CityLocationInfo currentRegion = settingsManager.getCurrentRegion();
        cameraController.moveCamera(currentRegion.getCenter(), Float.valueOf(currentRegion.getZoom()));
        userPlacemarkController.start();
        mapsAnalytics.startTracking();

        ((T)getView()).setTrafficVisible(featureManager.isFeatureEnabled(Feature.JAMS));
        // State flows to the view here: the subjects deliver their latest value and then each
        // later change, while the rotate-gesture state is a single value sent once per attach.
        addSubscription(
            trafficLevelSubject.asObservable().subscribe(getView().getTrafficLevelObserver()),
            trafficVisibleSubject.asObservable().subscribe(getView().getTrafficVisibleObserver()),
            Observable.just(SettingsManager.getRotateGesturesSetting() == State.ON)
                .subscribe(getView().getRotateGesturesObserver())
        );
        // Routes view events to the handlers below; the camera-move chain keeps only finished
        // moves and maps each to its target point.
        addSubscription(
                getView().getTrafficClicks().subscribe(this::onTrafficButtonClick),
                getView().getLocationClicks().subscribe(this::onLocationButtonClick),
                getView().getFocusClicks().subscribe(this::moveToUserLocation),
                getView().getZoomEvents().subscribe(this::onZoomButtonClick),
                getView().getCameraMoveEvents()
                        .filter(moveEvent -> moveEvent.finished)
                        .map(moveEvent -> moveEvent.position.getTarget())
                        .subscribe()
        );
    }

    @Override
    public void detachView(@NonNull T view) {
        // Tear-down runs in the reverse of attachView's start order: analytics, then placemark,
        // then MapKit.
        super.detachView(view);
        mapsAnalytics.stopTracking();
        userPlacemarkController.stop();
        MapKitFactory.getInstance().onPause();
    }

    /**
     * Focus button: while following, toggles follow mode off; otherwise moves the camera to the
     * user's position when one is known and inside the visible area, else calls moveCamera without
     * a point. A null location or null position falls to that last branch.
     */
    private void moveToUserLocation(Void unused) {
        if (userPlacemarkController.isFollowing()) {
            userPlacemarkController.toggleFollow();
        } else {
            UserLocation currentLocation = locationService.getLocation();
            Point currentLocationPos = currentLocation == null ? null : currentLocation.getPosition();

            if (currentLocationPos != null && cameraController.isVisible(currentLocationPos)) {
                cameraController.moveCamera(currentLocationPos, 0f);
            } else {
                cameraController.moveCamera(0f);
            }
        }
    }

    /**
     * Location button: always logs the click; with a known location it toggles follow if already
     * following or starts following; with no location it requests permission only when not yet
     * granted, so a granted permission without a fix does nothing.
     */
    private void onLocationButtonClick(Void v) {
        AnalyticsEvents.logLocationClick(cameraController.getAnalyticsSource());
        if (locationService.getLocation() != null) {
            if (cameraController.isFollowingUser()) {
                userPlacemarkController.toggleFollow();
            } else {
                userPlacemarkController.startFollowing(CameraController.FOLLOW, null);
            }
        } else if (!permissionHelper.locationPermissionGranted()) {
            // Whatever the request emits is not used here.
            permissionHelper.requestLocationPermission().subscribe();
        }
    }

    /**
     * Steps zoom by one level from the current value with animation, e.g. 12 becomes 13 on ZOOM_IN
     * or 11 on ZOOM_OUT, and logs the step with the camera's analytics source.
     */
    private void onZoomButtonClick(ZoomEvent zoomEvent) {
        switch (zoomEvent) {
            case ZOOM_IN:
                cameraController.setZoom(cameraController.getZoom() + 1, CameraController.ANIMATION);
                AnalyticsEvents.logZoomIn(GenaAppAnalytics.MapZoomInSource.BUTTON, cameraController.getAnalyticsSource());
                break;
            case ZOOM_OUT:
                cameraController.setZoom(cameraController.getZoom() - 1, CameraController.ANIMATION);
                AnalyticsEvents.logZoomOut(GenaAppAnalytics.MapZoomOutSource.BUTTON, cameraController.getAnalyticsSource());
                break;
            default:
                break;
        }
    }

    /**
     * Flips the stored setting and gates the layer by JAMS as in attachView. E.g. setting false
     * gives checked true, which is saved; the layer then shows only if JAMS is on, and true is
     * pushed to the view observer either way.
     */
    final void onTrafficButtonClick(Void v) {
        boolean checked = !SettingsManager.isTrafficVisible();
        AnalyticsEvents.logTrafficToggle(checked, cameraController.getAnalyticsSource());
        SettingsManager.setTrafficVisible(checked);
        map.getTrafficLayer().setTrafficVisible(featureManager.isFeatureEnabled(Feature.JAMS) && SettingsManager.isTrafficVisible());
        trafficVisibleSubject.onNext(checked);
    }
}
