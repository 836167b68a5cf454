/*
 * Exposes MassTransitGuidancePresenter as a Func1 that takes a Hotspot and returns the result of
 * access$7600 for the presenter captured when create ran.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda20 implements Func1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda20(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a fresh wrapper on each call, so two wrappers for the same presenter are separate
     * objects.
     */
    public static Func1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda20(presenter);
    }

    @Override
    public Object call(Object obj) {
        // Casts the input to Hotspot before forwarding it.
        return MassTransitGuidancePresenter.access$7600(this.presenter, (Hotspot) obj);
    }
}
