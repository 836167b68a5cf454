/*
 * Action1 holding one EdadealMapPresenter; each emitted Integer is handed, together with that
 * presenter, to EdadealMapPresenter.access$4300 and nothing is returned. Each call to create
 * builds a new instance for its presenter.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import rx.functions.Action1;

final class EdadealMapPresenterLambda4 implements Action1 {
    private final EdadealMapPresenter presenter;

    private EdadealMapPresenterLambda4(EdadealMapPresenter edadealMapPresenter) {
        this.presenter = edadealMapPresenter;
    }

    public static Action1 create(EdadealMapPresenter edadealMapPresenter) {
        return new EdadealMapPresenterLambda4(edadealMapPresenter);
    }

    @Override
    public void call(Object obj) {
        EdadealMapPresenter.access$4300(this.presenter, (Integer) obj);
    }
}
