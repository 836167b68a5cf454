/*
 * Stateless RxJava Func1 that casts its input to Hotspot and returns AlarmPresenter.access$5500
 * for it, with one shared instance serving every caller.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Func1;

final class AlarmPresenterLambda8 implements Func1 {
    /**
     * A single eager instance is enough because the function captures no state, and create returns
     * this same object each time.
     */
    private static final AlarmPresenterLambda8 instance = new AlarmPresenterLambda8();

    private AlarmPresenterLambda8() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return AlarmPresenter.access$5500((Hotspot) obj);
    }
}
