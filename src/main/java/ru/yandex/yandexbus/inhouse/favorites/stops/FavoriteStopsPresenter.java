package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.yandexbus.inhouse.common.util.TransportComparator;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.stop.card.items.Transport;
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

    Observable<List<Stop>> stopsObservable;

    int userId;

    public FavoriteStopsPresenter(@NonNull DataSyncManager dataSyncManager,
                                  @NonNull MasstransitService masstransitService,
                                  @NonNull SettingsService settingsService,
                                  @NonNull LocationService locationService,
                                  @NonNull AuthService authService,
                                  @NonNull FavoriteStopsContract.Navigator navigator) {
        stopsSharedData = dataSyncManager.sharedData(StopQuery.create());
        this.masstransitService = masstransitService;
        this.settingsService = settingsService;
        this.locationService = locationService;
        this.authService = authService;
        this.navigator = navigator;
    }

    @Override
    public void attachView(@NonNull FavoriteStopsContract.View view) {
        super.attachView(view);
        // Build this before the subscriptions below, because the analytics and refresh chains read
        // stopsObservable when they run.
        stopsObservable = stopsSharedData.observe(true).c(1).b();

        subscribeUntilDetach(view.removeClicks().c(this::removeStop),
                view.renameRequests().c(pair -> updateStopLabel(pair.first, pair.second)));

        // when the screen becomes visible, report how many stops and vehicles are saved
        subscribeUntilDetach(getView().favoriteToggles()
                .e(visible -> visible)
                .f(visible -> stopsObservable.e(1))
                .c(stops -> {
                    // The vehicle count adds up the saved transports of every stop. For example,
                    // stops with 2 and 3 saved vehicles report 5.
                    int vehicleCount = (int) Stream.a(stops)
                            .b(stop -> Stream.a(stop.getTransport()))
                            .d();
                    AnalyticsReporter.reportFavoriteStopsShown(stops.size(), vehicleCount);
                })
        );

        subscribeUntilDetach(view.stopClicks()
                .b(stopModel -> AnalyticsReporter.reportStopClick()) // send analytics
                .c(stopModel -> navigator.toStopCard(stopModel.hotspot)));

        subscribeUntilDetach(view.transportClicks()
                .b(transport -> AnalyticsReporter.reportTransportClick()) // send analytics
                .c(transport -> navigator.toMaps(transport.vehicle())));

        subscribeUntilDetach(view.retryClicks()
                .b(event -> AnalyticsReporter.reportAuthorizeClick(GenaAppAnalytics.FavoritesAuthorizeSource.TRANSPORT))
                .c(event -> navigator.login().a(Actions.a(), it -> {/* nothing */})));

		// The user position is read only once, when the view attaches. Every 30-second refresh
		// reuses it, so distances do not follow later movement. An empty Optional here leaves
		// every StopItem without a distance.
		final Optional<Point> userLocation = Optional.b(locationService.getLocation())
				.a(Location::getPosition);

        // This must be set before the auth subscription below, because createStopItem passes
        // userId into each Transport it builds.
        userId = settingsService.userSetting.get().value().id;

        // When the user is signed in, each stop list emitted starts a poll that fires at 0 s and
        // then every 30 s, loading a hotspot for each saved stop. If one stop fails to load, it is
        // logged and dropped so the rest still show. The list is sorted by distance before it
        // reaches the view.
        subscribeUntilDetach(authService.observeState()
                        .l(authState -> {
                            if (authState.isSignedIn()) {
                                // reload hotspot info for every saved stop each 30 seconds
                                return stopsObservable
                                        .b(view::showLoading)
                                        .l(stops -> Observable.a(0L, 30L, TimeUnit.SECONDS)
                                                .f(__ -> Observable.a(stops)
                                                        .a(AndroidSchedulers.a())
                                                        .f(stop -> masstransitService.getHotspot(stop.getStopId()).b()
                                                                .h(hotspot -> createStopItem(userLocation, stop, hotspot))
                                                                .a(throwable -> Timber.a(throwable,
                                                                        "Cannot load info for saved stop ID %s",
                                                                        stop.getStopId()))
                                                                .i(Observable.g()))
                                                        .d(distanceComparator())
                                                        .y()
                                                ));
                            } else {
                                // When signed out, no stops are loaded; the loading indicator is
                                // hidden.
                                return Observable.g().b(view::hideLoading);
                            }
                        })
                        .a(view::showStops, Timber::b),
                new Subscription[0]
        );
    }

    /**
     * This saves a copy of the stop with the new label through the shared data. The result of the
     * update is handled only by the subscription.
     */
    private void updateStopLabel(StopItem stopModel, String label) {
        AnalyticsReporter.reportStopLabelChanged(label, stopModel.hotspot, stopModel.stop);
        subscribeUntilDetach(stopsSharedData.update(stopModel.stop.toBuilder().label(label).build()).a(),
                new Subscription[0]);
    }

    /**
     * The analytics event uses the hotspot name, so stopModel.hotspot must be non-null.
     */
    private void removeStop(StopItem stopModel) {
        AnalyticsReporter.reportStopRemoved(stopModel.hotspot.name, stopModel.stop);
        subscribeUntilDetach(stopsSharedData.remove(stopModel.stop).c(), new Subscription[0]);
    }

    /**
     * This builds the row for one saved stop. Only vehicles from the hotspot whose id is among the
     * stop's saved transport ids are kept, in TransportComparator order. A stop with no saved
     * transport gets an empty list. Saved ids missing from the hotspot are skipped silently.
     */
    @NonNull
    private StopItem createStopItem(Optional<Point> userLocation, Stop stop, Hotspot hotspot) {
        final List<?> vehicleIDs = Stream
                .a(stop.getTransport())
                .a(ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport::getId)
                .a(Collectors.a());

        final List<Transport> transport = Stream
                .a(hotspot.transport)
                .a(vehicle -> vehicleIDs.contains(vehicle.id))
                .a(vehicle -> new Transport(vehicle, true, userId))
                .a(TransportComparator.INSTANCE)
                .a(Collectors.a());

		// The distance is present only when the user location was known at attach time.
		final Optional<Double> distance = userLocation
				.a(upos -> GeoUtil.distanceBetweenPoints(upos, hotspot.point));

        return new StopItem(stop, hotspot, distance, transport);
    }

    /**
     * This orders stops by distance, nearest first. A missing distance is treated as -1.0.
     */
    @NonNull
    private static Func2<StopItem, StopItem, Integer> distanceComparator() {
        return (a, b) -> {
            double aDistance = a.distance.c(-1.0);
            double bDistance = b.distance.c(-1.0);

            // Two stops without a distance compare as equal.
            if (aDistance < 0.0 && bDistance < 0.0) {
                return 0;
            }
            // If only one stop lacks a distance, its -1.0 is below any real distance, so it sorts
            // first. For example, -1.0 versus 250.0 gives -1, putting the unknown stop ahead.
            return Double.compare(aDistance, bDistance);
        };
    }
}
