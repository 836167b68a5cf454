/*
 * Drives the route-setup screen, holding the departure (A) and destination (B) addresses in two
 * BehaviorSubjects. It exposes them as shared, replayed streams that also copy each new value into
 * the pointA and pointB fields. attachView pushes the stored fields into the subjects, feeds the
 * view from the address, login, favorites, history and intro streams, and wires each click stream
 * to an observer. Those observers pick, swap or fill addresses, or navigate away. When no
 * departure is set, the first settled user location is reverse-geocoded into point A, and routing
 * starts only when both addresses carry a point.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.yandex.mapkit.geometry.Point;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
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
     * Two seconds of location silence are required before the user position is taken, so a burst
     * of early fixes collapses to the last one.
     */
    private static final Duration debounceDuration = new Duration(2L, TimeUnit.SECONDS);
    private static final SearchOptions searchOptions = new SearchOptions();
    /**
     * Sentinel for "no address": a null point and empty text. attachView compares it by identity,
     * so a new RouteAddress with the same values does not count as empty there.
     */
    static final RouteAddress EMPTY_ADDRESS = new RouteAddress(null, "", false);

    static {
        searchOptions.setSearchTypes(SearchType.GEO.value);
        searchOptions.setResultPageSize(1);
    }

    /**
     * Both subjects start with EMPTY_ADDRESS, so the streams always have a current value for
     * take(1) to read. Every address change in this class goes through onNext on these subjects.
     */
    final BehaviorSubject<RouteAddress> pointASubject = BehaviorSubject.create(EMPTY_ADDRESS);
    final BehaviorSubject<RouteAddress> pointBSubject = BehaviorSubject.create(EMPTY_ADDRESS);
    /**
     * distinctUntilChanged drops repeated addresses, and doOnNext mirrors each value into the
     * state field. replay(1).refCount() shares one upstream among all subscribers and hands the
     * last address to late ones such as the take(1) reads. The field is only updated while at
     * least one subscriber keeps the shared upstream connected.
     */
    final Observable<RouteAddress> pointAStream = pointASubject.distinctUntilChanged().doOnNext(o -> pointA = o).replay(1).refCount();
    final Observable<RouteAddress> pointBStream = pointBSubject.distinctUntilChanged().doOnNext(routeAddress -> pointB = routeAddress).replay(1).refCount();
    @NonNull
    final RouteSetupContract.Navigator navigator;
    @NonNull
    final RouteSetupContract.Interactor interactor;

    /**
     * Null locations are filtered out before mapping, so only real positions reach the debounce in
     * attachView.
     */
    private final Observable<Point> userLocationStream;
    /**
     * switchMap drops the resolver stream when the auth state changes; a signed-out state emits an
     * empty list instead.
     */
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

    /**
     * Annotated for Icepick so it survives state saving. attachView re-emits it, so a restored
     * value is what the view shows.
     */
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
        // A supplied RoutePoint is copied with the third flag false. The code sets that flag true
        // only for the reverse-geocoded user location.
        this.pointA = (pointA == null) ? EMPTY_ADDRESS : new RouteAddress(pointA.getPoint(), pointA.getAddress(), false);
        this.pointB = (pointB == null) ? EMPTY_ADDRESS : new RouteAddress(pointB.getPoint(), pointB.getAddress(), false);
        this.introSettings = introSettings;

        this.userLocationStream = locationService.observeLocations()
                .filter(location -> location != null)
                .map(UserLocation::getPosition);

        this.favoriteRoutesStream = authService
                .observeState()
                .switchMap(authorizationState -> authorizationState.isSignedIn()
                        ? favoriteRoutesResolver.observeResolvedRoutes()
                        : Observable.just(Collections.<RouteItem>emptyList()));

        // Pairs are built as (B, A), so first is the destination. The result is true only when
        // both points are non-null; for example, A set and B EMPTY_ADDRESS gives false.
        this.canRouteStream = Observable.combineLatest(pointBStream, pointAStream, Pair::create)
                .map(addresses -> addresses.first.getPoint() != null && addresses.second.getPoint() != null);
    }

    @Override
    public void attachView(@NonNull RouteSetupContract.View view) {
        super.attachView(view);

        // The input is cleared before the addresses are re-pushed, so the view is refilled only
        // from the current values.
        view.clearInput();

        // Re-emitting the fields carries over values set by the constructor or by Icepick restore.
        // Without this step the subjects could still hold EMPTY_ADDRESS.
        pointASubject.onNext(pointA);
        pointBSubject.onNext(pointB);

        // Auto-fill only applies when A is still the exact sentinel and B is not already the user
        // location, which keeps both ends from being the user location.
        if (pointA == EMPTY_ADDRESS && !pointB.isUserLocation()) {
            // debounce then take(1) yields a single settled position. Errors are logged and turned
            // into null, which resolveUserLocation maps back to EMPTY_ADDRESS.
            final Observable<Point> userLocation = userLocationStream
                    .debounce(debounceDuration.getValue(), debounceDuration.getUnit())
                    .take(1)
                    .doOnError((Throwable throwable) -> Timber.e(throwable, "Cannot resolve user position"))
                    .onErrorReturn(throwable -> null);

            addSubscription(userLocation.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::resolveUserLocation, throwable ->
                                    Timber.e(throwable, "Cannot resolve user position")),
                    new Subscription[0]);
        }

        final Observable<LoginStateEvent> loginStateEvents = interactor.getLoginStateEvents();
        addSubscription(loginStateEvents.subscribe(getView()::showLoginState),
                favoriteRoutesStream
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getView()::showFavoriteRoutes),
                recentAddressResolver
                        .resolve()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getView()::showHistory),
                canRouteStream
                        .distinctUntilChanged()
                        .subscribe(getView()::setProgressVisible),
                pointAStream.subscribe(getView()::showPointA),
                pointBStream.subscribe(getView()::showPointB),
                introSettings.showingProperty.observe().subscribe(visibility -> getView().setProgressVisible(visibility)));

        // Favorite-route clicks pass through only for items whose status is RESOLVE; other
        // statuses are ignored.
        addSubscription(getView().loginClicks().subscribe(createSubmitObserver()),
                getView().favoritesClicks().subscribe(createLoginCloseObserver()),
                getView().backClicks().subscribe(createCloseObserver()),
                getView().pointAClicks().subscribe(createDepartureObserver()),
                getView().pointBClicks().subscribe(createDestinationObserver()),
                getView().swapClicks().subscribe(createSwapObserver()),
                getView().routeButtonClicks().subscribe(createRouteObserver()),
                getView().historyItemClicks().subscribe(createHistoryObserver()),
                getView().favoriteRouteClicks()
                        .filter(routeItem -> routeItem.status == RouteItem.Status.RESOLVE)
                        .subscribe(createRouteItemObserver()));
    }

    @NonNull
    private Observer<Void> createSwapObserver() {
        return Observers.create(ignore -> {
            AnalyticsReporter.reportSwapPoints();
            // take(1) on each stream reads the current pair once, then pushes the two values
            // crosswise. If A and B are equal, distinctUntilChanged suppresses both emissions.
            addSubscription(Observable.zip(pointAStream.take(1), pointBStream.take(1), Pair::create)
                    .subscribe(addresses -> {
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
        // If the current departure is the user location, it is re-emitted with the flag cleared
        // and the empty result skips the rest. Otherwise the picker's address is zipped with the
        // current destination. Picker errors are split: AbortException is logged at debug level
        // and anything else at error level.
        return Observers.create(ignore -> pointAStream.take(1)
                .switchMap(address -> {
                    // A user-location departure is fixed as a plain address instead of opening the picker
                    if (address.isUserLocation()) {
                        pointASubject.onNext(new RouteAddress(address.getPoint(), address.getAddress(), false));
                        return Observable.<RouteAddress>empty();
                    }
                    return navigator.pickAddress(searchArea, PointType.POINT_FROM);
                })
                .zipWith(pointBStream.take(1), Pair::create)
                .subscribe(addresses -> {
                    final RouteAddress departure = addresses.first;
                    final RouteAddress destination = addresses.second;
                    // When both ends would be the user location, B is reset before A is set, so at
                    // most one end keeps that flag.
                    if (departure.isUserLocation() && destination.isUserLocation()) {
                        pointBSubject.onNext(EMPTY_ADDRESS);
                    }
                    pointASubject.onNext(departure);
                }, throwable -> {
                    if (throwable instanceof AbortException) {
                        Timber.d(throwable.toString());
                    } else {
                        Timber.e(throwable);
                    }
                }));
    }

    @NonNull
    private Observer<Void> createDestinationObserver() {
        // Mirror of the departure observer with the roles swapped. Here the picked destination is
        // zipped with the current departure, and A is cleared when both would be the user
        // location.
        return Observers.create(ignore -> pointBStream.take(1)
                .switchMap(address -> {
                    // A user-location destination is fixed as a plain address instead of opening the picker
                    if (address.isUserLocation()) {
                        pointBSubject.onNext(new RouteAddress(address.getPoint(), address.getAddress(), false));
                        return Observable.<RouteAddress>empty();
                    }
                    return navigator.pickAddress(searchArea, PointType.POINT_TO);
                })
                .zipWith(pointAStream.take(1), Pair::create)
                .subscribe(addresses -> {
                    final RouteAddress destination = addresses.first;
                    final RouteAddress departure = addresses.second;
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
        // Tapping favorites sends false into the interactor's login-state observer.
        return Observers.create(ignore -> interactor.getLoginStateObserver().onNext(false));
    }

    @NonNull
    private Observer<Void> createSubmitObserver() {
        return Observers.create(ignore -> {
            AnalyticsReporter.reportLoginClick();
            // Both completion and error of waitForSelection are ignored here.
            navigator.waitForSelection().subscribe(() -> {
            }, throwable -> {
            });
        });
    }

    @NonNull
    private Observer<AddressHistoryItem> createHistoryObserver() {
        return Observers.create(item -> {
            // The history item's latitude and longitude are reported as a HISTORY selection. The
            // item is then written back to history, and failures are only logged.
            AnalyticsReporter.reportSelectPoint(new Point(item.routeHistoryItem.getLatitude(), item.routeHistoryItem.getLongitude()),
                    GenaAppAnalytics.RouteSelectPointSource.HISTORY);
            addSubscription(addToHistory(item).subscribe(Actions.empty(),
                    throwable -> Timber.e(throwable, "Cannot update history item")), new Subscription[0]);
            // The history address fills the departure if it is still empty, otherwise the destination
            pointAStream.take(1)
                    .switchMap(departure -> departure.getPoint() == null
                            ? Observable.just(pointASubject)
                            : Observable.just(pointBSubject))
                    .subscribe(targetSubject -> targetSubject.onNext(new RouteAddress(
                            new Point(item.routeHistoryItem.getLatitude(), item.routeHistoryItem.getLongitude()),
                            item.routeHistoryItem.getTitle(), false)));
        });
    }

    @NonNull
    private Observer<RouteItem> createRouteItemObserver() {
        // A favorite route fills both addresses and opens the stored route model directly, without
        // the both-points check in observeAddressPair.
        return Observers.create(item -> {
            final RoutePoint departure = item.routeModel.getDeparture();
            final RoutePoint destination = item.routeModel.getDestination();
            pointASubject.onNext(new RouteAddress(departure.getPoint(), departure.getAddress(), false));
            pointBSubject.onNext(new RouteAddress(destination.getPoint(), destination.getAddress(), false));
            AnalyticsReporter.reportStartRouting(GenaAppAnalytics.RouteStartRoutingSource.MY_ROUTES,
                    departure.getPoint(), destination.getPoint());
            navigator.showRoute(item.routeModel);
        });
    }

    private void resolveUserLocation(Point userLocation) {
        // A null position comes from the error fallback in attachView and resets the departure to
        // the sentinel.
        if (userLocation == null) {
            pointASubject.onNext(EMPTY_ADDRESS);
        } else {
            // Reverse-geocodes the position and takes the first result's name as the label, with
            // the flag set true. Search errors are swallowed, so A keeps its previous value.
            addSubscription(searchService
                    .startSession(userLocation)
                    .fetchResults(null, null)
                    .firstResult()
                    .map(geoObject -> new RouteAddress(userLocation, geoObject.getName(), true))
                    .subscribe(routeAddress -> {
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
     * Each side is filtered to addresses with a point. If either is missing, that side completes
     * empty, so zip emits nothing and neither analytics nor navigation runs. For example, A set
     * and B EMPTY_ADDRESS does nothing.
     */
    final void observeAddressPair() {
        Observable
                .zip(pointAStream.take(1).filter(address -> address.getPoint() != null),
                        pointBStream.take(1).filter(address -> address.getPoint() != null),
                        Pair::create)
                .subscribe(addresses -> {
                    final RouteAddress departurePoint = addresses.first;
                    final RouteAddress destinationPoint = addresses.second;
                    // Analytics are reported before navigation starts, using the same two points
                    // that are passed to startRouting.
                    AnalyticsReporter.reportStartRouting(GenaAppAnalytics.RouteStartRoutingSource.ROUTING,
                            departurePoint.getPoint(), destinationPoint.getPoint());
                    navigator.startRouting(departurePoint, destinationPoint, GenaAppAnalytics.RouteMakeRouteType.MANUAL,
                            GenaAppAnalytics.RouteStartRoutingSource.ROUTING);
                }, throwable -> Timber.d("Cannot build route:\n\t" + throwable));
    }
}
