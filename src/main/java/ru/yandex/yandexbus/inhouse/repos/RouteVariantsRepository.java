package ru.yandex.yandexbus.inhouse.repos;

import android.support.annotation.NonNull;

import com.yandex.mapkit.driving.DrivingOptions;
import com.yandex.mapkit.driving.RequestPoint;
import com.yandex.mapkit.driving.RequestPointType;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.feature.Taxi;
import ru.yandex.yandexbus.inhouse.fragment.helper.RoutesBuilder;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RouteVariantsRepository {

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
     * Each call builds its own RoutesBuilder from the two points, so no builder state is shared
     * between requests.
     */
    public Observable<List<MasstransitRouteModel>> loadMasstransitRoutes(RoutePoint departure, RoutePoint destination,
                                                                         List<Type> avoidType, List<Type> acceptType) {
        RoutesBuilder builder = new RoutesBuilder(departure.getAddress(), departure.getPoint(),
                destination.getAddress(), destination.getPoint());
        return buildMasstransitObservable(departure, destination, avoidType, acceptType, builder).y();
    }

    public Observable<List<PedestrianRouteModel>> loadPedestrianRoutes(RoutePoint departure, RoutePoint destination) {
        RoutesBuilder builder = new RoutesBuilder(departure.getAddress(), departure.getPoint(),
                destination.getAddress(), destination.getPoint());
        return buildPedestrianObservable(departure, destination, builder).y();
    }

    public Observable<List<TaxiRouteModel>> loadTaxiRoutes(RoutePoint departure, RoutePoint destination) {
        RoutesBuilder taxiRoutesBuilder = new RoutesBuilder(departure.getAddress(), departure.getPoint(),
                destination.getAddress(), destination.getPoint());
        // Only the first taxi route is kept, so at most one request for ride info goes out.
        return buildTaxiObservable(departure, destination, taxiRoutesBuilder)
                .e(1)
                .y();
    }

    /**
     * Emits at most one taxi route, or completes empty when the taxi manager reports no service,
     * the driving request fails or takes over two seconds.
     */
    private Observable<TaxiRouteModel> buildTaxiObservable(RoutePoint departure, RoutePoint destination,
                                                           RoutesBuilder taxiRoutesBuilder) {
        // With no taxi service no driving request is made at all.
        if (taxiManager.getTaxi() == Taxi.NO_SERVICE) {
            return Observable.g();
        }

        // Both ends are plain waypoints; the driving router gets exactly two points and default
        // options.
        List<RequestPoint> requestPoints = Arrays.asList(
                new RequestPoint(departure.getPoint(), RequestPointType.WAYPOINT),
                new RequestPoint(destination.getPoint(), RequestPointType.WAYPOINT)
        );

        // Ride info failures turn into null and are filtered out at the end
        return drivingRouter.requestRoutes(requestPoints, new DrivingOptions())
                .b(AndroidSchedulers.mainThread())
                .timeout(2, TimeUnit.SECONDS, Observable.g())
                .i(throwable -> Observable.g())
                .a(taxiRoutesBuilder.taxiTransformer())
                .a(AndroidSchedulers.mainThread())
                .f(taxiRoute -> taxiManager
                        .requestRide(taxiManager.createRideRequest(taxiRoute.getDeparture().getPoint(), taxiRoute.getDestination().getPoint()))
                        .d(ride -> {
                            // The ride info is set on the same route object that is emitted, so
                            // subscribers see it already filled.
                            taxiRoute.setRideInfo(ride);
                            return taxiRoute;
                        })
                        .e(throwable -> null)
                        .b())
                .e(FuncTools::isNotNull);
    }

    /**
     * Pedestrian routes are deduplicated by URI; any error ends the stream quietly instead of
     * failing the caller.
     */
    private Observable<PedestrianRouteModel> buildPedestrianObservable(RoutePoint departure, RoutePoint destination,
                                                                       RoutesBuilder pedestrianRoutesBuilder) {
        return pedestrianRouter.requestRoutes(departure.getPoint(), destination.getPoint())
                .b(AndroidSchedulers.mainThread())
                .a(Schedulers.b())
                .a(pedestrianRoutesBuilder.pedestrianTransformer())
                .f(this::updateBookmarkState)
                .a(PedestrianRouteModel.class)
                .b(PedestrianRouteModel::getUri)
                .i(Observable.g());
    }

    /**
     * Same chain as the pedestrian one but without URI deduplication; an error likewise yields an
     * empty stream.
     */
    private Observable<MasstransitRouteModel> buildMasstransitObservable(RoutePoint departure, RoutePoint destination,
                                                                         List<Type> avoidTypes, List<Type> acceptTypes,
                                                                         RoutesBuilder masstransitRoutesBuilder) {
        return masstransitRouter.requestRoutes(departure.getPoint(), destination.getPoint(), avoidTypes, acceptTypes)
                .b(AndroidSchedulers.mainThread())
                .a(Schedulers.b())
                .a(masstransitRoutesBuilder.masstransitTransformer())
                .f(this::updateBookmarkState)
                .a(MasstransitRouteModel.class)
                .i(Observable.g());
    }

    /**
     * Sets the bookmark flag on the given route and emits that same route once the lookup answers,
     * so the flag comes from the bookmark service and not from the router.
     */
    final Observable<? extends RouteModel> updateBookmarkState(RouteModel route) {
        return bookmarkService.isBookmarked(route.getUri())
                .h(isBookmarked -> {
                    route.setBookmarked(isBookmarked);
                    return route;
                });
    }
}
