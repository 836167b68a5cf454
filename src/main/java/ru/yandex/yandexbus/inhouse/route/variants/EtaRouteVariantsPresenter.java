/*
 * Drives the screen that lists route variants between a departure and a destination: it fetches
 * ETA blocks through the interactor, converts them into list items and hands them to the view.
 * Every reload goes through reloadSubject, which fetches with the current waypoints, the accepted
 * and avoided vehicle types from the filter stream and the chosen time limit; a newer reload
 * replaces a fetch still in flight. Each freshly loaded list starts a fifteen-minute refresh-hint
 * timer and a one-minute forecast refresh. All streams are wired in attachView, and reloadSubject
 * is a PublishSubject, so reloads emitted before that subscription are lost.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.annimon.stream.Optional;
import com.yandex.mapkit.geometry.Point;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalTime;

import ru.yandex.yandexbus.inhouse.domain.route.RouteWaypointsUseCase;
import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.route.RouteWaypointHelper;
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider;
import ru.yandex.yandexbus.inhouse.route.variants.block.BlockConverter;
import ru.yandex.yandexbus.inhouse.route.variants.block.EtaBlock;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit.MasstransitRouteItem;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class EtaRouteVariantsPresenter extends AbsBasePresenter<EtaRouteVariantsContract.View>
        implements EtaRouteVariantsContract.Presenter {

    @NonNull
    private final RegionSettings regionSettings;

    @NonNull
    final EtaRouteVariantsContract.Navigator navigator;

    @NonNull
    final EtaInteractor interactor;
    @NonNull
    private final VehicleFiltersRepository vehicleFiltersRepository;
    @NonNull
    private final GetForecastUsecase forecastUsecase;
    @NonNull
    final RouteWaypointsUseCase waypointsUseCase;
    @NonNull
    private final BackNotificationService backNotificationService;
    @NonNull
    private final BlockConverter blockConverter;
    private final Func1<Point, Integer> undergroundIconMapper;

    final RouteWaypointHelper waypointHelper;
    /**
     * Departure and destination waypoint properties; their current values are read each time a
     * fetch starts.
     */
    RouteWaypointsUseCase.RouteWaypointProperty fromProperty;
    RouteWaypointsUseCase.RouteWaypointProperty toProperty;

    @State
    TimeLimitation timeLimitation;
    /**
     * -1 means no time selection is pending; any other id is replayed into the time request stream
     * on the next attach, so a selection started before recreation is still observed.
     */
    @State
    int timeRequestID = -1;
    /**
     * Becomes true at the end of the first attachView; while false, attach loads the saved filter
     * states into the repository.
     */
    @State
    boolean init = false;
    /**
     * Last blocks received from the interactor; they are shown at once on attach, and attach
     * starts a fetch only when this list is empty.
     */
    @State
    ArrayList<EtaBlock> latestBlocks = new ArrayList<>();

    /**
     * Carries time picker request ids into the stream that waits for the chosen time.
     */
    private final PublishSubject<Integer> timeRequestSubject = PublishSubject.create();
    /**
     * Each emission, whose value is ignored, starts a new fetch of ETA blocks.
     */
    final PublishSubject<Void> reloadSubject = PublishSubject.create();

    // first: accepted vehicle types, second: avoided vehicle types
    private final Observable<Pair<ArrayList<Type>, ArrayList<Type>>> vehicleFiltersStream;
    private final ForecastUpdater forecastUpdater;
    /**
     * Emits only freshly fetched item lists, not the cached list shown on attach; the refresh hint
     * and forecast timers hang off it.
     */
    final PublishSubject<List<Item>> itemsSubject = PublishSubject.create();

    /**
     * The subscriber in attachView ignores the emitted vehicles; the useful effect is each
     * forecast pushed into its item's vehicle subject.
     */
    class ForecastUpdater implements Observable.Transformer<List<Item>, Vehicle> {

        private ForecastUpdater() {}

        @Override
        public Observable<Vehicle> call(Observable<List<Item>> listObservable) {
            //noinspection unchecked
            // Each mass transit item of the list gets its route's forecast pushed into its vehicle
            // subject; a failed request leaves the item as it is.
            return listObservable.flatMap(itemsList -> Observable.from(itemsList)
                    .ofType(MasstransitRouteItem.class)
                    .flatMap(item -> forecastUsecase.getForecastForRoute(item.getRoute()).toObservable()
                            .doOnNext(item.getVehicleSubject()::onNext)
                            .onErrorResumeNext(Observable.empty())));
        }
    }

    /**
     * Observable.timer emits a single tick after the delay, so each timer fires once per
     * subscription, not periodically.
     */
    final Observable<Long> fifteenMinuteTimer = Observable.timer(15, TimeUnit.MINUTES);
    final Observable<Long> oneMinuteTimer = Observable.timer(60, TimeUnit.SECONDS);

    public EtaRouteVariantsPresenter(
            @NonNull EtaInteractor interactor,
            @NonNull BlockConverter converter,
            @NonNull RegionSettings regionSettings,
            @NonNull EtaRouteVariantsContract.Navigator navigator,
            @NonNull VehicleFiltersRepository vehicleFiltersRepository,
            @NonNull GetForecastUsecase forecastUsecase,
            @NonNull RouteWaypointsUseCase waypointsUseCase,
            @NonNull BackNotificationService backNotificationService
    ) {
        this.interactor = interactor;
        this.regionSettings = regionSettings;
        this.navigator = navigator;
        this.vehicleFiltersRepository = vehicleFiltersRepository;
        this.forecastUsecase = forecastUsecase;
        this.waypointsUseCase = waypointsUseCase;
        this.backNotificationService = backNotificationService;

        this.blockConverter = converter;

        // The cities value may be null before cities load; the lookup then falls back to
        // CityLocationInfo UNKNOWN for the icon.
        undergroundIconMapper = point -> UndergroundIconProvider.INSTANCE.getSmallIconRes(Optional.ofNullable(regionSettings.getCities().getValue())
                .map(cities -> cities.findByLocation(point, true)).orElse(CityLocationInfo.Companion.getUNKNOWN()));
        // The helper asks for addresses through requestRouteAddress, so a cancelled or failed
        // selection reaches it as an empty stream.
        waypointHelper = new RouteWaypointHelper(waypointsUseCase, this::requestRouteAddress);
        fromProperty = waypointsUseCase.getDepartureWaypoint();
        toProperty = waypointsUseCase.getDestinationWaypoint();
        // splits the type states into the types switched on and the rest
        vehicleFiltersStream = vehicleFiltersRepository.states.observe()
                .flatMap(typeStateMap -> Observable.from(typeStateMap.entrySet())
                        .reduce(Pair.create(new ArrayList<Type>(), new ArrayList<Type>()), (acceptAvoidPair, entry) -> {
                            // Types in state ON go to the accepted list, every other state to the
                            // avoided list; for example {BUS: ON, TRAM: OFF} yields ([BUS],
                            // [TRAM]). A fresh pair is built for each emitted map.
                            ArrayList<Type> target =
                                    entry.getValue() == ru.yandex.yandexbus.inhouse.account.settings.State.ON
                                            ? acceptAvoidPair.first
                                            : acceptAvoidPair.second;
                            // Maps the key to Type by constant name, so each key name must exist
                            // in Type or valueOf throws IllegalArgumentException.
                            target.add(Type.valueOf(entry.getKey().name()));
                            return acceptAvoidPair;
                        }));
        forecastUpdater = new ForecastUpdater();
    }

    @Override
    public void attachView(@NonNull EtaRouteVariantsContract.View v) {
        super.attachView(v);

        // First attach only: seeds the repository with the saved filter states so the filter
        // stream starts from them; later attaches keep the current states.
        if (!init) {
            vehicleFiltersRepository.states.setValue(vehicleFiltersRepository.getSavedStates());
        }

        // The fetch below reads acceptAvoidPair, which stays null until this stream emits a pair.
        Subscription vehicleFiltersSubscription =
                vehicleFiltersStream.subscribe(acceptAvoidPair -> this.acceptAvoidPair = acceptAvoidPair);

        // Shows the cached blocks right away, without touching itemsSubject, so the refresh hint
        // and forecast timers are not restarted.
        Subscription cachedBlocksSubscription = Observable.just(latestBlocks)
                .map(this::convertBlocks)
                .subscribe(items -> getView().showItems(items));

        // switchMap drops the result of an earlier fetch once a new reload arrives. The interactor
        // gets the avoided types before the accepted ones.
        Subscription blocksSubscription = reloadSubject.doOnNext(ignore -> getView().showProgress())
                .switchMap(ignore -> interactor.getEtaBlocks(
                        new RoutePoint(fromProperty.getValue().getPoint(), fromProperty.getValue().getAddress()),
                        new RoutePoint(toProperty.getValue().getPoint(), toProperty.getValue().getAddress()),
                        acceptAvoidPair.second,
                        acceptAvoidPair.first,
                        timeLimitation).toObservable())
                .doOnNext(etaBlocks -> {
                    // Copies into an ArrayList so the blocks can be put in the Bundle and shown on
                    // the next attach.
                    latestBlocks = new ArrayList<>(etaBlocks);
                })
                .map(this::convertBlocks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    getView().showItems(items);
                    // Publishing the fresh list restarts both timers below.
                    itemsSubject.onNext(items);
                });

        // The hint appears fifteen minutes after the latest fresh list; each newer list cancels
        // the pending timer and starts a new one.
        Subscription refreshHintSubscription = itemsSubject.
                switchMap(items -> fifteenMinuteTimer).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(showHint -> getView().showRefreshHint());

        // One minute after each fresh list, that same list is passed once to the forecast updater;
        // a newer list within the minute replaces it.
        Subscription scrollingForecastUpdater = itemsSubject
                .switchMap(items -> oneMinuteTimer.switchMap(tick -> Observable.just(items)))
                .compose(forecastUpdater)
                .subscribe();

        // replays a pending time request restored from the saved state
        Observable<Integer> timeRequestStream = this.timeRequestSubject.startWith(
                timeRequestID == -1 ? Observable.<Integer>empty() : Observable.just(timeRequestID));
        // An error clears the pending request id and ends that request in an empty stream; this
        // subscription keeps receiving later time requests.
        Subscription timeLimitationSubscription = timeRequestStream
                .flatMap(requestID -> navigator.observeTimeLimitation(requestID)
                .onErrorResumeNext(e -> {
                    if (e instanceof AbortException) {
                        Timber.d("Time selection was cancelled" + e);
                    } else {
                        Timber.e("Error occurred during time selection" + e);
                    }
                    timeRequestID = -1;
                    return Observable.empty();
                }))
                .subscribe(timeResult -> {
                    // timeLimitation is saved state, so the chosen time survives recreation and is
                    // used by the fetch triggered next.
                    timeLimitation = timeResult;
                    reloadSubject.onNext(null);
                    getView().showTimeLimitation(timeResult.getTimeType(), DateTimeUtils.formatTime(timeResult.toDateTime()));
                });

        // The badge counts avoided types; for example three types switched off show 3.
        Subscription filtersCountSubscription = vehicleFiltersStream
                .map(acceptAvoidPair -> acceptAvoidPair.second.size())
                .subscribe(filtersCount -> getView().showFiltersCount(filtersCount));

        addSubscription(vehicleFiltersSubscription,
                cachedBlocksSubscription,
                blocksSubscription,
                refreshHintSubscription,
                scrollingForecastUpdater,
                timeLimitationSubscription,
                filtersCountSubscription);

        // Runs after the subscriptions so an expired time is replaced by now before the first
        // fetch reads it.
        updateTime();

        addSubscription(fromProperty.observe().subscribe(startPoint -> {
                    // Identity check against RouteAddress.EMPTY: once a waypoint is cleared to
                    // that value, the screen goes back instead of showing it.
                    if (startPoint == RouteAddress.EMPTY) {
                        navigator.goBack();
                    } else {
                        getView().showDeparturePoint(startPoint);
                    }
                }),
            toProperty.observe().subscribe(endPoint -> {
                    if (endPoint == RouteAddress.EMPTY) {
                        navigator.goBack();
                    } else {
                        getView().showDestinationPoint(endPoint);
                    }
                }),
            backNotificationService.addListener(() -> {
                    // Back resets both waypoints before leaving, as the close button below does.
                    waypointsUseCase.resetWaypoints();
                    navigator.goBack();
                    return true;
                })
        );

        Subscription clicks = getView().onCloseClicks().subscribe(ignore -> {
            waypointsUseCase.resetWaypoints();
            navigator.goBack();
        });

        addSubscription(clicks,
              getView().onTimeClicks()
                 .flatMap(ignore -> navigator.observeTimeLimitationIndex(timeLimitation))
                 .doOnNext(requestID -> {
                     // The id is stored before it is emitted, so it is saved with the state and
                     // replayed if the presenter is recreated before the result arrives.
                     timeRequestID = requestID;
                 })
                 .subscribe(timeRequestSubject::onNext),

              getView().onFiltersClicks()
                 .subscribe(ignore -> navigator.complete().subscribe(() -> reloadSubject.onNext(null))),

              getView().onFromClicks()
                 .subscribe(ignore -> waypointHelper.requestDepartureAddress().subscribe(address -> reloadSubject.onNext(null))),

              getView().onFromClearClicks()
                 .subscribe(ignore -> waypointHelper.clearDeparture()),

              getView().onToClicks()
                 .subscribe(ignore -> waypointHelper.requestDestinationAddress().subscribe(address -> reloadSubject.onNext(null))),

              getView().onToClearClicks()
                 .subscribe(ignore -> waypointHelper.clearDestination()),

              getView().onSwapClicks()
                 .subscribe(ignore -> {
                     // Swapping changes the values fromProperty and toProperty hold, so the reload
                     // fetches the reversed route.
                     waypointsUseCase.swapWaypoints();
                     reloadSubject.onNext(null);
                 }),

              getView().masstransitRouteSelections()
                 .subscribe(routeModel -> navigator.openRoute(routeModel, timeLimitation)),

              getView().pedestrianRouteSelections()
                 .subscribe(pedestrianRouteModel -> navigator.openRoute(pedestrianRouteModel, timeLimitation)),

              getView().taxiRouteSelections()
                 .subscribe(navigator::openTaxiRoute),

              getView().onCollapseToggles()
                 .subscribe(collapse -> getView().setCollapsed(collapse)),

              getView().onReloadClicks()
                 .subscribe(reloadSubject)
            );


        // With cached blocks present, the list stays as restored until the user or a time,
        // waypoint or filter change asks for a reload.
        if (latestBlocks.isEmpty()) {
            reloadSubject.onNext(null);
        }

        // Set last, so the filter seeding above runs only on the first attach.
        init = true;
    }

    /**
     * Latest accepted and avoided types from the filter stream; first holds accepted, second
     * avoided.
     */
    Pair<ArrayList<Type>, ArrayList<Type>> acceptAvoidPair;

    /**
     * AbortException marks a cancelled selection and is logged at debug level, any other error at
     * error level; both end in an empty stream, so no address arrives and no reload follows.
     */
    private Observable<RouteAddress> requestRouteAddress(PointType pointType, boolean useUserLocation) {
        return navigator.selectAddress(pointType, useUserLocation)
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof AbortException) {
                                Timber.d(throwable);
                            } else {
                                Timber.e(throwable);
                            }
                            return Observable.empty();
                        });
    }

    private void updateTime() {
        // An unset or past time is replaced by now; for example a limit of 10:00 seen at 10:05
        // becomes the current time.
        if (isTimeExpired()) {
            timeLimitation = TimeLimitation.Companion.now();
        }
        getView().showTimeLimitation(timeLimitation.getTimeType(), DateTimeUtils.formatTime(timeLimitation.toDateTime()));
    }

    private boolean isTimeExpired() {
        // Compares epoch milliseconds, so a limit equal to the current millisecond still counts as
        // valid.
        return timeLimitation == null
                || timeLimitation.getTimeMillis() < System.currentTimeMillis();
    }

    /**
     * Delegates to the block converter; both the cached and the freshly fetched blocks pass
     * through here.
     */
    private List<Item> convertBlocks(List<EtaBlock> blocks) {
        return this.blockConverter.convert(blocks);
    }
}
