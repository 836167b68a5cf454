/*
 * Stateless predicate over ExtendedSection values that hands the test to
 * RouteDetailsCardView.access$4800; it captures nothing, so create returns one shared instance.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import com.annimon.stream.function.Predicate;

final class RouteDetailsCardViewLambda8 implements Predicate {

    private static final RouteDetailsCardViewLambda8 INSTANCE = new RouteDetailsCardViewLambda8();

    private RouteDetailsCardViewLambda8() {
    }

    public static Predicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return RouteDetailsCardView.access$4800((ExtendedRouteModel.ExtendedSection) o);
    }
}
