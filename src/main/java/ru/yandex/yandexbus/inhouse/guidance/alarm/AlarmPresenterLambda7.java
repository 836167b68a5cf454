/*
 * Binds an AlarmPresenter and a RouteModel into an RxJava Func1 that casts each incoming object to
 * Hotspot and returns the result of AlarmPresenter.access$4900 for presenter, route and hotspot.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.functions.Func1;

final class AlarmPresenterLambda7 implements Func1 {
    private final AlarmPresenter presenter;
    private final RouteModel route;

    private AlarmPresenterLambda7(AlarmPresenter alarmPresenter, RouteModel routeModel) {
        this.presenter = alarmPresenter;
        this.route = routeModel;
    }

    public static Func1 create(AlarmPresenter alarmPresenter, RouteModel routeModel) {
        return new AlarmPresenterLambda7(alarmPresenter, routeModel);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The route is fixed when create is called, so every hotspot passed through this function
        // is paired with that same route.
        return AlarmPresenter.access$4900(this.presenter, this.route, (Hotspot) obj);
    }
}
