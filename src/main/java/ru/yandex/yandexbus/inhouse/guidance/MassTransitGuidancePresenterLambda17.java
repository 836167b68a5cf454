/*
 * Adapts MassTransitGuidancePresenter to RxJava's no-argument Action0. Calling the action runs the
 * presenter's static access$7100 with the presenter captured at creation.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.functions.Action0;

final class MassTransitGuidancePresenterLambda17 implements Action0 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda17(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new wrapper bound to the given presenter.
     */
    public static Action0 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda17(presenter);
    }

    @Override
    public void call() {
        MassTransitGuidancePresenter.access$7100(this.presenter);
    }
}
