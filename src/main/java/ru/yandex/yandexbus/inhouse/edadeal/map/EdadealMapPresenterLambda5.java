/*
 * Action1 bound to one EdadealMapPresenter through create; every GeoModel it receives goes with
 * that presenter to EdadealMapPresenter.access$4600, and the call returns nothing, so it can only
 * act through that method.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

import rx.functions.Action1;

final class EdadealMapPresenterLambda5 implements Action1 {
    private final EdadealMapPresenter presenter;

    private EdadealMapPresenterLambda5(EdadealMapPresenter edadealMapPresenter) {
        this.presenter = edadealMapPresenter;
    }

    public static Action1 create(EdadealMapPresenter edadealMapPresenter) {
        return new EdadealMapPresenterLambda5(edadealMapPresenter);
    }

    @Override
    public void call(Object obj) {
        EdadealMapPresenter.access$4600(this.presenter, (GeoModel) obj);
    }
}
