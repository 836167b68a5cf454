/*
 * Drives the map screen for route variants by tying the current route, the vehicle overlay and the
 * view's event streams together. On attach it refreshes the overlay and subscribes to the current
 * route. Each route moves the camera to the route's bounds and limits the overlay to the route's
 * lines before the view receives it. Choosing a stop starts a forecast poll that fetches the
 * stop's hotspot every 60 seconds and sends the view only the vehicles that run on the route. The
 * single `subscription` field holds that poll, and a new route, a reload request, a map touch or
 * another stop choice cancels it.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.CurrentRouteRepository;
import ru.yandex.yandexbus.inhouse.fragment.basemap.BaseMapPresenter;
import ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent.MapTouchEvent;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.RouteVehicleOverlay;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.repos.RouteVariantsRepository;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.MapsAnalytics;
import ru.yandex.yandexbus.inhouse.utils.geoobject.UriHelper;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Observers;
import rx.subscriptions.Subscriptions;

public class RouteVariantsMapPresenter extends BaseMapPresenter<RouteVariantsMapContract.View> implements RouteVariantsMapContract.Presenter {

    private final RouteVehicleOverlay routeVehicleOverlay;
    @NonNull
    private final RouteVariantsRepository routeVariantsRepository;
    @NonNull
    private final MasstransitService masstransitService;
    @NonNull
    private final CurrentRouteRepository currentRouteRepository;

    /**
     * Starts as an empty subscription, so the cancel calls in showRoute, moveToUserLocation,
     * onMapTouched and startForecast do nothing before the first forecast starts.
     */
    private Subscription subscription = Subscriptions.empty();

    public RouteVariantsMapPresenter(@NonNull CameraController cameraController, @NonNull Map map, @NonNull UserPlacemarkController userPlacemarkController, @NonNull RouteVehicleOverlay routeVehicleOverlay, @NonNull LocationService locationService, @NonNull RoadEventsRepository roadEventsRepository, @NonNull FeatureManager featureManager, @NonNull SettingsManager settingsManager, @NonNull PermissionHelper permissionHelper, @NonNull RouteVariantsRepository routeVariantsRepository, @NonNull MasstransitService masstransitService, @NonNull MapsAnalytics mapsAnalytics, @NonNull CurrentRouteRepository currentRouteRepository) {
        super(cameraController, map, userPlacemarkController, locationService, roadEventsRepository, featureManager, settingsManager, permissionHelper, mapsAnalytics);
        this.routeVehicleOverlay = routeVehicleOverlay;
        this.routeVariantsRepository = routeVariantsRepository;
        this.masstransitService = masstransitService;
        this.currentRouteRepository = currentRouteRepository;
        // Tags analytics with the ROUTE background at construction, before any view is attached.
        mapsAnalytics.setBackground(AnalyticsEvents.MapsBackground.ROUTE);
    }

    @Override
    public void attachView(@NonNull RouteVariantsMapContract.View view) {
        // Runs before the subscriptions below, which all read from getView().
        super.attachView(view);
        routeVehicleOverlay.refreshVehicles();
        routeVehicleOverlay.refreshTypeFilter();
        // doOnNext runs showRoute on the main thread before the view's route observer gets the
        // same route, so the camera and line filters are updated first.
        addSubscription(currentRouteRepository.observeRoute().observeOn(AndroidSchedulers.mainThread()).doOnNext(this::showRoute).subscribe(routeObserver()));
        // A reload request and a map touch only cancel the running forecast poll; a stop selection
        // starts a new one.
        addSubscription(
                getView().stopSelections().subscribe(createStopObserver()),
                getView().reloadRequests().subscribe(this::moveToUserLocation),
                getView().getTouchEvents().subscribe(this::onMapTouched)
        );
    }

    void showRoute(RouteModel route) {
        // Any route emission, including null, stops the forecast poll; with a null route the
        // camera and filters stay as they are.
        subscription.unsubscribe();
        if (route != null) {
            CameraPosition position = cameraController.cameraPositionFor(route.getBoundingBox());
            // Lowering the fitted zoom by 0.7 widens the view, for example from 14.0 to 13.3,
            // which leaves a margin around the route bounds. Target, azimuth and tilt are kept.
            float probablyTooBigZoom = position.getZoom() - 0.7f;
            position = new CameraPosition(position.getTarget(), probablyTooBigZoom, position.getAzimuth(), position.getTilt());

            cameraController.stopFollowing();
            cameraController.moveTo(position);
            // Line ids come from the transports of every section, whatever its type, while
            // forecastForStop matches on transport names from ground sections only.
            routeVehicleOverlay.setLineFilters(Stream.of(route.getRouteSections()).flatMap(s -> Stream.of(s.getTransports())).map(RouteModel.Transport::getLineId).collect(Collectors.toList()));
            routeVehicleOverlay.refreshTypeFilter();
        }
    }

    void moveToUserLocation(Void ignore) {
        subscription.unsubscribe();
    }

    void onMapTouched(MapTouchEvent event) {
        subscription.unsubscribe();
    }

    @NonNull
    private Observer<String> createStopObserver() {
        return Observers.create(this::startForecast);
    }

    void startForecast(String stopId) {
        final String stopUri = UriHelper.getStopUri(stopId);
        final Observer<RouteVariantsMapContract.ForecastEvent> viewObserver = getView().forecastObserver();

        // Cancelling fires doOnUnsubscribe, which completes the previous poll's view observer; the
        // empty event that follows clears the view for the newly chosen stop.
        subscription.unsubscribe();
        //we need uri -> request forecast for best response, but don't need if for view event
        viewObserver.onNext(new RouteVariantsMapContract.ForecastEvent(Collections.emptyList(), stopId));
        // interval(0, 60 s) ticks once at once and then every minute, and each tick fetches a
        // fresh hotspot. Because flatMap is used, a slow fetch is not cancelled by the next tick.
        // An error from a fetch, or from a null route, ends the poll through viewObserver.onError.
        subscription = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(aTick -> loadForecast(stopUri, aTick))
                .flatMap(hotspot -> forecastForStop((Hotspot) hotspot))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(viewObserver::onCompleted)
                .subscribe(viewObserver);
        // The poll is also registered with the presenter's own subscriptions, besides being kept
        // in the field for cancelling.
        addSubscription(subscription);
    }

    Observable loadForecast(String stopUri, Long aTick) {
        // The AtomicLong is a mutable holder that the lambdas capture. It is set when the fetch is
        // subscribed, so each logged loading time covers one fetch. On success the error argument
        // is null.
        final AtomicLong startTime = new AtomicLong();
        return masstransitService.fetchHotspot(stopUri)
                .doOnSubscribe(() -> startTime.set(AnalyticsEvents.timestamp()))
                .doOnSuccess(hotspot -> AnalyticsEvents.logForecastLoading(startTime.get(), null))
                .doOnError(throwable -> AnalyticsEvents.logForecastLoading(startTime.get(), throwable))
                .toObservable();
    }

    Observable forecastForStop(Hotspot hotspot) {
        // take(1) reads the route that is current at each tick, so the filter follows route
        // changes. A null route throws, and this ends the whole poll.
        return currentRouteRepository.observeRoute()
                .take(1)
                .map(routeModel -> {
                    if (routeModel == null) {
                        throw new IllegalStateException("Cannot form vehicle forecast due to route == null");
                    }
                    // Only ground sections supply names. A vehicle in hotspot.transport is kept
                    // when its name is in that list, and the event carries hotspot.id rather than
                    // the selected stop id.
                    List<String> threadNames = Stream.of(routeModel.getRouteSections()).filter(s -> s.getType() == RouteModel.RouteSection.SectionType.GROUND).flatMap(s -> Stream.of(s.getTransports())).map(RouteModel.Transport::getName).collect(Collectors.toList());
                    return new RouteVariantsMapContract.ForecastEvent(Stream.of(hotspot.transport)
                            .filter(vehicle -> threadNames.contains(vehicle.getName()))
                            .collect(Collectors.toList()),
                            hotspot.id);
                });
    }

    private Observer<RouteModel> routeObserver() {
        return getView().routeObserver();
    }
}
