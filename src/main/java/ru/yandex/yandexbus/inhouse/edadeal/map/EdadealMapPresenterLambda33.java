/*
 * Shared stateless Func1 that casts each item to the MapKit Map and returns the result of
 * EdadealMapPresenter.access$5500 for that map.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import com.yandex.mapkit.map.Map;

import rx.functions.Func1;

final class EdadealMapPresenterLambda33 implements Func1 {
    private static final EdadealMapPresenterLambda33 instance = new EdadealMapPresenterLambda33();

    private EdadealMapPresenterLambda33() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$5500((Map) obj);
    }
}
