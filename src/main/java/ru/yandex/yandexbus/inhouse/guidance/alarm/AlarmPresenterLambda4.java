/*
 * Packages a position, an alarm id and a route into an RxJava Action1 that, for each emitted
 * object, casts it to Hotspot and passes all four values to AlarmPresenter.access$4300.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.functions.Action1;

final class AlarmPresenterLambda4 implements Action1 {
    private final int position;
    private final String alarmId;
    private final RouteModel route;

    private AlarmPresenterLambda4(int i, String str, RouteModel routeModel) {
        this.position = i;
        this.alarmId = str;
        this.route = routeModel;
    }

    public static Action1 create(int i, String str, RouteModel routeModel) {
        return new AlarmPresenterLambda4(i, str, routeModel);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // No presenter instance is captured here, so the static call sees only the three values
        // fixed at creation plus the incoming hotspot.
        AlarmPresenter.access$4300(this.position, this.alarmId, this.route, (Hotspot) obj);
    }
}
