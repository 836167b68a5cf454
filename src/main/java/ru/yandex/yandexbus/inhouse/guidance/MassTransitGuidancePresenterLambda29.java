/*
 * Captures one Hotspot and, as a Func1, pairs it with each incoming Hotspot in a call to
 * access$7700 on MassTransitGuidancePresenter. It returns the result of that call.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda29 implements Func1 {
    private final Hotspot hotspot;

    private MassTransitGuidancePresenterLambda29(Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    public static Func1 create(Hotspot hotspot) {
        return new MassTransitGuidancePresenterLambda29(hotspot);
    }

    @Override
    public Object call(Object obj) {
        // The captured hotspot is passed first and the incoming one second.
        return MassTransitGuidancePresenter.access$7700(this.hotspot, (Hotspot) obj);
    }
}
