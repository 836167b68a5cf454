/*
 * Shared stateless Func1 that casts each item to CameraController.CameraPositionChanged and
 * returns the result of EdadealMapPresenter.access$4200; an item of any other type fails the cast
 * with ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.functions.Func1;

final class EdadealMapPresenterLambda3 implements Func1 {
    private static final EdadealMapPresenterLambda3 instance = new EdadealMapPresenterLambda3();

    private EdadealMapPresenterLambda3() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$4200((CameraController.CameraPositionChanged) obj);
    }
}
