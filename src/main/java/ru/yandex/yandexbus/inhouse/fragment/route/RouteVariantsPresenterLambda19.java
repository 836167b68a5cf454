/*
 * Wraps RouteVariantsPresenter.access$7400 as an annimon stream Predicate over Map.Entry values,
 * so map entries can be filtered by it.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import com.annimon.stream.function.Predicate;

import java.util.Map;

final class RouteVariantsPresenterLambda19 implements Predicate {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    private static final RouteVariantsPresenterLambda19 instance = new RouteVariantsPresenterLambda19();

    private RouteVariantsPresenterLambda19() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return RouteVariantsPresenter.access$7400((Map.Entry) obj);
    }
}
