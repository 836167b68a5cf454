/*
 * Shared stateless Func1 that casts each emitted item to GeoModel and returns whatever
 * EdadealMapPresenter.access$7700 yields for it; getInstance always hands out the one static
 * instance.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

import rx.functions.Func1;

final class EdadealMapPresenterLambda28 implements Func1 {
    private static final EdadealMapPresenterLambda28 instance = new EdadealMapPresenterLambda28();

    private EdadealMapPresenterLambda28() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$7700((GeoModel) obj);
    }
}
