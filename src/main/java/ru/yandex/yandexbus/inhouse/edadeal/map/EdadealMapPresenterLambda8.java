/*
 * Func1 bound to one EdadealMapPresenter; it casts each emitted item to List and returns what
 * EdadealMapPresenter.access$4800 produces from that presenter and list, with a new instance for
 * each create call.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import java.util.List;

import rx.functions.Func1;

final class EdadealMapPresenterLambda8 implements Func1 {
    private final EdadealMapPresenter presenter;

    private EdadealMapPresenterLambda8(EdadealMapPresenter edadealMapPresenter) {
        this.presenter = edadealMapPresenter;
    }

    public static Func1 create(EdadealMapPresenter edadealMapPresenter) {
        return new EdadealMapPresenterLambda8(edadealMapPresenter);
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$4800(this.presenter, (List) obj);
    }
}
