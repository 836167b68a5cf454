/*
 * A Consumer bound to one route section and weight: each Walk it accepts is passed, together with
 * both, to BaseRouteModelFactory.access$4300.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import com.annimon.stream.function.Consumer;
import com.yandex.mapkit.masstransit.Walk;
import com.yandex.mapkit.masstransit.Weight;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

final class BaseRouteModelFactoryLambda8 implements Consumer {
    private final RouteModel.RouteSection section;
    private final Weight weight;

    private BaseRouteModelFactoryLambda8(RouteModel.RouteSection routeSection, Weight weight) {
        this.section = routeSection;
        this.weight = weight;
    }

    public static Consumer create(RouteModel.RouteSection routeSection, Weight weight) {
        return new BaseRouteModelFactoryLambda8(routeSection, weight);
    }

    @Override
    public void accept(Object obj) {
        // Anything other than a Walk fails the cast with ClassCastException; the final fields give
        // the same section and weight on every call.
        BaseRouteModelFactory.access$4300(this.section, this.weight, (Walk) obj);
    }
}
