/*
 * An Action1 that runs access$4600 on the captured MassTransitGuidancePresenter whenever it is
 * called with a Void value.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda5 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda5(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda5(presenter);
    }

    @Override
    public void call(Object obj) {
        // Void has no instances, so only null passes this cast. Any other value throws
        // ClassCastException, which makes this a trigger with no payload.
        MassTransitGuidancePresenter.access$4600(this.presenter, (Void) obj);
    }
}
