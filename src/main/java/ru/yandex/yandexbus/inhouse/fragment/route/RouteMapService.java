/*
 * Draws the current route on the map and shows a forecast bubble for a tapped stop on it. A tapped
 * stop placemark pushes its id and placemark into selectionSubject; subscribeToSelection polls
 * that stop's hotspot and keeps only vehicles whose names match the route's ground transports
 * before showing the bubble. A null selection hides the bubble; it is pushed when the route
 * changes and on every bubble or map tap. Selections only take effect between subscribe and
 * unsubscribe. The vehicle types switched on in settings are pushed to the map's type filter.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class RouteMapService {
    @NonNull
    private final SettingsService settingsService;
    @NonNull
    private final RoutePainter routePainter;
    final MapProxy mapProxy;
    @NonNull
    final MasstransitService masstransitService;
    @NonNull
    final ForecastBubbleV2 forecastBubble;
    /**
     * clear() unsubscribes the members but leaves the composite usable, so subscribe can be called
     * again after unsubscribe.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    RouteModel route = null;

    /**
     * Emissions made while nothing is subscribed are lost; a null item means no stop is selected.
     */
    final PublishSubject<Pair<String, PlacemarkMapObject>> selectionSubject = PublishSubject.create();
    /**
     * Returns true so the tap counts as handled.
     */
    final MapObjectTapListener tapListener = (mapObject, point) -> {
        String stopId = (String) mapObject.getUserData(); // userData was set to the stop id when this listener was added
        selectionSubject.onNext(Pair.create(stopId, (PlacemarkMapObject) mapObject));
        return true;
    };

    public RouteMapService(@NonNull MapProxy mapProxy,
                           @NonNull SettingsService settingsService,
                           @NonNull MasstransitService masstransitService,
                           @NonNull Context context) {
        this.mapProxy = mapProxy;
        this.settingsService = settingsService;
        this.masstransitService = masstransitService;
        forecastBubble = new ForecastBubbleV2(context, mapProxy.wrapper.getMap().getMapObjects());
        // Raises each placemark's z-index and, for stop placemarks only, stores the stop id as
        // user data and attaches tapListener, which reads that id back.
        routePainter = new RoutePainter(context, mapProxy.wrapper.getMap().getMapObjects(), (placemark, stop) -> {
            placemark.setZIndex(100);
            if (stop != null) {
                placemark.setUserData(stop.getStopId());
                placemark.addTapListener(tapListener);
            }
        });
    }

    public void subscribe() {
        // Redraws the stored route, since unsubscribe cleared the painter.
        if (route != null) {
            routePainter.drawRoute(route);
        }
        subscriptions.addAll(
                subscribeToVehicleTypes(),
                subscribeToBubbleState(),
                subscribeToSelection()
        );
    }

    public void unsubscribe() {
        subscriptions.clear();
        routePainter.clear();
    }

    public void setRoute(@Nullable RouteModel route) {
        updateRoute(route);
    }

    private void updateRoute(@Nullable RouteModel route) {
        // isSameRoute never treats null as the same route, so setRoute(null) always clears the
        // painter and resets the selection, even when no route was set.
        if (!isSameRoute(route)) {
            this.route = route;
            routePainter.clear();
            // Hides any open bubble, because the selected stop may not belong to the new route.
            selectionSubject.onNext(null);
            if (this.route != null) {
                // Restricts the map's lines to the line ids of every transport in every section,
                // walking ones included.
                mapProxy.massTransitController.lineFilter.setValue(Stream.of(this.route.getRouteSections()).flatMap(s -> Stream.of(s.getTransports())).map(RouteModel.Transport::getLineId).collect(Collectors.toList()));
                routePainter.drawRoute(this.route);
            }
        }
    }

    private boolean isSameRoute(RouteModel route) {
        return route != null && route.equals(this.route);
    }

    private Subscription subscribeToSelection() {
        return selectionSubject
                .switchMap(selectedPlacemark -> {
                    if (selectedPlacemark == null) {
                        return Observable.just((ForecastEvent) null);
                    } else {
                        return loadHotspots(selectedPlacemark.first)
                                .map(hotspot -> {
                                    // route is read on each poll, so a route cleared meanwhile
                                    // yields a null event and the bubble hides.
                                    if (route == null) return null;
                                    // Only GROUND sections count, and vehicles are matched by
                                    // name, not by line id.
                                    List<String> ids = Stream.of(route.getRouteSections()).filter(s -> s.getType() == RouteModel.RouteSection.SectionType.GROUND).flatMap(s -> Stream.of(s.getTransports())).map(RouteModel.Transport::getName).collect(Collectors.toList());
                                    return new ForecastEvent(
                                            Stream.of(hotspot.transport)
                                                    .filter((Vehicle vehicle) -> ids.contains(vehicle.getName()))
                                                    .collect(Collectors.toList()),
                                            selectedPlacemark.second.getGeometry()
                                    );
                                })
                                .doOnError(e -> Timber.e(e))
                                .onErrorReturn(e -> null);
                    }
                })
                .doOnUnsubscribe(() -> forecastBubble.hide())
                .subscribe(
                        forecastEvent -> {
                            if (forecastEvent == null) forecastBubble.hide();
                            else forecastBubble.show(forecastEvent.position, forecastEvent.vehicles);
                        },
                        throwable -> forecastBubble.hide(),
                        () -> forecastBubble.hide()
                );
    }

    private Subscription subscribeToBubbleState() {
        return Observable.merge(forecastBubble.observeTaps(), mapProxy.tapSubject)
                .subscribe(event -> {
                    // Any tap on the bubble or the map deselects the stop.
                    selectionSubject.onNext(null);
                });
    }

    private Subscription subscribeToVehicleTypes() {
        // Keeps only ON entries, e.g. a map with one type ON and another OFF yields a list holding
        // just the first type's raw type.
        return settingsService.transportSettings.getStates()
                .map(map -> Stream.of(map)
                        .filter((Map.Entry<VehicleType, State> entry) -> entry.getValue() == State.ON)
                        .map((Map.Entry<VehicleType, State> entry) -> entry.getKey().getRawType())
                        .collect(Collectors.toList())
                )
                .subscribe(types -> mapProxy.massTransitController.typeFilter.setValue(types));
    }

    // Reloads the stop's hotspot right away and then every 60 seconds
    @CheckResult
    private Observable<Hotspot> loadHotspots(@NonNull String stopId) {
        return Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(n -> {
                    // One holder per tick keeps that fetch's start time for the loading analytics
                    // report.
                    final AtomicLong startTime = new AtomicLong();
                    return masstransitService.fetchHotspot(stopId)
                            .doOnSubscribe(() -> startTime.set(AnalyticsReporter.currentTime()))
                            .doOnSuccess(data -> AnalyticsReporter.reportHotspotLoading(startTime.get(), null))
                            .doOnError(throwable -> AnalyticsReporter.reportHotspotLoading(startTime.get(), throwable))
                            .toObservable()
                            // A failed poll is skipped, so it does not end the polling.
                            .onErrorResumeNext(Observable.empty());
                });
    }
}
