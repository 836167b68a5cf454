/*
 * Stateless RxJava Func1 mapping each Location to the result of
 * SelectMapPointPresenter.access$4300, shared through a single instance.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class SelectMapPointPresenterLambda5 implements Func1 {
    private static final SelectMapPointPresenterLambda5 INSTANCE = new SelectMapPointPresenterLambda5();

    private SelectMapPointPresenterLambda5() {
        // Create instances through instance()
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // A non-Location input fails the cast with ClassCastException before access$4300 runs.
        return SelectMapPointPresenter.access$4300((Location) obj);
    }
}
