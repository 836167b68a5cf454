/*
 * Shared stateless Func1 that casts each item to CameraController.CameraPositionChanged and
 * returns EdadealMapPresenter.access$4900 of it; it differs from the access$4200 mapper only in
 * the presenter method it forwards to.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.functions.Func1;

final class EdadealMapPresenterLambda32 implements Func1 {
    private static final EdadealMapPresenterLambda32 instance = new EdadealMapPresenterLambda32();

    private EdadealMapPresenterLambda32() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$4900((CameraController.CameraPositionChanged) obj);
    }
}
