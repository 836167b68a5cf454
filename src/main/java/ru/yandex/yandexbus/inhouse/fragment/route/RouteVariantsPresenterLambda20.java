/*
 * Wraps RouteVariantsPresenter.access$7500 as an annimon stream Function that maps Map.Entry
 * values, typically after a Predicate has filtered the entries.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import com.annimon.stream.function.Function;

import java.util.Map;

final class RouteVariantsPresenterLambda20 implements Function {
    private static final RouteVariantsPresenterLambda20 instance = new RouteVariantsPresenterLambda20();

    private RouteVariantsPresenterLambda20() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A non-entry element fails here with ClassCastException.
        return RouteVariantsPresenter.access$7500((Map.Entry) obj);
    }
}
