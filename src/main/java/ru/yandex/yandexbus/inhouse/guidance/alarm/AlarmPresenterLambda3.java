/*
 * Adapts an AlarmPresenter into an RxJava Func1 that casts each incoming object to a List and
 * returns whatever AlarmPresenter.access$4200 yields for that presenter and list.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import java.util.List;

import rx.functions.Func1;

final class AlarmPresenterLambda3 implements Func1 {
    private final AlarmPresenter presenter;

    private AlarmPresenterLambda3(AlarmPresenter alarmPresenter) {
        this.presenter = alarmPresenter;
    }

    public static Func1 create(AlarmPresenter alarmPresenter) {
        return new AlarmPresenterLambda3(alarmPresenter);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return AlarmPresenter.access$4200(this.presenter, (List) obj);
    }
}
