/*
 * Binds a MassTransitGuidancePresenter to RxJava's Action0, so that invoking the action with no
 * arguments runs access$8500 for that presenter.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.functions.Action0;

final class MassTransitGuidancePresenterLambda24 implements Action0 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda24(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda24(presenter);
    }

    @Override
    public void call() {
        // The presenter reference is final, so every invocation targets the instance that was
        // passed to create.
        MassTransitGuidancePresenter.access$8500(this.presenter);
    }
}
