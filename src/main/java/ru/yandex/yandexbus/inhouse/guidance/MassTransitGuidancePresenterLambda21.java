/*
 * Maps an RxJava Notification through access$8100 on MassTransitGuidancePresenter, using the
 * presenter captured at creation. The result of that method becomes the Func1 output.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.Notification;
import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda21 implements Func1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda21(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda21(presenter);
    }

    @Override
    public Object call(Object obj) {
        // The whole Notification is passed on, so onNext, onError and onCompleted signals all
        // reach the same method unchanged.
        return MassTransitGuidancePresenter.access$8100(this.presenter, (Notification) obj);
    }
}
