/*
 * Captures a RouteModel and, as a Func1, combines it with each incoming RelativeRect through the
 * static access$4100 of MassTransitGuidancePresenter. It returns the result of that call.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda32 implements Func1 {
    private final RouteModel routeModel;

    /**
     * No presenter is held; the route model is the only captured state.
     */
    private MassTransitGuidancePresenterLambda32(RouteModel routeModel) {
        this.routeModel = routeModel;
    }

    public static Func1 create(RouteModel routeModel) {
        return new MassTransitGuidancePresenterLambda32(routeModel);
    }

    @Override
    public Object call(Object obj) {
        // The route model is passed first and the cast rectangle second.
        return MassTransitGuidancePresenter.access$4100(this.routeModel, (RelativeRect) obj);
    }
}
