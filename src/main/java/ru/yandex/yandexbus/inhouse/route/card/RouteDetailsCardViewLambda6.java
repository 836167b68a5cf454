/*
 * Adapts a single-argument Rx function to RouteDetailsCardView.access$4300, casting the incoming
 * object to Point and passing it along with the route model captured by create.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import com.yandex.mapkit.geometry.Point;

import rx.functions.Func1;

final class RouteDetailsCardViewLambda6 implements Func1 {

    private final ExtendedRouteModel model;

    private RouteDetailsCardViewLambda6(final ExtendedRouteModel model) {
        this.model = model;
    }

    public static Func1 create(final ExtendedRouteModel model) {
        return new RouteDetailsCardViewLambda6(model);
    }

    @Override
    public Object call(Object o) {
        return RouteDetailsCardView.access$4300(model, (Point) o);
    }
}
