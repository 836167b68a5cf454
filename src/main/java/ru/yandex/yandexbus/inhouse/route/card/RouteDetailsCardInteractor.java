/*
 * Polls live vehicles for a route model on a timer and writes them into the model's sections. Each
 * tick of pollTimer makes observeRouteUpdates pick the route sections to query and fetch vehicles
 * at one stop per section through loadStopVehicles. assignVehicles then attaches the vehicles to
 * the section's transports by line id. The same routeModel instance is mutated in place and
 * re-emitted after each fetch.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class RouteDetailsCardInteractor {

    // Ticks right away and then every 60 seconds on the main thread
    private final Observable<Long> pollTimer =
            Observable.interval(0L, 60L, TimeUnit.SECONDS, AndroidSchedulers.mainThread());

    @NonNull
    private final MasstransitService masstransitService;

    public RouteDetailsCardInteractor(@NonNull final MasstransitService masstransitService) {
        this.masstransitService = masstransitService;
    }

    public Observable<ExtendedRouteModel> observeRouteUpdates(@NonNull final ExtendedRouteModel routeModel) {
        // Emits once per fetched stop, not once per tick. For example, three sections that pass
        // both filters give three emissions each minute. flatMap lets a slow fetch overlap the
        // next tick. If any fetch fails, the error ends the whole stream, timer included.
        return pollTimer.flatMap(time ->
                        Observable.from(routeModel.sections)
                                .filter(section -> section.sectionType != 2)
                                .filter(section -> !section.section.getRouteStops().isEmpty())
                                .map(section -> {
                                    // The set only ever holds the section's first stop, so each
                                    // section makes exactly one request per tick.
                                    Set<String> stopIds = new HashSet<>();
                                    stopIds.add(section.section.getRouteStops().get(0).getStopId());
                                    return new Pair<>(section, stopIds);
                                })
                                .flatMap(section ->
                                        Observable.from(section.second)
                                                .flatMap(stopId -> loadStopVehicles(stopId).toObservable())
                                                .doOnNext(vehicles -> assignVehicles(section.first, vehicles))
                                                .map(vehicles -> routeModel))
        );
    }

    private Single<List<Vehicle>> loadStopVehicles(@NonNull final String stopId) {
        return masstransitService.fetchHotspot(stopId).map(hotspot -> hotspot.transport);
    }

    /**
     * Vehicles whose line id has no transport entry are dropped. When several vehicles share a
     * line, setVehicle runs for each in list order, so the last one stays.
     */
    final void assignVehicles(@NonNull final ExtendedRouteModel.ExtendedSection section,
                              @NonNull final List<Vehicle> vehicles) {
        Stream.of(vehicles)
                .filter(vehicle -> section.transports.containsKey(vehicle.getLineId()))
                .forEach(vehicle -> section.transports.get(vehicle.getLineId()).setVehicle(vehicle));
    }

}
