/*
 * Turns an Action1 callback into a call to access$7200 on MassTransitGuidancePresenter, passing
 * the captured presenter and the received value as a Throwable.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda18 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda18(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda18(presenter);
    }

    @Override
    public void call(Object obj) {
        // Any argument that is not a Throwable fails this cast with ClassCastException, while null
        // passes through unchanged.
        MassTransitGuidancePresenter.access$7200(this.presenter, (Throwable) obj);
    }
}
