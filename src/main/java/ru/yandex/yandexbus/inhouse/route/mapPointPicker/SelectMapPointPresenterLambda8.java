/*
 * No-argument RxJava Action0 that, when invoked, calls SelectMapPointPresenter.access$4900 with
 * the presenter captured at creation.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import rx.functions.Action0;

final class SelectMapPointPresenterLambda8 implements Action0 {
    private final SelectMapPointPresenter presenter;

    private SelectMapPointPresenterLambda8(SelectMapPointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SelectMapPointPresenter presenter) {
        return new SelectMapPointPresenterLambda8(presenter);
    }

    @Override
    public void call() {
        // Every call forwards again; nothing here stops repeated invocations.
        SelectMapPointPresenter.access$4900(presenter);
    }
}
