/*
 * Finds route variants between two points for three modes (mass transit, walking and taxi), each
 * returned as an Rx Observable that emits one list. Each public load method builds a RoutesBuilder
 * from the two points' addresses and coordinates. It passes that builder to a private build
 * method, which asks a router for routes, splits the returned list into single routes and turns
 * each into a model with the builder's transformer. Transit and walking models also get their
 * bookmark flag set through BookmarkService before they are collected. Failures end a stream early
 * instead of reaching the caller.
 */
package ru.yandex.yandexbus.inhouse.repos;

import android.support.annotation.NonNull;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.RequestPointType;
import com.yandex.mapkit.directions.driving.DrivingOptions;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.fragment.helper.RoutesBuilder;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator;
import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RouteVariantsRepository {

    /**
     * All five collaborators come in through the constructor and are marked non-null; the class
     * holds no other state.
     */
    @NonNull private final RxMasstransitRouter masstransitRouter;
    @NonNull private final RxPedestrianRouter pedestrianRouter;
    @NonNull private final RxDrivingRouter drivingRouter;
    @NonNull final TaxiManager taxiManager;
    @NonNull private final BookmarkService bookmarkService;

    public RouteVariantsRepository(
            @NonNull RxMasstransitRouter masstransitRouter,
            @NonNull RxPedestrianRouter pedestrianRouter,
            @NonNull RxDrivingRouter drivingRouter,
            @NonNull TaxiManager taxiManager,
            @NonNull BookmarkService bookmarkService) {

        this.masstransitRouter = masstransitRouter;
        this.pedestrianRouter = pedestrianRouter;
        this.drivingRouter = drivingRouter;
        this.taxiManager = taxiManager;
        this.bookmarkService = bookmarkService;
    }

    /**
     * Passes avoidType and acceptType through to the transit router unchanged.
     */
    public Observable<List<MasstransitRouteModel>> loadMasstransitRoutes(RoutePoint departure, RoutePoint destination,
                                                                         List<VehicleType> avoidType, List<VehicleType> acceptType) {
        RoutesBuilder builder = new RoutesBuilder(departure.getAddress(), departure.getPoint(),
                destination.getAddress(), destination.getPoint());
        // toList emits once, after the model stream completes. Because errors are turned into
        // completion, the list holds whatever models arrived before the failure, possibly none.
        return buildMasstransitObservable(departure, destination, avoidType, acceptType, builder).toList();
    }

    /**
     * Emits a single list of walking routes, with duplicates by URI already removed.
     */
    public Observable<List<PedestrianRouteModel>> loadPedestrianRoutes(RoutePoint departure, RoutePoint destination) {
        RoutesBuilder builder = new RoutesBuilder(departure.getAddress(), departure.getPoint(),
                destination.getAddress(), destination.getPoint());
        return buildPedestrianObservable(departure, destination, builder).toList();
    }

    public Observable<List<TaxiRouteModel>> loadTaxiRoutes(RoutePoint departure, RoutePoint destination) {
        RoutesBuilder taxiRoutesBuilder = new RoutesBuilder(departure.getAddress(), departure.getPoint(),
                destination.getAddress(), destination.getPoint());
        // take(1) caps the result, so the emitted list has zero or one taxi route.
        return buildTaxiObservable(departure, destination, taxiRoutesBuilder)
                .take(1)
                .toList();
    }

    /**
     * If no driving route arrives within 2 seconds, the timeout switches to an empty stream. A
     * routing error is also replaced by an empty stream. In both cases no ride estimate is
     * requested and loadTaxiRoutes emits an empty list.
     */
    private Observable<TaxiRouteModel> buildTaxiObservable(RoutePoint departure, RoutePoint destination,
                                                           RoutesBuilder taxiRoutesBuilder) {
        // With no taxi service no driving request is made at all. The service offered is the
        // first operator available in the user's country.
        List<TaxiOperator> operators = BusApplication.getInstance().getFeatureToggles().availableTaxiOperators();
        // This check is also what keeps operators.get(0) further down from failing on an empty
        // list.
        if (operators.isEmpty()) {
            return Observable.empty();
        }

        // Both ends are sent as plain waypoints with no third argument, so the driving request has
        // exactly two points.
        List<RequestPoint> requestPoints = Arrays.asList(
                new RequestPoint(departure.getPoint(), RequestPointType.WAYPOINT, null),
                new RequestPoint(destination.getPoint(), RequestPointType.WAYPOINT, null)
        );

        // Ride info failures turn into null and are filtered out at the end. A taxi route is built
        // only with its ride, once the ride info has come; the ride depends on the ends alone, so
        // it is asked for the first driving route only.
        return drivingRouter.requestRoutes(requestPoints, new DrivingOptions())
                .toObservable()
                .flatMapIterable(routes -> routes)
                .take(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .timeout(2, TimeUnit.SECONDS, Observable.empty())
                .onErrorResumeNext(throwable -> Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(drivingRoute -> taxiManager
                        .estimateRide(operators.get(0), departure.getPoint(), destination.getPoint())
                        .toObservable()
                        .flatMap(ride -> Observable.just(drivingRoute).compose(taxiRoutesBuilder.taxiTransformer(ride)))
                        .onErrorReturn(throwable -> null))
                .filter(FuncTools::isNotNull);
    }

    /**
     * Walking routes go through the same steps as transit routes, plus distinct on getUri. That
     * step keeps the first model seen for each URI. For example, models with URIs a, b, a come out
     * as a, b.
     */
    private Observable<PedestrianRouteModel> buildPedestrianObservable(RoutePoint departure, RoutePoint destination,
                                                                       RoutesBuilder pedestrianRoutesBuilder) {
        return pedestrianRouter.requestRoutes(departure.getPoint(), destination.getPoint(), null)
                .toObservable()
                .flatMapIterable(routes -> routes)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .compose(pedestrianRoutesBuilder.pedestrianTransformer())
                .flatMap(this::updateBookmarkState)
                .cast(PedestrianRouteModel.class)
                .distinct(PedestrianRouteModel::getUri)
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Transit models are not deduplicated, so two routes with the same URI both reach the list.
     * Conversion and bookmark lookup run on the computation scheduler.
     */
    private Observable<MasstransitRouteModel> buildMasstransitObservable(RoutePoint departure, RoutePoint destination,
                                                                         List<VehicleType> avoidTypes, List<VehicleType> acceptTypes,
                                                                         RoutesBuilder masstransitRoutesBuilder) {
        return masstransitRouter.requestRoutes(departure.getPoint(), destination.getPoint(), avoidTypes, acceptTypes, null)
                .toObservable()
                .flatMapIterable(routes -> routes)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .compose(masstransitRoutesBuilder.masstransitTransformer())
                .flatMap(this::updateBookmarkState)
                .cast(MasstransitRouteModel.class)
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Changes the given route in place and re-emits that same object. The builders' later cast to
     * the concrete model type relies on this. A route is emitted once for each value isBookmarked
     * emits, so toList in the callers waits until that lookup completes.
     */
    final Observable<? extends RouteModel> updateBookmarkState(RouteModel route) {
        return bookmarkService.isBookmarked(route.getUri())
                .map(isBookmarked -> {
                    route.setBookmarked(isBookmarked);
                    return route;
                });
    }
}
