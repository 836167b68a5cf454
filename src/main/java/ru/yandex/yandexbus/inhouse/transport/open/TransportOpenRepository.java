/*
 * Loads a transport's thread or route and, when the model has an id, its live vehicle, then turns
 * them into a stream of stop items refreshed every 60 seconds and a stream of header summaries.
 * The constructor builds the hotspot pipeline once and wraps it in a timer, so nothing is
 * requested until getStops is subscribed. Each reload pushes data into the vehicle and hotspot
 * overlays and rewrites the shared summary field, which every update republishes through
 * summarySubject. clearOverlays removes what those overlay calls drew.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.open.items.Ads;
import ru.yandex.yandexbus.inhouse.transport.open.items.Stop;
import ru.yandex.yandexbus.inhouse.transport.open.items.Summary;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.VehicleUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class TransportOpenRepository {

    @NonNull
    private final TransportModel transportModel;
    @NonNull
    private final HotspotOverlay hotspotOverlay;
    @NonNull
    private final AdvertiserFactory advertiserFactory;
    @NonNull
    private final LocationService locationService;
    @NonNull
    private final VehicleOverlay vehicleOverlay;
    @NonNull
    private final RxTransportKit transKit;

    /**
     * Cold stream built once in the constructor; each subscriber starts its own timer and its own
     * network requests.
     */
    @NonNull
    private final Observable<List<Stop>> stopsObservable;
    /**
     * Replays the latest summary to each new subscriber, so the constructor's initial value
     * reaches subscribers that arrive later.
     */
    @NonNull
    private final BehaviorSubject<Summary> summarySubject = BehaviorSubject.create();

    /**
     * Current header state; applyThreadResponse and applyVehicle each replace it with a new
     * Summary built partly from its old fields, then publish it.
     */
    @NonNull
    private Summary summary;


    public TransportOpenRepository(
            TransportModel transportModel,
            RxTransportKit transKit,
            AdvertiserFactory advertiserFactory,
            LocationService locationService,
            HotspotOverlay hotspotOverlay,
            VehicleOverlay vehicleOverlay) {

        this.transportModel = transportModel;
        this.transKit = transKit;
        this.advertiserFactory = advertiserFactory;
        this.locationService = locationService;
        this.hotspotOverlay = hotspotOverlay;
        this.vehicleOverlay = vehicleOverlay;

        final Observable<List<Hotspot>> transportObservable = createHotspotsObservable();
        stopsObservable = createStopsObservable(transportObservable);

        // Done in the constructor, before any subscription can run the pipeline's doOnNext steps.
        vehicleOverlay.setTransportModel(transportModel);
        // The first summary has only a name and type; stop names arrive later through
        // applyThreadResponse.
        this.summary = new Summary(transportModel.getName(), VehicleTypes.convertStringToType(transportModel.getType().getRawType()));
        this.summarySubject.onNext(summary);
    }

    public TransportModel getTransportModel() {
        return transportModel;
    }

    @NonNull
    public Observable<Summary> getSummaries() {
        return summarySubject;
    }

    @NonNull
    public Observable<List<Ads>> getAds() {
        // Always a one-element list holding a new Ads created when getAds is called.
        return Observable.just(new Ads(advertiserFactory)).toList();
    }

    @NonNull
    public Observable<List<Stop>> getStops() {
        return stopsObservable;
    }

    /**
     * Undoes the pipeline's overlay side effects: route hotspots and vehicles.
     */
    public void clearOverlays() {
        hotspotOverlay.clearRouteHotspots();
        vehicleOverlay.clear();
    }

    @NonNull
    private Observable<List<Hotspot>> createHotspotsObservable() {
        final String threadUri = transportModel.getThreadId();
        final String routeUri = transportModel.getRouteId();

        // A thread id takes precedence when present; otherwise the route is loaded by its route
        // id.
        Observable<ThreadResponse> threadObservable = threadUri != null ? transKit.loadThreads(threadUri) : transKit.loadRoute(routeUri);
        threadObservable = threadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The vehicle overlay and the summary are updated on the main thread before the response
        // is reduced to its stop list.
        Observable<List<Hotspot>> transportObservable = threadObservable
                .doOnNext(vehicleOverlay::onEventMainThread)
                .doOnNext(this::applyThreadResponse)
                .map(threadResponse -> threadResponse.stops);

        final String vehicleUri = transportModel.getId();
        if (vehicleUri != null) {
            // A failed vehicle request yields null instead of an error
            final Observable<Vehicle> vehicleObservable = transKit.getVehicle(vehicleUri)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(throwable -> null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(vehicle -> {
                        if (vehicle != null) {
                            applyVehicle(vehicle);
                        }
                    });

            // zip waits for one vehicle, or null after a failure, and one stop list, then applies
            // the vehicle's estimates to the stops; a null vehicle is passed to VehicleUtil as is.
            transportObservable = Observable.zip(
                    vehicleObservable,
                    transportObservable,
                    (vehicle, hotspots) -> VehicleUtil.applyEstimates(vehicle, hotspots));
        }
        // When a vehicle is loaded, the overlay receives the hotspots after estimates have been
        // applied.
        return transportObservable
                .doOnNext(hotspotOverlay::setRouteHotspots);
    }

    private Observable<List<Stop>> createStopsObservable(Observable<List<Hotspot>> hotspotsObservable) {
        // Tick 0 fires at once, then every 60 seconds; each tick resubscribes to
        // hotspotsObservable, so the thread and vehicle are fetched again. startWith makes
        // subscribers receive an empty list first, before the first load completes.
        return Observable
                .interval(0L, 60L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .flatMap(it -> hotspotsObservable)
                .doOnNext(this::handleHotspots)
                .map(this::buildStops)
                .startWith(Collections.<Stop>emptyList());
    }

    void handleHotspots(final List<Hotspot> hotspots) {
        findNearestHotspot(hotspots, locationService.getLocation());
    }

    /**
     * Returns the hotspot closest to the user by GeoUtil distance, or null when the location is
     * unknown, the list is empty, or every hotspot is 1000 or more away. The comparison is strict,
     * so ties keep the earlier hotspot: distances 1200, 300, 300 select the second one.
     */
    @Nullable
    private Hotspot findNearestHotspot(@NonNull final List<Hotspot> hotspots, @Nullable final UserLocation location) {
        Hotspot nearestHotspot = null;
        if (location != null) {
            final Point pointLocation = location.getPosition();
            // Hotspots at this distance or farther never count as nearest
            double distanceToNearest = 1000;

            for (final Hotspot hotspot : hotspots) {
                final double nearest = GeoUtil.distanceBetweenPoints(pointLocation, hotspot.point);
                if (nearest < distanceToNearest) {
                    distanceToNearest = nearest;
                    nearestHotspot = hotspot;
                }
            }
        }
        return nearestHotspot;
    }

    /**
     * Maps hotspots to Stop items in list order: the first becomes START, the last FINISH, the
     * rest OTHER. Three hotspots give START, OTHER, FINISH; a single hotspot is START only,
     * because the START check runs first. isEstimatedRoute is the same for every item.
     */
    private List<Stop> buildStops(final List<Hotspot> hotspots) {
        boolean hasByTimeStopOnRoad = false;
        final boolean isEstimatedRoute = hasEstimatedHotspot(hotspots);
        final Hotspot nearestHotspot = findNearestHotspot(hotspots, locationService.getLocation());

        final List<Stop> items = new ArrayList<>();

        final Iterator<Hotspot> iterator = hotspots.iterator();
        while (iterator.hasNext()) {
            final Hotspot hotspot = iterator.next();
            Stop.StopType stopType = Stop.StopType.OTHER;

            if (items.isEmpty()) {
                stopType = Stop.StopType.START;
            } else if (!iterator.hasNext()) {
                stopType = Stop.StopType.FINISH;
            }

            // Only the first stop with an estimate gets flagged
            boolean byTimeStopOnRoad = false;
            if (hotspot.estimated != null && !hasByTimeStopOnRoad) {
                hasByTimeStopOnRoad = true;
                byTimeStopOnRoad = true;
            }
            final boolean isNearestLocation = hotspot.equals(nearestHotspot);

            // The transport type comes from the current summary, so once applyVehicle has run, the
            // vehicle's type is used for all stops.
            final Stop item = Stop.builder().setId(hotspot.id).setName(hotspot.name)
                    .setPoint(hotspot.point).setEstimated(hotspot.estimated).setType(summary.type)
                    .setStopType(stopType).setLocation(isNearestLocation).setDirection(byTimeStopOnRoad)
                    .setHotspot(hotspot).setEstimatedRoute(isEstimatedRoute).build();
            items.add(item);
        }
        return items;
    }

    private boolean hasEstimatedHotspot(List<Hotspot> hotspots) {
        return Stream.of(hotspots).anyMatch(hotspot -> hotspot.estimated != null);
    }

    /**
     * Expects at least one stop, since the first and last stop names are read from the ends of the
     * list. A null response name keeps the previous name, and the type is always kept.
     */
    private void applyThreadResponse(final ThreadResponse response) {
        final String name = response.name != null ? response.name : summary.name;
        final String initialStop = response.stops.get(0).name;
        final String finishStop = response.stops.get(response.stops.size() - 1).name;
        final Type type = summary.type;
        summary = new Summary(name, initialStop, finishStop, type);
        summarySubject.onNext(summary);
    }

    /**
     * Takes the name and type from the vehicle and keeps the stop names set by the last thread
     * response.
     */
    private void applyVehicle(final Vehicle vehicle) {
        final String name = vehicle.getName();
        final String initialStop = summary.initialStop;
        final String finishStop = summary.finishStop;
        final Type type = vehicle.getType();
        summary = new Summary(name, initialStop, finishStop, type);
        summarySubject.onNext(summary);
    }
}
