/*
 * Holds no state and passes each received Throwable straight to the static access$8400 of
 * MassTransitGuidancePresenter.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda23 implements Action1 {
    /**
     * There is nothing to capture, so one shared instance serves every caller of create.
     */
    private static final MassTransitGuidancePresenterLambda23 instance = new MassTransitGuidancePresenterLambda23();

    private MassTransitGuidancePresenterLambda23() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        MassTransitGuidancePresenter.access$8400((Throwable) obj);
    }
}
