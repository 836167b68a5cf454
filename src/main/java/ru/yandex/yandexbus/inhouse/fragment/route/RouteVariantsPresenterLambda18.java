/*
 * Adapts a static call on RouteVariantsPresenter to the annimon stream Function interface, mapping
 * each RouteModel through RouteVariantsPresenter.access$7300.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import com.annimon.stream.function.Function;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

final class RouteVariantsPresenterLambda18 implements Function {
    private static final RouteVariantsPresenterLambda18 instance = new RouteVariantsPresenterLambda18();

    private RouteVariantsPresenterLambda18() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any element that is not a RouteModel, while null
        // passes through the cast unchanged.
        return RouteVariantsPresenter.access$7300((RouteModel) obj);
    }
}
