/*
 * Turns the warnings of an AlarmService alarm into calls on the registered AlarmNotifier objects.
 * start drops any earlier subscription and subscribes to a new alarm for the route. For each
 * warning it looks up the matching hotspot of type WARNING and sends the pair to every notifier.
 * The listener list is plain and not synchronized, and each callback loops over it at the moment
 * an event arrives, so a notifier added mid-alarm still hears later events.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Runs a route's alarm for the older AlarmBackgroundService: its notifiers hear when the alarm
 * starts, each warning hotspot of the route paired with the hotspot it warns of (as the mass
 * transit guidance does), and the error that stops it. A new start replaces the running alarm.
 */
public class AlarmController {

    @NonNull
    private final AlarmService alarmService;
    @NonNull
    private final GetHotspotUsecase getHotspotUsecase;
    private final List<AlarmNotifier> listeners = new ArrayList<>();
    /**
     * Starts as an empty subscription, so the first start can unsubscribe without a null check.
     */
    private Subscription alarm = Subscriptions.empty();

    public AlarmController(@NonNull AlarmService alarmService, @NonNull GetHotspotUsecase getHotspotUsecase) {
        this.alarmService = alarmService;
        this.getHotspotUsecase = getHotspotUsecase;
    }

    public void addListener(@NonNull AlarmNotifier listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull AlarmNotifier listener) {
        listeners.remove(listener);
    }

    public void start(@NonNull RouteModel route) {
        // Ends the earlier alarm first, so two alarms never notify at once.
        alarm.unsubscribe();
        // doOnSubscribe sits before observeOn, so the start notification runs on the thread that
        // subscribes, not on the main thread. flatMap emits one pair per hotspot that the lookup
        // emits, so a lookup that emits nothing gives that warning no notification.
        alarm = alarmService.startAlarm(route, String.valueOf(System.currentTimeMillis()), 0)
                .doOnSubscribe(() -> {
                    for (AlarmNotifier listener : listeners) {
                        listener.showStartNotification();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(warning -> getHotspotUsecase.findHotspotByType(route, warning, GetHotspotUsecase.HotspotType.WARNING)
                        .map(hotspot -> HotspotsPair.create(warning, hotspot)))
                .subscribe(pair -> {
                    for (AlarmNotifier listener : listeners) {
                        listener.showGuidanceNotification(pair);
                    }
                }, error -> {
                    // Any error, whether from the alarm service or from a hotspot lookup, ends the
                    // subscription, so no warnings follow the error notification.
                    for (AlarmNotifier listener : listeners) {
                        listener.showErrorNotification(error);
                    }
                });
    }
}
