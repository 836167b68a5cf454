/*
 * Shared stateless Func1 that casts each emitted item to Integer and returns FuncTools.fromInteger
 * applied to it; the private constructor keeps getInstance's object the only instance.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;

import rx.functions.Func1;

final class EdadealMapPresenterLambda31 implements Func1 {
    private static final EdadealMapPresenterLambda31 instance = new EdadealMapPresenterLambda31();

    private EdadealMapPresenterLambda31() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return FuncTools.fromInteger((Integer) obj);
    }
}
