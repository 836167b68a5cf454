/*
 * An Action1 that forwards each account-settings State it receives to access$5700 on
 * MassTransitGuidancePresenter, together with the presenter captured at creation.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.account.settings.State;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda9 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda9(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A new wrapper is built on each call and holds a strong reference to the presenter for as
     * long as the wrapper lives.
     */
    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda9(presenter);
    }

    @Override
    public void call(Object obj) {
        MassTransitGuidancePresenter.access$5700(this.presenter, (State) obj);
    }
}
