/*
 * Builds the observable streams behind a stop card: a header summary, the stop's transport lines
 * with bookmark flags, taxi rides, ads and app suggestions. The constructor calls loadHotspot
 * once, and the resulting observable feeds both the transport stream and the taxi stream. Each
 * loaded hotspot also pushes a fuller Summary into summarySubject, and getApps reads that subject.
 * Bookmarks live in StopCardDataSync: syncTransport flips a vehicle there, and the saved-transport
 * stream then re-marks the list.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.common.util.TransportComparator;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.items.Ads;
import ru.yandex.yandexbus.inhouse.stop.card.items.App;
import ru.yandex.yandexbus.inhouse.stop.card.items.Summary;
import ru.yandex.yandexbus.inhouse.stop.card.items.Taxi;
import ru.yandex.yandexbus.inhouse.stop.card.items.Transport;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class StopCardRepository {

    final StopModel stopModel;
    /**
     * Holds the latest summary for the card; it starts with a name-only Summary and is replaced by
     * one built from each loaded hotspot.
     */
    final BehaviorSubject<Summary> summarySubject;
    final SettingsService settingsService;
    final TaxiManager taxiManager;
    final FeatureManager featureManager;

    private final StopCardDataSync stopDataSync;
    private final MasstransitService masstransitService;
    private final AdvertiserFactory advertiserFactory;

    private final Observable<List<Transport>> transportsObservable;
    private final Observable<List<Taxi>> taxiObservable;

    public StopCardRepository(StopModel stopModel,
                              StopCardDataSync stopOpenDataSync,
                              MasstransitService masstransitService,
                              TaxiManager taxiManager,
                              AdvertiserFactory advertiserFactory,
                              SettingsService settingsService,
                              FeatureManager featureManager) {
        this.summarySubject = BehaviorSubject.create();
        this.stopModel = stopModel;
        this.masstransitService = masstransitService;
        this.taxiManager = taxiManager;
        this.stopDataSync = stopOpenDataSync;
        this.advertiserFactory = advertiserFactory;
        this.settingsService = settingsService;
        this.featureManager = featureManager;
        // Both streams are built from this one hotspot observable, so it has to exist before
        // either of them.
        Observable<Hotspot> stopObservable = loadHotspot();
        transportsObservable = createTransportStream(stopObservable);
        taxiObservable = createTaxiStream(stopObservable);
        // The subject is seeded from the StopModel name so that subscribers get a title before the
        // hotspot arrives.
        summarySubject.onNext(new Summary(stopModel.getName()));
    }

    public StopModel getStopModel() {
        return stopModel;
    }

    /**
     * Flips the bookmark state: a transport that is already bookmarked is removed from the sync
     * store, and any other is added.
     */
    void syncTransport(Transport transport) {
        if (transport.isBookmarked()) {
            stopDataSync.removeVehicle(transport.getVehicle());
        } else {
            stopDataSync.addVehicle(transport.getVehicle());
        }
    }

    @NonNull
    public Observable<Summary> getSummary() {
        return summarySubject;
    }

    @NonNull
    public Observable<List<Transport>> getTransports() {
        return transportsObservable;
    }

    @NonNull
    public Observable<List<Taxi>> getTaxi() {
        return taxiObservable.j();
    }

    @NonNull
    public Observable<List<Ads>> getAds() {
        return Observable.a(new Ads(advertiserFactory)).y();
    }

    @NonNull
    public Observable<List<App>> getApps() {
        // The two predicate lambdas require the METRO_N_TRAINS feature and a stop type of
        // "underground" or "railway". The mapping turns "railway" into Type.RAILWAY and the other
        // type into Type.UNDERGROUND. Its unguarded summary.type.equals call only sees those two
        // strings.
        return summarySubject.f(summary -> Observable.a(summary)
                .e(s -> featureManager.isEnabled(Feature.METRO_N_TRAINS))
                .e(s -> "underground".equals(s.type) || "railway".equals(s.type))
                .h(s -> new App(summary.type.equals("railway") ? Type.RAILWAY : Type.UNDERGROUND))
                .y())
                .c(Collections.emptyList());
    }

    @NonNull
    private Observable<Hotspot> loadHotspot() {
        // An atomic holder is used because the lambdas need an effectively final reference. One
        // callback stores the start time, and the success and error callbacks both read it to
        // report the load duration.
        AtomicLong startTime = new AtomicLong();
        return masstransitService.getHotspot(stopModel.getStopId())
                .a(() -> startTime.set(AnalyticsReporter.currentTime()))
                .d(o -> AnalyticsReporter.reportLoad(startTime.get(), null))
                .c(o -> AnalyticsReporter.reportLoad(startTime.get(), (Throwable) o))
                .a(AndroidSchedulers.mainThread())
                .b()
                .b(o -> {
                    Hotspot hotspot = (Hotspot) o;
                    // This richer summary, carrying the name, type and hotspot, is what getApps
                    // reacts to.
                    summarySubject.onNext(new Summary(hotspot.name, hotspot.type, hotspot));
                });
    }

    private Observable<List<Transport>> createTransportStream(Observable<Hotspot> hotspotObservable) {
        // This flag is shared between the timed reload and the combining lambda below. It is set
        // when a fresh list arrives and cleared after sorting.
        AtomicBoolean syncTransportStream = new AtomicBoolean(false);
        // Reloads the stop's transport every 60 seconds
        Observable updateTransport = Observable.a(0L, 60L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .f(o -> hotspotObservable)
                .f(o -> {
                    Hotspot hotspot = (Hotspot) o;
                    // Each vehicle becomes a Transport marked not bookmarked, with the region id
                    // found for the hotspot's point. The combining lambda sets the real flags.
                    return Observable.a(hotspot.transport)
                            .h(vehicle -> new Transport(vehicle, false,
                                    settingsService.regionSettings.getRegion(hotspot.point).id))
                            .y();
                })
                .a(throwable -> Timber.d((Throwable) throwable));
        // The combining lambda receives the latest transport list and the saved-transport map, and
        // it re-marks every item each time either input emits.
        return Observable.a(updateTransport.b(items -> syncTransportStream.set(true)),
                stopDataSync.getSavedTransports(),
                (o1, o2) -> {
                    List<Transport> transports = (List<Transport>) o1;
                    Map transportsDb = (Map) o2;
                    for (Transport transport : transports) {
                        // The lookup key is built from this stop's id and the vehicle's line id.
                        if (transportsDb.containsKey(StopCardDataSync.buildTransportKey(stopModel.getStopId(),
                                transport.getVehicle().getLineId()))) {
                            transport.setBookmarked(true);
                        } else {
                            transport.setBookmarked(false);
                        }
                    }
                    // Sort only after a fresh transport load, not when only the saved ones change
                    if (syncTransportStream.get()) {
                        Collections.sort(transports, TransportComparator.INSTANCE);
                        syncTransportStream.set(false);
                    }
                    // The same list instance is changed in place and returned, so sorting and
                    // flags persist on the objects that later emissions re-mark.
                    return transports;
                });
    }

    private Observable<List<Taxi>> createTaxiStream(Observable<Hotspot> hotspotObservable) {
        // For each hotspot, rides are requested at its point with null as the second argument, and
        // each ride is wrapped in Taxi. The predicate compares the ride's service with NO_SERVICE
        // and falls back to false when there is none. A failed request is turned into an empty
        // list.
        return hotspotObservable.f(hotspot -> taxiManager.requestRides(taxiManager.createRideRequest(hotspot.point, null))
                .d(ride -> (new Taxi((Ride) ride)))
                .b()
                .e(taxi -> ((Taxi) taxi).getRide().getService()
                        .a(service -> ru.yandex.yandexbus.inhouse.feature.Taxi.NO_SERVICE != service)
                        .c(false))
                .y()
                .j(throwable -> Collections.emptyList()))
                .d(Collections.emptyList());
    }
}
