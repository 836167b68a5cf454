/*
 * Shows the user's saved stops with live transit info and handles the screen's actions. Once a
 * view is attached, one shared stream of synced stops drives two consumers: a visibility analytics
 * report and, while the user is signed in, a reload every 30 seconds that fetches a hotspot per
 * stop, builds display items and sorts them by distance. Clicks and rename requests from the view
 * go to navigation or are written back to the synced stop data.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.yandex.mapkit.geometry.Point;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.stop.card.TransportBookmarkInfo;
import ru.yandex.yandexbus.inhouse.stop.card.TransportBookmarkInfoComparator;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.functions.Func2;

import timber.log.Timber;

public class FavoriteStopsPresenter extends AbsBasePresenter<FavoriteStopsContract.View>
        implements FavoriteStopsContract.Presenter {

    /**
     * Synced storage of saved stops. Its observed list feeds the screen, and renames and removals
     * are written back to it.
     */
    private final SharedData<Stop> stopsSharedData;

    final MasstransitService masstransitService;

    @NonNull
    private final SettingsService settingsService;

    @NonNull
    private final LocationService locationService;

    @NonNull
    private final AuthService authService;

    @NonNull
    final FavoriteStopsContract.Navigator navigator;

    /**
     * Null until attachView runs. It then holds one shared subscription to the synced stops.
     */
    Observable<List<Stop>> stopsObservable;

    /**
     * Current city ID, read once in attachView and passed to every TransportItem built by
     * createStopItem.
     */
    int userId;

    public FavoriteStopsPresenter(@NonNull DataSyncManager dataSyncManager,
                                  @NonNull MasstransitService masstransitService,
                                  @NonNull SettingsService settingsService,
                                  @NonNull LocationService locationService,
                                  @NonNull AuthService authService,
                                  @NonNull FavoriteStopsContract.Navigator navigator) {
        stopsSharedData = dataSyncManager.getSharedData(StopQuery.create());
        this.masstransitService = masstransitService;
        this.settingsService = settingsService;
        this.locationService = locationService;
        this.authService = authService;
        this.navigator = navigator;
    }

    @Override
    public void attachView(@NonNull FavoriteStopsContract.View view) {
        super.attachView(view);
        // replay(1).refCount() lets the analytics flow and the reload flow share one upstream
        // subscription. A late subscriber such as take(1) gets the latest list at once instead of
        // waiting for the next change.
        stopsObservable = stopsSharedData.observe(true).replay(1).refCount();

        addSubscription(view.removeClicks().subscribe(this::removeStop),
                view.renameRequests().subscribe(pair -> updateStopLabel(pair.first, pair.second)));

        // when the screen becomes visible, report how many stops and vehicles are saved
        addSubscription(getView().favoriteToggles()
                .filter(visible -> visible)
                .flatMap(visible -> stopsObservable.take(1))
                .subscribe(stops -> {
                    // Counts saved vehicles across all stops by flattening each stop's children.
                    // For example, two stops with 3 and 1 children report 2 stops and 4 vehicles.
                    int vehicleCount = (int) Stream.of(stops)
                            .flatMap(stop -> Stream.of(stop.getChildren()))
                            .count();
                    AnalyticsReporter.reportFavoriteStopsShown(stops.size(), vehicleCount);
                })
        );

        addSubscription(view.stopClicks()
                .doOnNext(stopModel -> AnalyticsReporter.reportStopClick()) // send analytics
                .subscribe(stopModel -> navigator.openStopCard(stopModel.hotspot)));

        addSubscription(view.transportClicks()
                .doOnNext(transport -> AnalyticsReporter.reportTransportClick()) // send analytics
                .subscribe(transport -> navigator.openTransportCard(transport.getTransportBookmarkInfo().getVehicle())));

        addSubscription(view.retryClicks()
                .doOnNext(event -> AnalyticsReporter.reportAuthorizeClick(GenaAppAnalytics.FavoritesAuthorizeSource.TRANSPORT))
                .subscribe(event -> navigator.login().subscribe(Actions.empty(), it -> {/* nothing */})));

		// Location is read once when the view attaches. Every later 30-second reload measures
		// distances from this same point, and it is empty if no location was known then.
		final Optional<Point> userLocation = Optional.ofNullable(locationService.getLocation())
				.map(UserLocation::getPosition);

        userId = settingsService.regionSettings.getCurrentCity().getValue().getId();

        // switchMap drops the reload chain whenever the auth state changes. Signing out stops
        // polling and hides the loading indicator instead.
        addSubscription(authService.observeState()
                        .switchMap(authState -> {
                            // Each new stop list restarts the interval through the inner
                            // switchMap. Interval starts at 0, so the first fetch happens
                            // immediately, then repeats every 30 seconds. Within a tick, stops
                            // whose hotspot fetch fails are logged and left out, so the emitted
                            // list can be shorter than the saved list. toList emits only after
                            // every fetch for that tick has finished.
                            if (authState.isSignedIn()) {
                                // reload hotspot info for every saved stop each 30 seconds
                                return stopsObservable
                                        .doOnSubscribe(view::showLoading)
                                        .switchMap(stops -> Observable.interval(0L, 30L, TimeUnit.SECONDS)
                                                .flatMap(__ -> Observable.from(stops)
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .flatMap(stop -> masstransitService.fetchHotspot(stop.getStopId()).toObservable()
                                                                .map(hotspot -> createStopItem(userLocation, stop, hotspot))
                                                                .doOnError(throwable -> Timber.v(throwable,
                                                                        "Cannot load info for saved stop ID %s",
                                                                        stop.getStopId()))
                                                                .onErrorResumeNext(Observable.empty()))
                                                        .sorted(distanceComparator())
                                                        .toList()
                                                ));
                            } else {
                                // Empty completes at once, so signed-out users see no new stop
                                // list from this branch.
                                return Observable.<List<StopItem>>empty().doOnSubscribe(view::hideLoading);
                            }
                        })
                        .subscribe(view::showStops, Timber::d),
                new Subscription[0]
        );
    }

    /**
     * Saves a copy of the stop with the new title through add on the synced data.
     */
    private void updateStopLabel(StopItem stopModel, String label) {
        AnalyticsReporter.reportStopLabelChanged(label, stopModel.hotspot, stopModel.stop);
        // Tracked with addSubscription so the write is tied to the presenter's subscription
        // handling.
        addSubscription(stopsSharedData.add(stopModel.stop.toBuilder().setTitle(label).build()).subscribe(),
                new Subscription[0]);
    }

    /**
     * Deletes the stop from the synced data.
     */
    private void removeStop(StopItem stopModel) {
        AnalyticsReporter.reportStopRemoved(stopModel.hotspot.name, stopModel.stop);
        addSubscription(stopsSharedData.remove(stopModel.stop).subscribe(), new Subscription[0]);
    }

    /**
     * Builds one display item. Only the hotspot's vehicles whose ID matches a line ID among the
     * stop's saved children are kept, ordered by TransportBookmarkInfoComparator. Distance stays
     * empty when no user location is known.
     */
    @NonNull
    private StopItem createStopItem(Optional<Point> userLocation, Stop stop, Hotspot hotspot) {
        final List<?> vehicleIDs = Stream
                .of(stop.getChildren())
                .map(ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport::getLineId)
                .collect(Collectors.toList());

        final List<TransportItem> transport = Stream
                .of(hotspot.transport)
                .filter(vehicle -> vehicleIDs.contains(vehicle.getId()))
                .map(vehicle -> new TransportBookmarkInfo(vehicle, true))
                .sorted(TransportBookmarkInfoComparator.INSTANCE)
                .map(info -> new TransportItem(info, userId))
                .collect(Collectors.toList());

		final Optional<Double> distance = userLocation
				.map(upos -> GeoUtil.distanceBetweenPoints(upos, hotspot.point));

        return new StopItem(stop, hotspot, distance, transport);
    }

    /**
     * Orders items by distance to the user, nearest first. A missing distance becomes -1.0, so
     * items with no known distance sort ahead of all measured ones.
     */
    @NonNull
    private static Func2<StopItem, StopItem, Integer> distanceComparator() {
        return (a, b) -> {
            double aDistance = a.distance.orElse(-1.0);
            double bDistance = b.distance.orElse(-1.0);

            // Two unknown distances compare equal. For example, unknown vs 200 m gives
            // compare(-1.0, 200.0) = -1, so the unknown item comes first, while 150 m vs 200 m
            // keeps 150 first.
            if (aDistance < 0.0 && bDistance < 0.0) {
                return 0;
            }
            return Double.compare(aDistance, bDistance);
        };
    }
}
