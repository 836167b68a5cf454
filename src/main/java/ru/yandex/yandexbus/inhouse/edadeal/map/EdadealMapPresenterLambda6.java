package ru.yandex.yandexbus.inhouse.edadeal.map;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless Func1 that turns an emitted List into an Observable through Observable.from, shared as
 * one instance.
 */
final class EdadealMapPresenterLambda6 implements Func1 {
    private static final EdadealMapPresenterLambda6 instance = new EdadealMapPresenterLambda6();

    private EdadealMapPresenterLambda6() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Observable.from((List) obj);
    }
}
