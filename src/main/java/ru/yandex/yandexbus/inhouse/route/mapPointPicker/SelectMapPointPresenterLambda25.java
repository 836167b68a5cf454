/*
 * Wraps the presenter as an RxJava Action1 for error values: each call casts its argument to
 * Throwable and hands it, with the presenter, to SelectMapPointPresenter.access$7600.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import rx.functions.Action1;

final class SelectMapPointPresenterLambda25 implements Action1 {
    private final SelectMapPointPresenter presenter;

    private SelectMapPointPresenterLambda25(SelectMapPointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SelectMapPointPresenter presenter) {
        return new SelectMapPointPresenterLambda25(presenter);
    }

    @Override
    public void call(Object obj) {
        SelectMapPointPresenter.access$7600(presenter, (Throwable) obj);
    }
}
