/*
 * Passes each Boolean received through Action1 to access$4800 on MassTransitGuidancePresenter,
 * together with the presenter captured at creation.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda6 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda6(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda6(presenter);
    }

    @Override
    public void call(Object obj) {
        // The Boolean stays boxed, so a null value reaches access$4800 as null rather than failing
        // here.
        MassTransitGuidancePresenter.access$4800(this.presenter, (Boolean) obj);
    }
}
