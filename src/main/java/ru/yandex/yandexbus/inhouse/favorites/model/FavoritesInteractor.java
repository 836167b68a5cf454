/*
 * Builds a live list of the user's saved stops, each paired with the favorite routes served there
 * and its distance from the user. observeFavorites starts a full reload whenever the synced stops
 * change and every 30 seconds, and switches to the newest reload. loadFavorites samples the
 * location and region once, then fetches a hotspot for each saved stop. It keeps only vehicles
 * whose id is among that stop's saved line ids and whose type is not excluded, and drops stops
 * that end up empty or whose fetch fails. The stop items are then combined with the repository's
 * favorites into a Favorites value.
 */
package ru.yandex.yandexbus.inhouse.favorites.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.stop.card.TransportBookmarkInfo;
import ru.yandex.yandexbus.inhouse.stop.card.TransportBookmarkInfoComparator;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

public class FavoritesInteractor {

    /**
     * A vehicle of one of these types is left out of a stop's list even when its id is saved;
     * isFavoriteVehicle checks this for every vehicle.
     */
    private static final Set<VehicleType> excludedVehicleTypes = EnumSet.of(VehicleType.SUBURBAN, VehicleType.RAILWAY,
            VehicleType.UNDERGROUND);

    private final FavoriteTransportRepository favoriteRepository;
    /**
     * Synced store of saved stops, opened once in the constructor with a stop query. Its change
     * stream triggers reloads in observeFavorites, and its items feed loadFavorites.
     */
    public final SharedData<Stop> stopsData;
    /**
     * Read once at construction, so a later change to the feature flag does not reach this
     * instance; it is passed into every Favorites built here.
     */
    private final boolean helpLinkEnabled;
    private final MasstransitService masstransitService;
    private final SettingsService settingsService;
    private final LocationService locationService;
    public final FavoritesLoginReminderState loginReminderState;

    FavoritesInteractor(DataSyncManager dataSyncManager, MasstransitService masstransitService,
                        SettingsService settingsService, LocationService locationService,
                        FeatureManager featureManager, FavoriteTransportRepository favoriteRepository,
                        FavoritesLoginReminderState loginReminderState
                        ) {
        this.stopsData = dataSyncManager.getSharedData(StopQuery.create());

        this.favoriteRepository = favoriteRepository;
        this.masstransitService = masstransitService;
        this.settingsService = settingsService;
        this.locationService = locationService;

        this.loginReminderState = loginReminderState;

        helpLinkEnabled = featureManager.isFeatureEnabled(Feature.FAVORITE_TRANSPORT_HELP_LINK);
    }

    /**
     * Each stops emission is mapped to 0L so it shares a type with the timer ticks. The interval
     * fires at time zero, so the first load starts on subscribe without waiting for sync.
     * switchMap drops an in-flight load when the next trigger arrives, so only the latest load
     * delivers.
     */
    public final Observable<Favorites> observeFavorites() {
        return stopsData.observe(false).map(stops -> 0L)
                .mergeWith(Observable.interval(0L, 30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()))
                .switchMap(this::onPeriodicTick);
    }

    /**
     * The tick value is ignored; every trigger, whether a timer tick or a stops change, runs the
     * same full reload.
     */
    private Observable onPeriodicTick(Long tick) {
        return loadFavorites();
    }


    /**
     * Location and region are read once per call, so all distances in one load use the same
     * position; with no location every distance is null. combineLatest emits only after both
     * sources have emitted, then again whenever either one emits.
     */
    public final Observable<Favorites> loadFavorites() {
        UserLocation location = locationService.getLocation();
        Point point = location != null ? location.getPosition() : null;

        int regionId = settingsService.regionSettings.getCurrentRegionId();
        final Observable<List<StopItem>> observableStopsItems = stopsData.getItems().flatMap(map -> loadStops(point, regionId, map));
        return Observable.combineLatest(observableStopsItems, favoriteRepository.getFavorites(),
                (transports, stops) -> createFavorites(transports, stops)
        );
    }

    private Favorites createFavorites(List<StopItem> transports, List staticStops) {
        return new Favorites(transports, staticStops, helpLinkEnabled);
    }

    /**
     * Emits at most one StopItem for a stop. It emits nothing when no favorite vehicle survives
     * the filter, or when the fetch or build fails. Errors are logged at debug level and
     * swallowed, so one failing stop does not fail the whole list.
     */
    private Observable<StopItem> loadStopItem(Point point, int regionId, Stop stop) {
        return masstransitService.fetchHotspot(stop.getStopId()).toObservable()
                .map(
                        hotspot -> buildStopItem(point, stop, regionId, hotspot)
                )
                .filter(FavoritesInteractor::hasTransport)
                .doOnError((Action1<Throwable>) throwable ->  logStopLoadError(stop, throwable))
                .onErrorResumeNext(Observable.empty());
    }

    private static Boolean hasTransport(StopItem item) {
        return !item.getTransportItem().isEmpty();
    }

    private static void logStopLoadError(Stop stop, Throwable throwable) {
        Timber.d(throwable, "Cannot load info for saved stop ID %s", stop.getStopId());
    }

    /**
     * Example: with saved ids {"a","b"}, a vehicle with id "b" of type UNDERGROUND gives false
     * because of the exclusion. A vehicle with id "a" of a type outside excludedVehicleTypes gives
     * true.
     */
    private static boolean isFavoriteVehicle(Set<String> favoriteTransportIds, Vehicle info) {
        return favoriteTransportIds.contains(info.getId()) && !excludedVehicleTypes.contains(info.getSupportedType());
    }

    private static TransportBookmarkInfo toBookmarkInfo(Vehicle info) {
        return new TransportBookmarkInfo(info, true);
    }

    private static TransportItem toTransportItem(int regionId, TransportBookmarkInfo info) {
        return new TransportItem(info, regionId);
    }

    /**
     * The stop's saved transports supply a set of line ids, which the hotspot's vehicles are
     * matched against. Matches are sorted by TransportBookmarkInfoComparator before being wrapped
     * with the region id, so the list follows that order.
     */
    private StopItem buildStopItem(Point point, Stop stop, int regionId, Hotspot hotspot) {
        Set<String> favoriteTransportsLineIds = Stream.of(stop.getChildren())
                .map((Function<Transport, String>) Transport::getLineId).collect(Collectors.toSet());

        List<TransportItem> transportItems;
        transportItems = Stream.of(hotspot.transport)
                .filter((Predicate<Vehicle>) (it) -> isFavoriteVehicle(favoriteTransportsLineIds, it))
                .map((Function<Vehicle, TransportBookmarkInfo>) FavoritesInteractor::toBookmarkInfo)
                .sorted(TransportBookmarkInfoComparator.INSTANCE)
                .map((Function<TransportBookmarkInfo, TransportItem>) it -> toTransportItem(regionId, it))
                .collect(Collectors.toList());

        // Distance is computed with Geo.distance from the user's point to the hotspot's point; it
        // stays null when there is no location.
        Double distance = point != null ? Geo.distance(point, hotspot.point) : null;
        return new StopItem(stop, hotspot, distance, transportItems);
    }

    /**
     * flatMap runs the stop loads concurrently, so items arrive in completion order rather than
     * saved order. toList waits until every stop has finished or been dropped, then emits one list
     * (empty for no stops) on the main thread.
     */
    private Observable loadStops(Point point, int regionId, List<Stop> stops) {
        return Observable.from(stops)
                .flatMap(stop -> loadStopItem(point, regionId, stop))
                .toList().observeOn(AndroidSchedulers.mainThread());
    }
}
