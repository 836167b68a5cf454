package ru.yandex.yandexbus.inhouse.fragment;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.Observable;
import rx.Observer;
import rx.observers.Observers;
import rx.subjects.BehaviorSubject;

/**
 * Holds the latest route. BehaviorSubject hands new subscribers the most recent value immediately.
 */
public final class CurrentRouteRepository {

    @NonNull
    private final BehaviorSubject<RouteModel> subject = BehaviorSubject.create();

    public Observable<RouteModel> observeRoute() {
        return subject.i();
    }

    void publishRoute(final RouteModel route) {
        subject.onNext(route);
    }

    public Observer<RouteModel> getRouteObserver() {
        // Only onNext is forwarded, so a completing source leaves the subject open for later
        // routes.
        return Observers.create((RouteModel route) -> publishRoute(route));
    }
}
