/*
 * Thin layer over AlarmPresenter that adds analytics ticking to a geofencing alarm. startAlarm
 * wraps the presenter's hotspot stream so that, while it is subscribed, a 10-second interval
 * reports an alarm tick for the given alarm id. fetchHotspot forwards straight to the presenter.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.Observable;
import rx.Single;
import rx.subscriptions.CompositeSubscription;

public class AlarmService {
    private final AlarmPresenter presenter;

    public AlarmService(AlarmPresenter contractPresenter) {
        this.presenter = contractPresenter;
    }

    @NonNull
    public Observable<Hotspot> startAlarm(RouteModel route, String alarmId, int position) {
        // Each startAlarm call gets its own container, so the ticks of different alarms stop
        // independently when each stream is unsubscribed.
        CompositeSubscription subscriptions = new CompositeSubscription();
        Observable<Long> timer = Observable.interval(10L, TimeUnit.SECONDS);

        return presenter.startGeofencing(route, alarmId, position)
                .doOnSubscribe(() -> subscriptions.add(timer.subscribe(next -> AnalyticsReporter.reportAlarmTick(alarmId))))
                .doOnUnsubscribe(() -> unsubscribeAll(subscriptions));
    }

    public Single<Hotspot> fetchHotspot(RouteModel route) {
        return presenter.observeFiredHotspot(route);
    }

    private void unsubscribeAll(CompositeSubscription subscriptions) {
        subscriptions.clear();
    }
}
