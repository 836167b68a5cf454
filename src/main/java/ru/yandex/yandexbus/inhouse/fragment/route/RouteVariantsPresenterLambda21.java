/*
 * Wraps RouteVariantsPresenter.access$7600 as an annimon stream Predicate over Map.Entry values,
 * used to keep or drop entries in a stream.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import com.annimon.stream.function.Predicate;

import java.util.Map;

final class RouteVariantsPresenterLambda21 implements Predicate {
    /**
     * The class has no fields, so one instance is shared.
     */
    private static final RouteVariantsPresenterLambda21 instance = new RouteVariantsPresenterLambda21();

    private RouteVariantsPresenterLambda21() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return RouteVariantsPresenter.access$7600((Map.Entry) obj);
    }
}
