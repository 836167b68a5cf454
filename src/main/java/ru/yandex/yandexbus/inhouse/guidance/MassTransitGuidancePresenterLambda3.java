/*
 * A Func1 that turns a RouteModel into whatever access$4200 on MassTransitGuidancePresenter
 * returns for the presenter captured at creation.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda3 implements Func1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda3(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every call allocates a new wrapper, so wrappers are not shared across presenters.
     */
    public static Func1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda3(presenter);
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a RouteModel fails the cast with ClassCastException before the
        // presenter is reached.
        return MassTransitGuidancePresenter.access$4200(this.presenter, (RouteModel) obj);
    }
}
