/*
 * Acts as an Action1 that delivers each HotspotsPair it receives to access$8300 on
 * MassTransitGuidancePresenter, together with the presenter it was created for.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotsPair;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda22 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda22(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda22(presenter);
    }

    @Override
    public void call(Object obj) {
        // Nothing is returned and all handling of the pair is left to access$8300. An argument of
        // the wrong type throws ClassCastException here.
        MassTransitGuidancePresenter.access$8300(this.presenter, (HotspotsPair) obj);
    }
}
