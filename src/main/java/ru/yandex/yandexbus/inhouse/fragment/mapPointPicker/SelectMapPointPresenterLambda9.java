/*
 * Adapts a SelectMapPointPresenter into an RxJava Action1: each value it receives is cast to
 * CameraMoveEvent and passed, with the stored presenter, to SelectMapPointPresenter.access$5700.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent;

import rx.functions.Action1;

final class SelectMapPointPresenterLambda9 implements Action1 {

    private final SelectMapPointPresenter presenter;

    public static Action1 create(SelectMapPointPresenter presenter) {
        return new SelectMapPointPresenterLambda9(presenter);
    }

    private SelectMapPointPresenterLambda9(SelectMapPointPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        // A value that is not a CameraMoveEvent throws ClassCastException here.
        SelectMapPointPresenter.access$5700(presenter, (CameraMoveEvent) o);
    }


}
