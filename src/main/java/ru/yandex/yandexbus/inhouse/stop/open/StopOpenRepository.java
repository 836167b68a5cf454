/*
 * Builds the reactive data behind an opened stop screen: a header summary, the list of transport
 * lines, taxi rides, an ads row, app rows and a teaser feed. One hotspot fetch observable is
 * shared by the transport and taxi streams, and each of its emissions also pushes a fuller summary
 * into the behavior subject that backs the summary and app streams. Transports are refetched once
 * a minute and combined with the favorites stream, which sets bookmark flags and the sort order.
 * Ads and the teaser feed shut each other out through the ZEN feature flag, and both need the ads
 * setting turned on.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.open.items.Ads;
import ru.yandex.yandexbus.inhouse.stop.open.items.App;
import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;
import ru.yandex.yandexbus.inhouse.stop.open.items.Taxi;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenHeader;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenMore;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;
import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class StopOpenRepository {

    /**
     * Holds the latest summary and replays it to each new subscriber; the constructor seeds it, so
     * subscribers get a name before any fetch finishes.
     */
    private final BehaviorSubject<Summary> summarySubject = BehaviorSubject.create();

    private final StopModel stopModel;

    private final Observable<List<Transport>> transports;

    private final Observable<List<Taxi>> taxis;

    private final StopOpenDataSync dataSync;

    private final MasstransitService masstransitService;

    private final TaxiManager taxiManager;

    private final AdvertiserFactory advertiserFactory;

    private final ZenKitManager zenKitManager;

    private final SettingsManager settingsManager;

    private final FeatureManager featureManager;

    public StopOpenRepository(final StopModel stopModel, final StopOpenDataSync dataSync,
                              final MasstransitService masstransitService,
                              final TaxiManager taxiManager,
                              final AdvertiserFactory advertiserFactory,
                              final ZenKitManager zenKitManager,
                              final SettingsManager settingsManager,
                              final FeatureManager featureManager) {
        this.stopModel = stopModel;
        this.masstransitService = masstransitService;
        this.taxiManager = taxiManager;
        this.dataSync = dataSync;
        this.advertiserFactory = advertiserFactory;
        this.zenKitManager = zenKitManager;

        this.settingsManager = settingsManager;
        this.featureManager = featureManager;

        // The returned observable is cold, so each subscriber, including each transport refresh
        // tick and the taxi stream, runs its own fetch.
        final Observable<Hotspot> stopObservable = loadHotspot();

        transports = buildTransports(stopObservable);
        taxis = buildTaxis(stopObservable);

        // Only the name is known here; the type and hotspot arrive later through updateSummary.
        summarySubject.onNext(new Summary(stopModel.getName()));
    }

    public StopModel getStopModel() {
        return stopModel;
    }

    /**
     * Toggles on the flag set by markTransports; the list only changes once the favorites stream
     * emits again.
     */
    void updateBookmark(final Transport transport) {
        if (transport.isBookmarked()) {
            dataSync.removeFromFavorites(transport.getVehicle());
        } else {
            dataSync.addToFavorites(transport.getVehicle());
        }
    }

    @NonNull
    public Observable<Summary> getSummary() {
        return summarySubject;
    }

    @NonNull
    public Observable<List<Transport>> getTransports() {
        return transports;
    }

    @NonNull
    public Observable<List<Taxi>> getTaxis() {
        return taxis;
    }

    @NonNull
    public Observable<List<Ads>> getAds() {
        // Defaults to a single empty list, so subscribers always get exactly one emission when ads
        // are off.
        Observable updateAds = Observable.just((Object) Collections.emptyList());
        // Ads appear only when the ZEN feature is off and the ads setting is ON; getZenItems uses
        // the opposite flag check, so at most one of the two shows content.
        if (!featureManager.isFeatureEnabled(Feature.ZEN) && SettingsManager.getAdsState() == State.ON) {
            updateAds = Observable.just(new Ads(advertiserFactory)).toList();
        }
        return updateAds;
    }

    @NonNull
    public Observable<List<App>> getApps() {
        // Starts with an empty list, then maps every summary emission to zero or one app rows.
        return summarySubject.flatMap(this::appsFor).startWith(Collections.<App>emptyList());
    }

    Observable appsFor(final Summary summary) {
        // Yields an empty list unless the feature flag is on and the type is underground or
        // railway. The seeded summary, whose type is neither of these, gives no row. For example,
        // a hotspot of type "railway" gives one App of Type.RAILWAY.
        return Observable.just(summary)
                .filter(this::hasMetroNTrains)
                .filter(validE -> "underground".equals(validE.type) || "railway".equals(validE.type))
                .map(validE -> new App(summary.type.equals("railway") ? Type.RAILWAY : Type.UNDERGROUND))
                .toList();
    }

    /**
     * The summary argument is not read; the result depends only on the METRO_N_TRAINS flag.
     */
    Boolean hasMetroNTrains(Summary summary) {
        return featureManager.isFeatureEnabled(Feature.METRO_N_TRAINS);
    }

    @NonNull
    public Observable<List<Item>> getZenItems() {
        Observable updateZen = Observable.just((Object) Collections.emptyList());
        if (featureManager.isFeatureEnabled(Feature.ZEN) && SettingsManager.getAdsState() == State.ON) {
            // Emits an empty list first. Each teaser batch with a count above zero then becomes
            // header, one item per teaser, and a trailing "more" item, so a batch of 3 yields 5
            // items. Batches of zero are counted in analytics and then dropped.
            updateZen = zenKitManager.observeTeasers()
                    .doOnSubscribe(AnalyticsEvents::zenRequested)
                    .doOnNext(teasers -> AnalyticsEvents.zenTeasersLoaded(teasers.getCount()))
                    .filter(teasers -> teasers.getCount() > 0)
                    .flatMap(teasers -> {
                        final Item header = new ZenHeader();
                        final Item more = new ZenMore();
                        return Observable.just(header)
                                .concatWith(Observable.range(0, teasers.getCount()).map(pos -> new ZenItem(teasers.getTeaser(pos.intValue()), pos)))
                                .concatWith(Observable.just(more))
                                .toList();
                    })
                    .startWith(Collections.<Item>emptyList());
        }
        return updateZen;
    }

    @NonNull
    private Observable<Hotspot> loadHotspot() {
        // A mutable holder is needed because the lambdas below can capture only effectively final
        // variables; it carries the start time from subscribe to success or error.
        final AtomicLong startTime = new AtomicLong();
        return masstransitService
                .fetchHotspot(stopModel.getStopId())
                .doOnSubscribe(() -> startTime.set(AnalyticsEvents.stopLoadStarted()))
                .doOnSuccess(hotspot -> AnalyticsEvents.stopLoadFinished(startTime.get(), null))
                .doOnError(throwable -> AnalyticsEvents.stopLoadFinished(startTime.get(), throwable))
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .doOnNext(this::updateSummary);
    }

    void updateSummary(final Hotspot hotspot) {
        // Replaces the name-only summary with one built from the hotspot, which downstream
        // triggers an app row recompute.
        summarySubject.onNext(new Summary(hotspot.name, hotspot.type, hotspot));
    }

    private Observable<List<Transport>> buildTransports(final Observable<Hotspot> hotspotObservable) {
        // Set when a fresh transport list arrives, so only those emissions get re-sorted
        final AtomicBoolean syncTransportStream = new AtomicBoolean(false);
        // Ticks at once and then every 60 seconds, and each tick refetches the hotspot. The
        // leading empty list lets combineLatest emit before the first fetch completes.
        final Observable updateTransport = Observable.interval(0L, 60L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .flatMap(ignored -> hotspotObservable)
                .flatMap(hotspot -> transportsOf(hotspot))
                .startWith((Object) Collections.emptyList());

        // The flag is raised on every transport emission, including the leading empty list, so
        // only fresh lists are re-sorted; favorites changes alone only re-mark bookmarks and keep
        // the current order.
        return Observable.combineLatest(updateTransport.doOnNext(items -> syncTransportStream.set(true)), dataSync.observeFavoriteTransports(),
                (transports, transportsDb) -> markTransports(syncTransportStream, (List) transports, (Map) transportsDb));
    }

    Observable transportsOf(final Hotspot hotspot) {
        return Observable
                .from(hotspot.transport)
                .map(vehicle -> toTransport(vehicle))
                .toList();
    }

    Transport toTransport(final Vehicle vehicle) {
        // The region id is looked up from the stop's point, not from the vehicle.
        return new Transport(vehicle, false, settingsManager.getRegion(stopModel.getPoint()).getId());
    }

    /**
     * Mutates the given list in place, setting bookmark flags and possibly the order, and returns
     * the same list. combineLatest passes that same list again when favorites change.
     */
    List markTransports(final AtomicBoolean syncTransportStream, final List transports, final Map transportsDb) {
        for (final Transport transport : (List<Transport>) transports) {
            // A bookmark belongs to a line at this particular stop, since the key pairs the stop
            // id with the line id.
            if (transportsDb.containsKey(
                    StopOpenDataSync.makeKey(stopModel.getStopId(), transport.getVehicle().getLineId()))) {
                transport.setBookmarked(true);
            } else {
                transport.setBookmarked(false);
            }
        }

        if (syncTransportStream.get()) {
            Collections.sort(
                    transports,
                    (Comparator<Transport>) (aFavoriteUiModel, bFavoriteUiModel) -> compareTransports(aFavoriteUiModel, bFavoriteUiModel));
            // Cleared after sorting, so a later favorites-only emission leaves rows where they are
            // even if bookmarks changed.
            syncTransportStream.set(false);
        }

        return transports;
    }

    int compareTransports(final Transport t1, final Transport t2) {
        return compareTransportOrder(t1, t2);
    }

    private Observable<List<Taxi>> buildTaxis(final Observable<Hotspot> hotspotObservable) {
        // Unlike transports, taxis are fetched once per subscription with no periodic refresh; the
        // empty list shows until rides arrive.
        return hotspotObservable
                .flatMap(hotspot -> loadTaxis(hotspot))
                .startWith((Object) Collections.emptyList());
    }

    /**
     * One row for each operator available here that estimates a ride from the stop; an operator
     * whose estimate fails is left out.
     */
    Observable loadTaxis(final Hotspot hotspot) {
        // The single list of rides is flattened, each ride wrapped in a Taxi row, and the rows
        // collected back; if the whole call fails, an empty list is emitted instead of an error.
        return TaxiManager.rides(taxiManager, featureManager.availableTaxiOperators(), hotspot.point)
                .toObservable()
                .flatMap(Observable::from)
                .map(Taxi::new)
                .toList()
                .onErrorReturn(t -> Collections.emptyList());
    }

    /**
     * Order: bookmarked first, then earliest estimate, then smallest frequency, then schedule
     * time. Each step puts missing values last. For example, a bookmarked line with no estimate
     * comes before an unbookmarked one arriving in 3; two unbookmarked lines with estimates 5 and
     * 2 sort as 2 then 5.
     */
    private int compareTransportOrder(final Transport first, final Transport second) {
        final int bookmarkCompare = compareBookmarks(first.isBookmarked(), second.isBookmarked());
        if (bookmarkCompare != 0) {
            return bookmarkCompare;
        }
        final int estimationCompare = compareEstimations(first.getEstimatedTime(), second.getEstimatedTime());
        if (estimationCompare != 0) {
            return estimationCompare;
        }
        final int frequencyCompare = compareFrequencies(first.getFrequency(), second.getFrequency());
        if (frequencyCompare != 0) {
            return frequencyCompare;
        }
        return compareScheduleTimes(first.getVehicle().scheduleTime, second.getVehicle().scheduleTime);
    }

    private int compareBookmarks(final boolean aBookmarked, final boolean bBookmarked) {
        // Returns -1 when only the first is bookmarked, moving it ahead.
        return aBookmarked == bBookmarked ? 0 : aBookmarked ? -1 : 1;
    }

    private int compareEstimations(@Nullable final Integer aEstimation, @Nullable final Integer bEstimation) {
        final boolean aHaveEstimated = aEstimation != null;
        final boolean bHaveEstimated = bEstimation != null;
        if (aHaveEstimated && bHaveEstimated) {
            return aEstimation.compareTo(bEstimation);
        }
        // Reached only when at least one is null: both null count as equal, and the one with a
        // value sorts first.
        return aHaveEstimated == bHaveEstimated ? 0 : aHaveEstimated ? -1 : 1;
    }

    private int compareFrequencies(@Nullable final Integer aFrequency, @Nullable final Integer bFrequency) {
        final boolean aHaveFreq = aFrequency != null;
        final boolean bHaveFreq = bFrequency != null;
        if (aHaveFreq && bHaveFreq) {
            return aFrequency.compareTo(bFrequency);
        }
        return aHaveFreq == bHaveFreq ? 0 : aHaveFreq ? -1 : 1;
    }

    private int compareScheduleTimes(@Nullable final String aScheduleTime,
                                     @Nullable final String bScheduleTime) {
        final boolean aHaveTime = aScheduleTime != null;
        final boolean bHaveTime = bScheduleTime != null;
        if (aHaveTime && bHaveTime) {
            // Compares strings character by character, ignoring case, not as parsed times.
            return aScheduleTime.compareToIgnoreCase(bScheduleTime);
        }
        return aHaveTime == bHaveTime ? 0 : aHaveTime ? -1 : 1;
    }
}
