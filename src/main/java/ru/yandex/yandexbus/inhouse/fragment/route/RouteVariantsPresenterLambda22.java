/*
 * Wraps RouteVariantsPresenter.access$7700 as an annimon stream Function over Map.Entry values,
 * returning whatever that method derives from each entry.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import com.annimon.stream.function.Function;

import java.util.Map;

final class RouteVariantsPresenterLambda22 implements Function {
    /**
     * The class has no fields, so one instance is shared.
     */
    private static final RouteVariantsPresenterLambda22 instance = new RouteVariantsPresenterLambda22();

    private RouteVariantsPresenterLambda22() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return RouteVariantsPresenter.access$7700((Map.Entry) obj);
    }
}
