/*
 * Keeps carsharing operators and car types in step with the user's current region and offers
 * free-car lookup. start() subscribes to the region stream, drops repeats by region id and feeds
 * each new region into regionSubject. Two loader chains each switchMap that subject to a backend
 * call and push their results into BehaviorSubjects, which getOperators() and getCarTypes()
 * expose. stop() drops every subscription, but the subjects keep their last values, so callers and
 * a later start() still see them.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.geometry.BoundingBox;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarTypeBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;
import ru.yandex.yandexbus.inhouse.utils.network.RetryWhenNetworkIsUp;
import ru.yandex.yandexbus.inhouse.utils.rx.RetryWithDelay;

import rx.Observable;
import rx.Single;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CarsharingManagerImpl implements CarsharingManager {
    /**
     * A BehaviorSubject is needed here because addAll subscribes the region chain first. If
     * regionObservable emits synchronously, the loader chains subscribe afterwards and still
     * receive that region through replay.
     */
    private final BehaviorSubject<CityLocationInfo> regionSubject = BehaviorSubject.create();
    @NonNull
    private final BehaviorSubject<List<OperatorBackendModel>> operatorsSubject = BehaviorSubject.create();
    final BehaviorSubject<Map<String, CarTypeBackendModel>> carTypesSubject = BehaviorSubject.create();

    @NonNull
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @NonNull
    private final Observable<CityLocationInfo> regionObservable;
    @NonNull
    final CarsharingService carsharingService;
    @NonNull
    private Observable<RxNetworkConnectivity.Event> networkConnectivity;

    /**
     * Stays set after stop(). After a restart in the same region, the filter blocks the repeat,
     * but regionSubject replays the region, so both lists are reloaded once anyway. It is assigned
     * in doOnNext before regionSubject sees the region, so reportOperators reads the region the
     * load was made for.
     */
    CityLocationInfo currentRegion = null;

    CarsharingManagerImpl(@NonNull Observable<CityLocationInfo> currentRegionObservable,
                          @NonNull CarsharingService carsharingService,
                          @NonNull Observable<RxNetworkConnectivity.Event> networkConnectivity) {
        regionObservable = currentRegionObservable;
        this.carsharingService = carsharingService;
        this.networkConnectivity = networkConnectivity;
    }

    @Override
    public void start() {
        Timber.v("Carsharing manager was resumed");

        // Because of switchMap, a region change drops an unfinished load for the previous region.
        // An error that outlasts both retry stages reaches the empty error handler, and that chain
        // then stops silently until the next start().
        subscriptions.addAll(
                // Forward the region only when it differs from the last one seen
                regionObservable.filter(region -> currentRegion == null || region.getId() != currentRegion.getId())
                        .doOnNext(region -> currentRegion = region).subscribe(regionSubject::onNext, Actions.empty()),

                // Reload operators for every new region, keeping only complete ones
                regionSubject.switchMap(region -> carsharingService.loadOperators(false).toObservable())
                        .map(o -> Stream.of(o).filter(OperatorBackendModel::isComplete).collect(Collectors.toList()))
                        .doOnNext(o -> reportOperators(o))
                        .doOnError(throwable -> Timber.d(throwable))
                        .retryWhen(new RetryWithDelay(3, 200))
                        .retryWhen(new RetryWhenNetworkIsUp(networkConnectivity))
                        .subscribe(operatorsSubject::onNext, Actions.empty()),

                // Reload car types for every new region, keyed by short name, without the "default" type
                regionSubject
                        .switchMap(region -> carsharingService.loadCarTypes().toObservable())
                        .map(o -> Stream.of(o).filter(model -> !"default".equals(model.getShortNameValue())).collect(Collectors.toMap(CarTypeBackendModel::getShortNameValue)))
                        .doOnError(throwable -> Timber.d(throwable))
                        .doOnTerminate(() -> Timber.v("terminated"))
                        .retryWhen(new RetryWithDelay(3, 200))
                        .retryWhen(new RetryWhenNetworkIsUp(networkConnectivity))
                        .subscribe(o -> carTypesSubject.onNext(o), Actions.empty())
        );
    }

    @Override
    public void stop() {
        Timber.v("Carsharing manager was paused");
        // clear() unsubscribes everything but, unlike unsubscribe(), leaves the composite usable,
        // which start() depends on.
        subscriptions.clear();
    }

    @Override
    public Observable<List<OperatorBackendModel>> getOperators() {
        // asObservable() keeps callers from pushing values into the subject.
        return operatorsSubject.asObservable();
    }

    @Override
    public Observable<Map<String, CarTypeBackendModel>> getCarTypes() {
        return carTypesSubject.asObservable();
    }

    @Override
    public Single<List<CarBackendModel>> findCars(BoundingBox boundingBox, Set<String> carTypeIds, int maxCars) {
        // Goes straight to the service each call; it is not cached and does not depend on
        // start()/stop().
        return carsharingService.loadFreeCars(boundingBox, carTypeIds, maxCars);
    }

    // Splits operators into allowed and excluded for the current region and reports both name lists
    final void reportOperators(@NonNull List<OperatorBackendModel> operators) {
        // Both keys are seeded so map.get below returns a list even when operators is empty;
        // putAll then replaces them with the partition result.
        Map<Boolean, List<OperatorBackendModel>> map = new HashMap<>();
        map.put(true, new LinkedList<>());
        map.put(false, new LinkedList<>());
        // Key true means the operator's short name is absent from the region's list. For a region
        // list [a, b] and operators a, c, this gives false -> [a] and true -> [c].
        map.putAll(Stream.of(operators)
                .collect(Collectors.partitioningBy(o -> !currentRegion.getCarsharing().getOperators().contains(o.getLowerCaseShortName()))));
        // The first argument is the allowed names and the second the excluded ones, each joined
        // with ", ". In the example above, that is "a" and "c".
        M.report(
                Stream.of(map.get(false)).map(OperatorBackendModel::getLowerCaseShortName).collect(Collectors.joining(", ")),
                Stream.of(map.get(true)).map(OperatorBackendModel::getLowerCaseShortName).collect(Collectors.joining(", "))
        );
    }
}
