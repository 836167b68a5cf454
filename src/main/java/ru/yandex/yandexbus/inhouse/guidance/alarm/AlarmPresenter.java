/*
 * Turns a route into a stream of hotspots that should raise a guidance alarm. Google geofencing
 * watches the route's launching and warning hotspots. When a launching hotspot fires, the route's
 * next hotspot is handed to MapKit to watch. The presenter holds two subjects that the streams
 * push into: one feeds the awards checker, and one is read by observeFiredHotspot. Subscriptions
 * made as side effects are collected and cleared when the returned stream is unsubscribed.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;
import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.GoogleGeofencingProvider;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.MapkitGeofencingProvider;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AlarmPresenter extends AbsBasePresenter<Object> implements AlarmContract$Presenter {
    @NonNull
    final GoogleGeofencingProvider googleGeofencing;

    @NonNull
    final MapkitGeofencingProvider mapkitGeofencing;

    @NonNull
    final AlarmLogger alarmLogger;

    @NonNull
    final GetHotspotUsecase getHotspotUsecase;

    /**
     * Receives each hotspot found after a launching geofence fires and is deduplicated. It is a
     * PublishSubject, so only subscribers already present when a hotspot is pushed see it.
     */
    final PublishSubject<Hotspot> warningSubject = PublishSubject.create();

    /**
     * Carries hotspots for award checking. It is fed by fired launching geofences and by hotspots
     * looked up for each emitted warning hotspot. A PublishSubject keeps no history.
     */
    final PublishSubject<Hotspot> firedSubject = PublishSubject.create();

    @NonNull
    private final AwardService awardService;

    @NonNull
    private final GpsEventsRepo gpsEventsRepo;

    public AlarmPresenter(
            @NonNull GoogleGeofencingProvider googleGeofencing,
            @NonNull MapkitGeofencingProvider mapkitGeofencing,
            @NonNull AlarmLogger alarmLogger,
            @NonNull GetHotspotUsecase getHotspotUsecase,
            @NonNull GpsEventsRepo gpsEventsRepo,
            @NonNull AwardService awardService
    ) {
        this.googleGeofencing = googleGeofencing;
        this.mapkitGeofencing = mapkitGeofencing;
        this.alarmLogger = alarmLogger;
        this.getHotspotUsecase = getHotspotUsecase;
        this.awardService = awardService;
        this.gpsEventsRepo = gpsEventsRepo;
    }

    /**
     * Builds the alarm stream but starts no geofencing until it is subscribed. The awards
     * subscription below is made at call time, though. It is released only when the returned
     * observable is unsubscribed.
     */
    public Observable<Hotspot> startGeofencing(final RouteModel routeModel, final String scheme, final int selectedRouteNumber) {
        Timber.d("Invockation of startGeofencing");
        // Owned by this call alone. It collects the awards subscription and every lookup started
        // in doOnNext, so unsubscribing tears them all down together.
        final CompositeSubscription subscriptions = new CompositeSubscription();

        // A new checker for each call, tied to this route. Hotspots pushed to firedSubject from
        // earlier calls reach it too while it stays subscribed.
        final AlarmAwardsChecker alarmAwardsChecker = new AlarmAwardsChecker(routeModel, getHotspotUsecase, awardService);
        subscriptions.add(
                firedSubject.asObservable()
                        .subscribe(alarmAwardsChecker::checkHotspot, Timber::e));

        // Launching hotspots are watched by Google geofencing; once one fires,
        // the next hotspot of the route is watched by MapKit as a warning.
        final Observable<Hotspot> warningMapkitHotspots = getHotspotUsecase.getLaunchingHotspots(routeModel)
                .compose(GeofenceTransformer.TO_LAUNCHING_GEOFENCES)
                .flatMap(googleGeofencing::monitorGeofences)
                .doOnNext(hotspot -> AnalyticsReporter.reportArrival(selectedRouteNumber, hotspot,
                        GenaAppAnalytics.GuidanceArriveSource.GEOFENCING, scheme, routeModel,
                        GetHotspotUsecase.HotspotType.LAUNCHING))
                .doOnNext(hotspot -> alarmLogger.logFiredGeofence(AlarmLogger.Source.GOOGLE, AlarmLogger.HotspotType.FIRST, hotspot))
                .doOnNext(firedSubject::onNext)
                .flatMap(start -> getHotspotUsecase.findLaunchingHotspot(routeModel, start))
                .filter(hotspot -> hotspot != null)
                .distinctUntilChanged()
                .doOnNext(alarmLogger::logGuidanceStarted)
                .doOnNext(warningSubject::onNext)
                .flatMap(mapkitGeofencing::observeHotspot)
                .doOnNext(hotspot -> AnalyticsReporter.reportArrival(selectedRouteNumber, hotspot,
                        GenaAppAnalytics.GuidanceArriveSource.MAPKIT, scheme, routeModel,
                        GetHotspotUsecase.HotspotType.WARNING))
                .doOnNext(hotspot -> alarmLogger.logFiredGeofence(AlarmLogger.Source.MAPKIT, AlarmLogger.HotspotType.WARNING, hotspot))
                .doOnError(throwable -> alarmLogger.logMapkitError())
                .doOnCompleted(() -> alarmLogger.logMapkitFinished());

        // Warning hotspots that Google geofencing watches directly. Each fired one is reported as
        // a GEOFENCING arrival of type WARNING.
        final Observable<Hotspot> warningGoogleHotspots = getHotspotUsecase.getWarningHotspots(routeModel)
                .compose(GeofenceTransformer.TO_WARNING_GEOFENCES)
                .flatMap(googleGeofencing::monitorGeofences)
                .doOnNext(hotspot -> AnalyticsReporter.reportArrival(selectedRouteNumber, hotspot,
                        GenaAppAnalytics.GuidanceArriveSource.GEOFENCING, scheme, routeModel,
                        GetHotspotUsecase.HotspotType.WARNING))
                .doOnNext(hotspot -> alarmLogger.logFiredGeofence(AlarmLogger.Source.GOOGLE, AlarmLogger.HotspotType.WARNING, hotspot));

        // Fails the whole stream as soon as the location mode is no longer high accuracy
        final Observable<Hotspot> lostGpsObservable = gpsEventsRepo.observeLocationModes()
                .filter(locationMode -> locationMode != LocationStatusProvider.LocationMode.HIGH_ACCURACY)
                .map(locationMode -> {
                    // Throwing inside map turns any non-high-accuracy mode into an onError. Once
                    // merged, this ends the whole alarm stream and triggers doOnUnsubscribe
                    // cleanup.
                    throw new RuntimeException("MoshiLocation is not FIGH_ACCURACY");
                });

        // The three sources are merged, so an error from any of them stops the rest.
        // distinctUntilChanged drops a hotspot equal to the one just emitted, for example when
        // Google and MapKit report the same warning back to back. For each warning, a matching
        // hotspot is looked up, and any result goes to firedSubject for award checking.
        return warningGoogleHotspots.mergeWith(warningMapkitHotspots).mergeWith(lostGpsObservable)
                .distinctUntilChanged()
                .doOnSubscribe(() -> Timber.d("Subscribed to notificatePs"))
                .doOnNext(warningHotspot ->
                        subscriptions
                                .add(getHotspotUsecase.findHotspotByType(routeModel, warningHotspot, GetHotspotUsecase.HotspotType.WARNING)
                                        .subscribe(transferHotspot -> firedSubject.onNext(transferHotspot),
                                                throwable -> Timber.d("error on alarm awards check", throwable))
                                )
                )
                .doOnUnsubscribe(() -> unsubscribeAll(subscriptions));
    }

    /**
     * Emits the first hotspot pushed to warningSubject that also appears in the route's warning
     * hotspots. combineLatest pairs it with the latest warning list, and a non-member maps to null
     * and is filtered out. Warnings pushed before subscription are not seen. If both sources
     * complete with no match, first() signals an error through the Single.
     */
    Single<Hotspot> observeFiredHotspot(final RouteModel routeModel) {
        return Observable
                .combineLatest(
                        warningSubject.asObservable(),
                        getHotspotUsecase.getWarningHotspots(routeModel),
                        (warning, hotspots) ->
                                hotspots.contains(warning)
                                        ? warning
                                        : null
                )
                .filter(directAlarm -> directAlarm != null)
                .first()
                .toSingle();
    }

    /**
     * clear() unsubscribes everything held so far but leaves the CompositeSubscription usable. A
     * subscription added afterwards is not unsubscribed automatically.
     */
    private void unsubscribeAll(CompositeSubscription subscriptions) {
        subscriptions.clear();
    }
}
