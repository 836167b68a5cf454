/*
 * An Action1 that hands each support-library Pair it receives to access$4300 on
 * MassTransitGuidancePresenter, along with the presenter captured when create ran.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda4 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda4(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda4(presenter);
    }

    @Override
    public void call(Object obj) {
        // The Pair is passed as a raw type, so its element types are not checked here. Only the
        // Pair cast itself can fail.
        MassTransitGuidancePresenter.access$4300(this.presenter, (Pair) obj);
    }
}
