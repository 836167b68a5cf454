/*
 * Wraps an AlarmPresenter as an RxJava Action1 whose call casts the emitted object to Hotspot and
 * hands the presenter and that hotspot to AlarmPresenter.access$4800, returning nothing.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Action1;

final class AlarmPresenterLambda6 implements Action1 {
    private final AlarmPresenter presenter;

    private AlarmPresenterLambda6(AlarmPresenter alarmPresenter) {
        this.presenter = alarmPresenter;
    }

    public static Action1 create(AlarmPresenter alarmPresenter) {
        return new AlarmPresenterLambda6(alarmPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        AlarmPresenter.access$4800(this.presenter, (Hotspot) obj);
    }
}
