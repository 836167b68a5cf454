/*
 * Wraps the captured presenter as an RxJava Func1 that maps an Observable argument to whatever
 * access$7300 on MassTransitGuidancePresenter returns for that presenter.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import rx.Observable;
import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda19 implements Func1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda19(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda19(presenter);
    }

    @Override
    public Object call(Object obj) {
        // The result is returned as a plain Object, so callers must cast it to the type they
        // expect.
        return MassTransitGuidancePresenter.access$7300(this.presenter, (Observable) obj);
    }
}
