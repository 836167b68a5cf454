/*
 * Builds the route variants for a trip and turns them into ETA blocks. getEtaBlocks runs
 * buildRoutes and then hands the result to blockFactory. buildRoutes combines three requests:
 * masstransit routes, each paired with a vehicle forecast; pedestrian routes; and taxi routes,
 * which are fetched only for current-time trips. It zips them into one TimeDependentResult. An
 * error from any of the three route requests ends the returned Single. A failed forecast only
 * leaves that route's vehicle null.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.auto.value.AutoValue;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.fragment.route.FiltersSelector;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.route.variants.block.EtaBlock;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;

public class EtaInteractor {
    @NonNull
    private final MasstransitRouteBuildUseCase masstransitRouteBuilder;
    @NonNull
    private final PedestrianRouteBuildUseCase pedestrianRouter;
    @NonNull
    private final TaxiRouteBuildUseCase taxiRouter;
    @NonNull
    final EtaBlockFactory blockFactory;
    @NonNull
    final GetForecastUsecase forecastUsecase;

    public EtaInteractor(@NonNull EtaBlockFactory blocksFactory,
                         @NonNull MasstransitRouteBuildUseCase masstransitRouteBuilder,
                         @NonNull PedestrianRouteBuildUseCase pedestrianRouter,
                         @NonNull TaxiRouteBuildUseCase taxiRouter,
                         @NonNull GetForecastUsecase forecastUsecase) {
        this.blockFactory = blocksFactory;
        this.masstransitRouteBuilder = masstransitRouteBuilder;
        this.pedestrianRouter = pedestrianRouter;
        this.taxiRouter = taxiRouter;
        this.forecastUsecase = forecastUsecase;
    }

    /**
     * Nothing is requested until the Single is subscribed. The same avoid and accepted lists feed
     * both the route requests and FiltersSelector.select, whose result the factory receives with
     * the routes.
     */
    public Single<List<EtaBlock>> getEtaBlocks(@NonNull RoutePoint from,
                                               @NonNull RoutePoint to,
                                               @NonNull List<Type> avoidTypes,
                                               @NonNull List<Type> acceptedTypes,
                                               @NonNull TimeLimitation timeLimitation) {
        return buildRoutes(from, to, avoidTypes, acceptedTypes, timeLimitation)
                .map(routes -> blockFactory.createBlocks(routes, FiltersSelector.select(avoidTypes, acceptedTypes), timeLimitation));
    }

    /**
     * The masstransit chain narrows the builder's list with filterMasstransitRoutes and splits it
     * into single routes. It then moves to the Android main thread and fetches a forecast per
     * route. onErrorReturn turns a forecast error into a null vehicle, so the route is still kept.
     * collect emits one HashMap once every forecast has finished. Equal routes collapse into one
     * key, and the builder's order is lost. An empty route list still emits an empty map, which
     * zip needs in order to fire.
     */
    private Single<TimeDependentResult> buildRoutes(@NonNull RoutePoint from,
                                                    @NonNull RoutePoint to,
                                                    @NonNull List<Type> avoidVehicles,
                                                    @NonNull List<Type> acceptVehicles,
                                                    @NonNull TimeLimitation timeLimitation) {
        // each masstransit route is paired with its forecasted vehicle
        Observable<Map<MasstransitRouteModel, Vehicle>> masstransitRoutes =
                masstransitRouteBuilder.requestRoutes(from, to, toVehicleTypes(avoidVehicles), toVehicleTypes(acceptVehicles),
                        timeLimitation)
                        .toObservable()
                        .map(routes -> filterMasstransitRoutes((List<MasstransitRouteModel>) (List) routes))
                        .flatMap(Observable::from)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(masstransitRoute -> forecastUsecase.getForecastForRoute(masstransitRoute)
                                .onErrorReturn(error -> null)
                                .toObservable()
                                .map(forecastedVehicle -> new Pair<>(masstransitRoute, forecastedVehicle)))
                        .collect(HashMap<MasstransitRouteModel, Vehicle>::new, (map, pair) -> map.put(pair.first, pair.second));

        // Passes null as the third argument and emits a single list of walking routes.
        Observable<List<PedestrianRouteModel>> pedestrianObs =
                pedestrianRouter.requestRoutes(from, to, null).toObservable();

        Observable<List<TaxiRouteModel>> taxiRouteObs;
        // Taxi routes are requested only when the trip uses the current time. Otherwise the taxi
        // slot must still emit exactly once, or zip would never produce a result.
        if (timeLimitation.isUseCurrentTime()) {
            taxiRouteObs = taxiRouter.requestRoutes(from, to, null).toObservable();
        } else {
            // emits a single empty list
            taxiRouteObs = Observable.<List<TaxiRouteModel>>just(Collections.<TaxiRouteModel>emptyList());
        }

        // Typed as Func3 so zip picks the three-source overload. The arguments arrive in order:
        // masstransit map, pedestrian list, taxi list.
        Func3<Map<MasstransitRouteModel, Vehicle>, List<PedestrianRouteModel>, List<TaxiRouteModel>, TimeDependentResult> aggregateFunction =
                TimeDependentResult::create;
        // zip needs one item from each source. Each source here emits exactly one, so toSingle
        // receives exactly one TimeDependentResult.
        return Observable.zip(masstransitRoutes, pedestrianObs, taxiRouteObs, aggregateFunction)
                .toSingle();
    }

    /**
     * Keeps only routes whose type is RouteType.MASSTRANSIT, in input order; an empty input gives
     * an empty list. It is package-visible, so code in this package can call it.
     */
    final List<MasstransitRouteModel> filterMasstransitRoutes(List<MasstransitRouteModel> masstransitRoutes) {
        return Stream.of(masstransitRoutes)
                .filter(masstransitRoute -> masstransitRoute.getRouteType() == RouteType.MASSTRANSIT)
                .collect(Collectors.toList());
    }

    // The route builder takes the current vehicle types, of the same names as the older Type
    private static List<VehicleType> toVehicleTypes(List<Type> types) {
        // For example, a Type constant X maps to VehicleType.X. If a name has no matching
        // constant, valueOf throws IllegalArgumentException and the route request is never made.
        return Stream.of(types).map(type -> VehicleType.valueOf(type.name())).collect(Collectors.toList());
    }

    /**
     * Immutable holder for the three route groups. AutoValue supplies equals, hashCode and
     * toString over the three getters, and rejects null arguments in create.
     */
    @AutoValue
    public static abstract class TimeDependentResult {
        /**
         * Null values mark routes whose forecast failed.
         */
        public abstract Map<MasstransitRouteModel, Vehicle> getMasstransitRoutes();
        public abstract List<PedestrianRouteModel> getPedestrianRoutes();
        public abstract List<TaxiRouteModel> getTaxiRoutes();

        List<MasstransitRouteModel> getMasstransitRouteList() {
            // Copies the keys into a new list. Its order follows HashMap iteration, not the
            // builder's order, and the vehicles are dropped.
            return Lists.newArrayList(getMasstransitRoutes().keySet());
        }

        /**
         * The parameter order matches the Func3 used in buildRoutes.
         */
        public static TimeDependentResult create(Map<MasstransitRouteModel, Vehicle> masstransitRoutes,
                                                 List<PedestrianRouteModel> pedestrianRoutes,
                                                 List<TaxiRouteModel> taxiRoutes) {
            return new AutoValue_EtaInteractor_TimeDependentResult(masstransitRoutes, pedestrianRoutes, taxiRoutes);
        }
    }
}
