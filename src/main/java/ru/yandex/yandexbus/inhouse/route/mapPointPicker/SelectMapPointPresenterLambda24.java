/*
 * Adapts the presenter to an RxJava Action1: each emitted value is cast to GeoModel and passed,
 * together with the captured presenter, to SelectMapPointPresenter.access$7500.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

import rx.functions.Action1;

final class SelectMapPointPresenterLambda24 implements Action1 {
    private final SelectMapPointPresenter presenter;

    private SelectMapPointPresenterLambda24(SelectMapPointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SelectMapPointPresenter presenter) {
        return new SelectMapPointPresenterLambda24(presenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a GeoModel fails the cast with ClassCastException before the
        // presenter is reached.
        SelectMapPointPresenter.access$7500(presenter, (GeoModel) obj);
    }
}
