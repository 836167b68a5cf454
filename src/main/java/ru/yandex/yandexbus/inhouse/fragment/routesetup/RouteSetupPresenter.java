package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;

import icepick.State;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.Duration;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.observers.Observers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class RouteSetupPresenter extends AbsBasePresenter<RouteSetupContract.View> implements RouteSetupContract.Presenter {

    /**
     * The user location is taken only after it has settled for two seconds, so an early rough fix
     * does not become the departure.
     */
    private static final Duration debounceDuration = Duration.of(2L, TimeUnit.SECONDS);
    private static final SearchOptions searchOptions = new SearchOptions();
    /**
     * Shared sentinel for an unset point; attachView compares against it by identity, so a
     * restored or rebuilt empty address is not treated as unset.
     */
    static final RouteAddress EMPTY_ADDRESS = new RouteAddress(null, "", false);

    static {
        // Reverse lookups want one geo object, so a single-result page of GEO type is enough.
        searchOptions.setSearchTypes(SearchType.GEO.value);
        searchOptions.setResultPageSize(1);
    }

    final BehaviorSubject<RouteAddress> pointASubject = BehaviorSubject.e(EMPTY_ADDRESS);
    final BehaviorSubject<RouteAddress> pointBSubject = BehaviorSubject.e(EMPTY_ADDRESS);
    /**
     * Each emission is mirrored into pointA so the state saver always holds the latest value;
     * replaying one item lets late subscribers and the take-one reads below see the current
     * address.
     */
    final Observable<RouteAddress> pointAStream = pointASubject.i().b(o -> pointA = (RouteAddress) o).c(1).b();
    /**
     * Same mirroring as the departure stream, keeping pointB in step with the subject for state
     * saving.
     */
    final Observable<RouteAddress> pointBStream = pointBSubject.i().b(routeAddress -> pointB = routeAddress).c(1).b();
    @NonNull
    final RouteSetupContract.Navigator navigator;
    @NonNull
    final RouteSetupContract.Interactor interactor;

    private final Observable<Point> userLocationStream;
    private final Observable<List<RouteItem>> favoriteRoutesStream;
    @NonNull
    private final RouteMapService routeMapService;
    private final IntroSettings introSettings;
    private Observable<Boolean> canRouteStream;
    @NonNull
    private final SearchService searchService;
    @NonNull
    private final ResolveRouteAddressHistoryUseCase recentAddressResolver;
    @NonNull
    private final AddRouteAddressHistoryUseCase routeAddressHistory;

    @NonNull
    @State
    RouteAddress pointA;
    @NonNull
    @State
    RouteAddress pointB;
    @NonNull
    VisibleRegion searchArea;

    RouteSetupPresenter(@NonNull RouteSetupContract.Navigator navigator, @NonNull SearchService searchService,
                        @NonNull AuthService authService, @NonNull LocationService locationService,
                        @NonNull RouteSetupContract.Interactor interactor,
                        @NonNull ResolveRouteAddressHistoryUseCase recentAddressResolver,
                        @NonNull AddRouteAddressHistoryUseCase routeAddressHistory,
                        @NonNull FavoriteRoutesResolveUseCase favoriteRoutesResolver,
                        @NonNull RouteMapService routeMapService, @NonNull VisibleRegion searchArea,
                        @Nullable RoutePoint pointA, @Nullable RoutePoint pointB,
                        IntroSettings introSettings) {
        this.navigator = navigator;
        this.searchService = searchService;
        this.interactor = interactor;
        this.recentAddressResolver = recentAddressResolver;
        this.routeAddressHistory = routeAddressHistory;
        this.routeMapService = routeMapService;
        this.searchArea = searchArea;
        // A passed point is copied with the user-location flag cleared, so a route opened with
        // given points never counts as tracking the device.
        this.pointA = (pointA == null) ? EMPTY_ADDRESS : new RouteAddress(pointA.getPoint(), pointA.getAddress(), false);
        this.pointB = (pointB == null) ? EMPTY_ADDRESS : new RouteAddress(pointB.getPoint(), pointB.getAddress(), false);
        this.introSettings = introSettings;

        // Null locations are dropped so only real positions reach the departure lookup.
        this.userLocationStream = locationService.locations()
                .e(location -> location != null)
                .h(Location::getPosition);

        // Favourites are loaded only while signed in; a signed-out state yields an empty list, so
        // the view clears old favourites.
        this.favoriteRoutesStream = authService
                .observeState()
                .l(authorizationState -> authorizationState.isAuthorized()
                        ? favoriteRoutesResolver.getUseCaseObservable()
                        : Observable.a(Collections.<RouteItem>emptyList()));

        // Routing is possible only when both points have coordinates; an address with text but no
        // point does not count.
        this.canRouteStream = Observable.a(pointBStream, pointAStream, Pair::create)
                .h(addresses -> addresses.first.getPoint() != null && addresses.second.getPoint() != null);
    }

    @Override
    public void attachView(@NonNull RouteSetupContract.View view) {
        super.attachView(view);

        // Input is cleared before the points are pushed again, so the view shows only the restored
        // values.
        view.clearInput();

        // Re-emitting the saved fields brings the subjects back in line after state restore, since
        // the fields may have been replaced while detached.
        pointASubject.onNext(pointA);
        pointBSubject.onNext(pointB);

        // The departure is filled from the device only when it is still unset and the destination
        // is not already the user location, so both ends never track the device at once.
        if (pointA == EMPTY_ADDRESS && !pointB.isUserLocation()) {
            final Observable<Point> userLocation = userLocationStream
                    .e(1)
                    .g(debounceDuration.getValue(), debounceDuration.getUnit())
                    .a((Throwable throwable) -> Timber.e(throwable, "Cannot resolve user position"))
                    .j(throwable -> null);

            addSubscriptions(userLocation.a(AndroidSchedulers.mainThread())
                            .a(this::resolveUserLocation, throwable ->
                                    Timber.e(throwable, "Cannot resolve user position")),
                    new Subscription[0]);
        }

        final Observable<LoginStateEvent> loginStateEvents = interactor.getLoginStateEvents();
        addSubscriptions(loginStateEvents.c(getView()::showLoginState),
                favoriteRoutesStream
                        .a(AndroidSchedulers.mainThread())
                        .c(getView()::showFavoriteRoutes),
                recentAddressResolver
                        .getUseCaseObservable()
                        .a(AndroidSchedulers.mainThread())
                        .c(getView()::showHistory),
                canRouteStream
                        .i()
                        .c(getView()::setProgressVisible),
                pointAStream.c(getView()::setPointA),
                pointBStream.c(getView()::setPointB),
                introSettings.routeSetupIntro().c().c(visibility -> getView().setProgressVisible(visibility)));

        addSubscriptions(getView().loginClicks().a(createSubmitObserver()),
                getView().loginCloseClicks().a(createLoginCloseObserver()),
                getView().backClicks().a(createCloseObserver()),
                getView().pointAClicks().a(createDepartureObserver()),
                getView().pointBClicks().a(createDestinationObserver()),
                getView().swapClicks().a(createSwapObserver()),
                getView().routeButtonClicks().a(createRouteObserver()),
                getView().historyItemClicks().a(createHistoryObserver()),
                getView().favoriteRouteClicks()
                        .e(routeItem -> routeItem.status == RouteItem.Status.RESOLVE)
                        .a(createRouteItemObserver()));
    }

    @NonNull
    private Observer<Void> createSwapObserver() {
        return Observers.create(ignore -> {
            AnalyticsReporter.reportSwapPoints();
            // Both current values are read once and written back crossed; reading first keeps the
            // second write from seeing the first.
            addSubscriptions(Observable.b(pointAStream.e(1), pointBStream.e(1), Pair::create)
                    .c(addresses -> {
                        pointASubject.onNext(addresses.second);
                        pointBSubject.onNext(addresses.first);
                    }), new Subscription[0]);
        });
    }

    @NonNull
    private Observer<Void> createRouteObserver() {
        return Observers.create(ignore -> observeAddressPair());
    }

    @NonNull
    private Observer<Void> createDepartureObserver() {
        return Observers.create(ignore -> pointAStream.e(1)
                .l(address -> {
                    // A user-location departure is fixed as a plain address instead of opening the picker
                    if (address.isUserLocation()) {
                        pointASubject.onNext(new RouteAddress(address.getPoint(), address.getAddress(), false));
                        return Observable.<RouteAddress>g();
                    }
                    return navigator.selectAddress(searchArea, PointType.POINT_FROM);
                })
                .b(pointBStream.e(1), Pair::create)
                .a(addresses -> {
                    final RouteAddress departure = addresses.first;
                    final RouteAddress destination = addresses.second;
                    // Both ends may not be the user location, so picking it for the departure
                    // clears the destination.
                    if (departure.isUserLocation() && destination.isUserLocation()) {
                        pointBSubject.onNext(EMPTY_ADDRESS);
                    }
                    pointASubject.onNext(departure);
                }, throwable -> {
                    // An abort from the picker means the user backed out, so it is logged quietly
                    // rather than as an error.
                    if (throwable instanceof AbortException) {
                        Timber.d(throwable.toString());
                    } else {
                        Timber.e(throwable);
                    }
                }));
    }

    @NonNull
    private Observer<Void> createDestinationObserver() {
        return Observers.create(ignore -> pointBStream.e(1)
                .l(address -> {
                    // A user-location destination is fixed as a plain address instead of opening the picker
                    if (address.isUserLocation()) {
                        pointBSubject.onNext(new RouteAddress(address.getPoint(), address.getAddress(), false));
                        return Observable.<RouteAddress>g();
                    }
                    return navigator.selectAddress(searchArea, PointType.POINT_TO);
                })
                .b(pointAStream.e(1), Pair::create)
                .a(addresses -> {
                    final RouteAddress destination = addresses.first;
                    final RouteAddress departure = addresses.second;
                    // Mirrors the departure rule: a user-location destination clears a
                    // user-location departure.
                    if (departure.isUserLocation() && destination.isUserLocation()) {
                        pointASubject.onNext(EMPTY_ADDRESS);
                    }
                    pointBSubject.onNext(destination);
                }, throwable -> {
                    if (throwable instanceof AbortException) {
                        Timber.d(throwable.toString());
                    } else {
                        Timber.e(throwable);
                    }
                }));
    }

    @NonNull
    private Observer<Void> createCloseObserver() {
        return Observers.create(ignore -> navigator.goBack());
    }

    @NonNull
    private Observer<Void> createLoginCloseObserver() {
        return Observers.create(ignore -> interactor.loginSuggestionVisibility().onNext(false));
    }

    @NonNull
    private Observer<Void> createSubmitObserver() {
        return Observers.create(ignore -> {
            AnalyticsReporter.reportLoginClick();
            // Both result and error are ignored; the view follows login state through
            // loginStateEvents.
            navigator.openAuthorization().a(() -> {
            }, throwable -> {
            });
        });
    }

    @NonNull
    private Observer<AddressHistoryItem> createHistoryObserver() {
        return Observers.create(item -> {
            AnalyticsReporter.reportSelectPoint(new Point(item.addressInfo.getLatitude(), item.addressInfo.getLongitude()),
                    GenaAppAnalytics.RouteSelectPointSource.HISTORY);
            addSubscriptions(addToHistory(item).a(Actions.empty(),
                    throwable -> Timber.e(throwable, "Cannot update history item")), new Subscription[0]);
            // The history address fills the departure if it is still empty, otherwise the destination
            pointAStream.e(1)
                    .l(departure -> departure.getPoint() == null
                            ? Observable.a(pointASubject)
                            : Observable.a(pointBSubject))
                    .c(targetSubject -> targetSubject.onNext(new RouteAddress(
                            new Point(item.addressInfo.getLatitude(), item.addressInfo.getLongitude()),
                            item.addressInfo.getName(), false)));
        });
    }

    @NonNull
    private Observer<RouteItem> createRouteItemObserver() {
        return Observers.create(item -> {
            final RoutePoint departure = item.route.getDeparture();
            final RoutePoint destination = item.route.getDestination();
            // Both points are set before navigating, so coming back shows the chosen favourite
            // route.
            pointASubject.onNext(new RouteAddress(departure.getPoint(), departure.getAddress(), false));
            pointBSubject.onNext(new RouteAddress(destination.getPoint(), destination.getAddress(), false));
            AnalyticsReporter.reportStartRouting(GenaAppAnalytics.RouteStartRoutingSource.MY_ROUTES,
                    departure.getPoint(), destination.getPoint());
            navigator.openFavoriteRoute(item.route);
        });
    }

    private void resolveUserLocation(Point userLocation) {
        // No location gives an empty departure rather than keeping an old value.
        if (userLocation == null) {
            pointASubject.onNext(EMPTY_ADDRESS);
        } else {
            // Only the first reverse-search hit names the point; the result is marked as user
            // location, and a failed lookup leaves the departure as it was.
            addSubscriptions(searchService
                    .reverseSearch(userLocation)
                    .execute(null, null)
                    .b()
                    .d(geoObject -> new RouteAddress(userLocation, geoObject.getName(), true))
                    .a(routeAddress -> {
                        AnalyticsReporter.reportSelectPoint(routeAddress.getPoint(),
                                GenaAppAnalytics.RouteSelectPointSource.USER_LOCATION);
                        pointASubject.onNext(routeAddress);
                    }, throwable -> {
                    }), new Subscription[0]);
        }
    }

    @NonNull
    private Completable addToHistory(AddressHistoryItem historyModel) {
        return routeAddressHistory.add(historyModel);
    }

    /**
     * Only a pair where both points have coordinates starts a route; if either is missing the
     * filter yields nothing and no route is built.
     */
    final void observeAddressPair() {
        Observable
                .b(pointAStream.e(1).e(address -> address.getPoint() != null),
                        pointBStream.e(1).e(address -> address.getPoint() != null),
                        Pair::create)
                .a(addresses -> {
                    final RouteAddress departurePoint = addresses.first;
                    final RouteAddress destinationPoint = addresses.second;
                    AnalyticsReporter.reportStartRouting(GenaAppAnalytics.RouteStartRoutingSource.ROUTING,
                            departurePoint.getPoint(), destinationPoint.getPoint());
                    navigator.buildRoute(departurePoint, destinationPoint, GenaAppAnalytics.RouteMakeRouteType.MANUAL,
                            GenaAppAnalytics.RouteStartRoutingSource.ROUTING);
                }, throwable -> Timber.d("Cannot build route:\n\t" + throwable));
    }
}
