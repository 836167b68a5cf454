/*
 * Shared stateless Func2 that casts both arguments to GeoModel and passes them, in the order
 * received, to EdadealMapPresenter.access$8100, returning its result unchanged.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

import rx.functions.Func2;

final class EdadealMapPresenterLambda29 implements Func2 {
    private static final EdadealMapPresenterLambda29 instance = new EdadealMapPresenterLambda29();

    private EdadealMapPresenterLambda29() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return EdadealMapPresenter.access$8100((GeoModel) obj, (GeoModel) obj2);
    }
}
