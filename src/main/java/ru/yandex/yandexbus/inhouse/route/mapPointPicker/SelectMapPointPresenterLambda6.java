/*
 * RxJava Action1 bound to one presenter: each value is cast to Location and passed, with that
 * presenter, to SelectMapPointPresenter.access$4600.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import com.yandex.mapkit.location.Location;

import rx.functions.Action1;

final class SelectMapPointPresenterLambda6 implements Action1 {
    private final SelectMapPointPresenter presenter;

    private SelectMapPointPresenterLambda6(SelectMapPointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SelectMapPointPresenter presenter) {
        return new SelectMapPointPresenterLambda6(presenter);
    }

    @Override
    public void call(Object obj) {
        // The presenter is fixed at creation, so one instance always reports to the same
        // presenter.
        SelectMapPointPresenter.access$4600(presenter, (Location) obj);
    }
}
