/*
 * Presents one mass-transit route before and during guidance and runs its arrival alarm.
 * attachView wires view events to the navigator and the alarm toggle, and pairs the route with
 * each map viewport rect to place the camera. Switching the alarm on first asks for location
 * permission and any missing system settings, then persists the state and starts a hotspot stream.
 * That stream retries when high-accuracy location returns, ends after the final transfer, and
 * reports each step to pendingActionRepository, to analytics and, while no view is attached, to
 * notifications. hotspotSubscription marks a running alarm, and startTimestamp is captured anew on
 * each start.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import icepick.State;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotsPair;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.Position;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.award.events.ActionAwardEvent;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.Completable;
import rx.Notification;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class MassTransitGuidancePresenter extends AbsBasePresenter<GuidanceContract.MassTransitView> implements GuidanceContract.MassTransitPresenter {

    /**
     * Set in attachView and cleared in detachView; when null, alarm callbacks fall back to system
     * notifications instead of the screen.
     */
    @Nullable
    GuidanceContract.MassTransitView view;
    @NonNull
    final GuidanceContract.Navigator navigator;
    @NonNull
    RouteModel route;

    /**
     * Holds the latest viewport rect and replays it to the route pipeline, so that pipeline still
     * gets a rect emitted before it subscribed.
     */
    BehaviorSubject<RelativeRect> routeRectSubject = BehaviorSubject.create();
    @NonNull
    final RouteMapService routeMapService;
    @NonNull
    private final SettingsService settingsService;
    @NonNull
    private final PermissionHelper permissionHelper;
    @NonNull
    private final AlarmService alarmService;
    @NonNull
    final SystemSettingsHelper systemSettingsHelper;
    @NonNull
    final GetHotspotUsecase getHotspotUsecase;
    @NonNull
    final AlarmNotifier alarmNotifier;
    @NonNull
    private final AwardService awardService;
    @NonNull
    private AlarmSettings alarmSettings;
    @NonNull
    final GpsEventsRepo gpsEventsRepo;
    @NonNull
    private final BackNotificationService backNotificationService;
    @NonNull
    final MapProxy mapProxy;

    /**
     * The running alarm chain; while it is non-null and still subscribed the alarm counts as
     * running, which setAlarmState uses to skip a restart and stopAlarm uses to act only once.
     */
    @Nullable
    private Subscription hotspotSubscription;
    /**
     * The pending permission and settings request; it is replaced on every switch-on, so only the
     * latest request can turn the alarm on.
     */
    private Subscription settingsSubscription;

    /**
     * Seconds since the epoch, set each time the alarm starts; 0 until then, and passed to
     * analytics as is.
     */
    long startTimestamp;

    // index of the route, reported to analytics and passed to the navigator
    int routeIndex;

    /**
     * URI of the route the camera was last moved to; it is kept across state restore, so the
     * camera is not moved again for the same route.
     */
    @State
    String selectedRouteUri;
    @NonNull
    final AlarmPendingActionRepository pendingActionRepository;

    /**
     * Only stores dependencies; pos becomes routeIndex, and no subscription starts until
     * attachView.
     */
    public MassTransitGuidancePresenter(
            @NonNull final GuidanceContract.Navigator navigator,
            @NonNull final RouteMapService routeMapService,
            @NonNull final RouteModel route,
            @NonNull final AlarmService alarmService,
            @NonNull final SettingsService settingsService,
            @NonNull final PermissionHelper permissionHelper,
            @NonNull final SystemSettingsHelper systemSettingsHelper,
            @NonNull final GetHotspotUsecase getHotspotUsecase,
            @NonNull final AlarmNotifier alarmNotifier,
            @NonNull final AwardService awardService,
            @NonNull final AlarmSettings alarmSettings,
            @NonNull final GpsEventsRepo gpsRepo,
            @NonNull final MapProxy mapProxy,
            @NonNull final BackNotificationService backNotificationService,
            final int pos,
            @NonNull final AlarmPendingActionRepository pendingActionsRepository
    ) {
        this.navigator = navigator;
        this.routeMapService = routeMapService;
        this.route = route;
        this.settingsService = settingsService;
        this.permissionHelper = permissionHelper;
        this.alarmService = alarmService;
        this.systemSettingsHelper = systemSettingsHelper;
        this.getHotspotUsecase = getHotspotUsecase;
        this.alarmNotifier = alarmNotifier;
        this.awardService = awardService;
        this.alarmSettings = alarmSettings;
        this.gpsEventsRepo = gpsRepo;
        this.mapProxy = mapProxy;
        this.backNotificationService = backNotificationService;
        this.routeIndex = pos;
        this.pendingActionRepository = pendingActionsRepository;
    }

    @Override
    public void attachView(@NonNull final GuidanceContract.MassTransitView view) {
        super.attachView(view);
        this.view = view;


        // The back-notification listener shows the empty state, finishes guidance (analytics plus
        // stopping the alarm) and dismisses the screen, then returns true.
        addSubscription(backNotificationService.addListener(() -> {
            getView().showEmptyState();
            finishGuidance();
            navigator.dismiss();
            return true;
        }));

        getView().showRouteInfo(route, settingsService.regionSettings.getCurrentCity().getValue());

        // Viewport rects from the view feed routeRectSubject, and the second stream pairs the
        // route with every rect it replays.
        addSubscription(view.observeMapViewport().subscribe(routeRectSubject::onNext),
                Observable.just(route)
                        .switchMap(routeModel -> routeRectSubject.map(rect -> Pair.create(routeModel, rect)))
                        .subscribe(pair -> {
                            routeMapService.setRoute(pair.first);
                            if (pair.first != null) {
                                String uri = pair.first.getUri();
                                // move the camera only when another route is selected
                                if (!uri.equals(selectedRouteUri)) {
                                    mapProxy.publishRect(pair.second);
                                    mapProxy.moveCamera(new Position(pair.first.getBoundingBox()));
                                }
                                selectedRouteUri = uri;
                            } else {
                                selectedRouteUri = null;
                            }
                        }),
                view.observeOkClicks().subscribe(click -> navigator.showGuidance(route, routeIndex)),
                view.observeChecked().subscribe(isChecked -> toggleAlarm(isChecked, true)),
                view.observeBackClicks().subscribe(click -> exitGuidance())
        );
        // A route made only of walking or underground sections gets no alarm and only shows
        // progress; otherwise a persisted ON alarm state switches the alarm on again as a
        // non-manual action.
        if (!hasTransitSections()) {
            getView().showProgress();
        } else {
            addSubscription(settingsService.alarmSettings.alarmState.observe()
                    .filter(state -> state == ru.yandex.yandexbus.inhouse.account.settings.State.ON)
                    .subscribe(state -> toggleAlarm(true, false)));
        }
    }

    @Override
    public void detachView(@NonNull final GuidanceContract.MassTransitView view) {
        this.view = null;
        super.detachView(view);
    }

    /**
     * Switching on makes no change until permission, the view's settings prompts and the
     * system-level check all complete, and only then sets the state ON; if any step errors, the
     * checkbox stays unchecked. Switching off sets the state OFF at once and reports a manual
     * switch-off.
     */
    public void toggleAlarm(final boolean isChecked, final boolean manual) {
        if (!hasTransitSections()) {
            return;
        }

        if (isChecked) {
            // we set it off because we do not know what to user choose in permission dialog
            // it will be back on user answer
            getView().setChecked(false);

            if (settingsSubscription != null) {
                settingsSubscription.unsubscribe();
            }

            Completable permissionObservable = permissionHelper.requestLocationPermission();
            // The prompt step completes at once when no setting is missing; otherwise the view
            // asks the user for the missing ones.
            Completable settings = alarmSettings.getMissingSettings().isEmpty()
                    ? Completable.complete()
                    : getView().requestRequiredSettings(alarmSettings.getMissingSettings());

            // Order matters: permission first, then the user prompts, and only then
            // checkRequiredSettings, which reads the missing list again after the user has
            // answered.
            settingsSubscription = permissionObservable.andThen(settings)
                    .andThen(checkRequiredSettings())
                    .subscribe(() -> setAlarmState(true, manual), throwable -> {
                    });

            addSubscription(settingsSubscription);

        } else {
            setAlarmState(false, manual);
            AnalyticsReporter.reportAlarmSwitchOff(
                    route.getUri(),
                    routeIndex,
                    GenaAppAnalytics.GuidanceAlarmSwitchOffSource.MANUAL, startTimestamp);
        }
    }

    /**
     * Persists the alarm state and syncs the checkbox; true starts the alarm chain unless one is
     * already running, and false stops it.
     */
    final void setAlarmState(boolean isChecked, boolean isManual) {
        settingsService.alarmSettings.alarmState.setValue(isChecked
                ? ru.yandex.yandexbus.inhouse.account.settings.State.ON
                : ru.yandex.yandexbus.inhouse.account.settings.State.OFF);
        getView().setChecked(isChecked);
        if (isChecked) {
            // When a chain is already running, the call only updates the state and the checkbox,
            // with no new timestamp, analytics or subscriptions.
            boolean alreadyRunning = hotspotSubscription != null && !hotspotSubscription.isUnsubscribed();
            if (alreadyRunning) {
                return;
            }

            // The timestamp must be taken before analytics and showRouteHints, since both report
            // it, and startAlarm receives it as a string.
            captureStartTime();

            AnalyticsReporter.reportAlarmSwitchOn(route, routeIndex, startTimestamp, isManual);

            showRouteHints();

            // notify about the alarm when a hotspot arrives and no view is attached
            alarmService.fetchHotspot(route)
                    .subscribe(
                            hotspot -> {
                                if (view == null) {
                                    alarmNotifier.showStartNotification();
                                }
                            },
                            err -> {
                                Timber.e(err);
                                resetAlarmUi();
                            }
                    );

            // subscribe to alarm events
            addSubscription(
                    pendingActionRepository.observePairs().subscribe(action -> showHotspot(action.getPair())),
                    pendingActionRepository.observeErrors().subscribe(action -> resetAlarmUi()),
                    pendingActionRepository.observeFinished().subscribe(action -> getView().setChecked(false))
            );

            // start alarm service
            hotspotSubscription = alarmService.startAlarm(route, String.valueOf(startTimestamp), routeIndex)
                    .doOnSubscribe(() -> {
                        if (view != null) {
                            getView().setChecked(true);
                        }
                        alarmNotifier.showStartNotification();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(err -> {
                        pendingActionRepository.submit(AlarmPendingActionRepository.PendingAlarmAction.ofError(err));
                        if (view == null) {
                            alarmNotifier.showErrorNotification(err);
                        }
                        if (!AlarmSettings.RequiredSetting.LOCATION_HIGH_ACCURACY.isSatisfied(systemSettingsHelper)) {
                            AnalyticsReporter.reportAlarmSwitchOff(route.getUri(), routeIndex,
                                    GenaAppAnalytics.GuidanceAlarmSwitchOffSource.GPS_LOST, startTimestamp);
                        } else if (!AlarmSettings.RequiredSetting.POWER_SAVE_OFF.isSatisfied(systemSettingsHelper)) {
                            AnalyticsReporter.reportAlarmSwitchOff(route.getUri(), routeIndex,
                                    GenaAppAnalytics.GuidanceAlarmSwitchOffSource.BATTERY, startTimestamp);
                        }
                    })
                    // resume once the location mode is high accuracy again
                    .retryWhen(errors -> gpsEventsRepo.observeLocationModes()
                            .filter(locationMode -> locationMode == LocationStatusProvider.LocationMode.HIGH_ACCURACY)
                            .doOnNext(locationMode -> AnalyticsReporter.reportAlarmSwitchOn(route, routeIndex, startTimestamp, false)))
                    .flatMap(warningHotspot -> getHotspotUsecase.findHotspotByType(route, warningHotspot, GetHotspotUsecase.HotspotType.WARNING)
                            .map(finish -> HotspotsPair.create(warningHotspot, finish)))
                    .materialize()
                    // complete right after the hotspot of the final transfer
                    .flatMap(notification -> {
                        Observable<Notification<HotspotsPair>> observable;
                        if (notification.getKind() != Notification.Kind.OnNext) {
                            observable = Observable.just(notification);
                        } else if (isFinalTransfer(notification.getValue().getTransferHotspot())) {
                            Notification<HotspotsPair> complete = Notification.createOnCompleted();
                            observable = Observable.just(notification, complete);
                        } else {
                            observable = Observable.just(notification);
                        }
                        return observable;
                    })
                    .dematerialize()
                    .cast(HotspotsPair.class)
                    .subscribe(hotspotsPair -> {
                                if (view == null) {
                                    alarmNotifier.showGuidanceNotification(hotspotsPair);
                                }
                                AnalyticsReporter.reportHotspot(route, routeIndex, hotspotsPair.getTransferHotspot(), startTimestamp);
                                pendingActionRepository.submit(AlarmPendingActionRepository.PendingAlarmAction.ofPair(hotspotsPair));
                            },
                            err -> {
                            },
                            () -> pendingActionRepository.submit(AlarmPendingActionRepository.PendingAlarmAction.ofSuccess()));

        } else { // false
            stopAlarm();
        }
    }

    /**
     * Takes the last section that is not a walking section and checks whether its TRANSFER stop id
     * matches the hotspot id. At least one such section must exist, or get(-1) throws.
     */
    private boolean isFinalTransfer(final Hotspot hotspot) {
        final List<RouteModel.RouteSection> transports = Stream.of(route.getRouteSections())
                .filter(section -> !GetHotspotUsecase.isWalkingSection(section))
                .collect(Collectors.toList());
        final RouteModel.RouteSection lastSection = transports.get(transports.size() - 1);
        return GetHotspotUsecase.HotspotType.TRANSFER.matchesStopId(lastSection, hotspot.id);
    }

    /**
     * Does nothing when no chain is running, so the award fires at most once per running chain,
     * before it is unsubscribed.
     */
    private void stopAlarm() {
        if (hotspotSubscription == null || hotspotSubscription.isUnsubscribed()) {
            return;
        }
        awardService.trigger(new ActionAwardEvent(ActionAwardEvent.Action.ALARM_COMPLETED));
        hotspotSubscription.unsubscribe();
    }

    /**
     * Reads the missing settings again after the prompts: none completes at once, one uses that
     * setting's own request, and several use one request that opens system settings and passes
     * only when every setting is satisfied.
     */
    private Completable checkRequiredSettings() {
        final List<AlarmSettings.RequiredSetting> settings = alarmSettings.getMissingSettings();
        if (settings.size() == 0) {
            return Completable.complete();
        } else if (settings.size() == 1) {
            return settings.get(0).requestSetting(systemSettingsHelper);
        }
        // several settings: all of them have to be enabled
        return systemSettingsHelper.requestSetting(
                () -> {
                    for (AlarmSettings.RequiredSetting setting : settings) {
                        if (!setting.isSatisfied(systemSettingsHelper)) {
                            return false;
                        }
                    }
                    return true;
                },
                requestId -> systemSettingsHelper.openSettings(requestId));
    }

    /**
     * Only routes with at least one UNDERGROUND section report the hints, using the just-captured
     * timestamp, and hide the progress shown in attachView.
     */
    private void showRouteHints() {
        if (Stream.of(route.getRouteSections()).anyMatch(section -> section.getType() == RouteModel.RouteSection.SectionType.UNDERGROUND)) {
            AnalyticsReporter.reportRouteHintsShown(String.valueOf(startTimestamp));
            getView().hideProgress();
        }
    }

    /**
     * Changes only the screen; the persisted alarm state is left untouched.
     */
    public void resetAlarmUi() {
        getView().setChecked(false);
        getView().hideEmptyState();
    }

    /**
     * first() takes just the dialog's first result, which is then ignored.
     */
    public void showHotspot(final HotspotsPair hotspotsPair) {
        navigator.showExitDialog(hotspotsPair.getTransferHotspot())
                .first()
                .subscribe();
    }

    /**
     * Returns false when every section is walking or underground, and also for an empty section
     * list, since allMatch is true on an empty stream; for example walk plus bus gives true, and
     * walk plus underground gives false.
     */
    private boolean hasTransitSections() {
        return !Stream.of(route.getRouteSections())
                .allMatch(section -> section.isWalk() || section.getType() == RouteModel.RouteSection.SectionType.UNDERGROUND);
    }

    private boolean isAlarmSwitchOn() {
        return settingsService.alarmSettings.alarmState.getValue() == ru.yandex.yandexbus.inhouse.account.settings.State.ON;
    }

    /**
     * Same as the back-notification listener, except it shows the error state instead of the empty
     * state.
     */
    final void exitGuidance() {
        getView().showError();
        finishGuidance();
        navigator.dismiss();
    }

    /**
     * Reports whether the alarm was in use, always reports an END_GUIDANCE switch-off (with
     * startTimestamp still 0 if the alarm never started), and then stops any running alarm.
     */
    public void finishGuidance() {
        AnalyticsReporter.reportGuidanceFinished(route, routeIndex, hasTransitSections() && isAlarmSwitchOn());
        AnalyticsReporter.reportAlarmSwitchOff(
                route.getUri(),
                routeIndex,
                GenaAppAnalytics.GuidanceAlarmSwitchOffSource.END_GUIDANCE,
                startTimestamp);
        stopAlarm();
    }

    /**
     * Truncates to whole seconds: 12345678 ms becomes 12345 s.
     */
    private long captureStartTime() {
        startTimestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return startTimestamp;
    }
}
