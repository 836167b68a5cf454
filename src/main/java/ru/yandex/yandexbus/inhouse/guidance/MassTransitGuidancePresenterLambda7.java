/*
 * An Action1 that runs access$4900 on the captured MassTransitGuidancePresenter each time it
 * fires, with a Void value that carries no data.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda7 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda7(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda7(presenter);
    }

    @Override
    public void call(Object obj) {
        // Only null survives the Void cast. Any other object throws ClassCastException before the
        // presenter is called.
        MassTransitGuidancePresenter.access$4900(this.presenter, (Void) obj);
    }
}
