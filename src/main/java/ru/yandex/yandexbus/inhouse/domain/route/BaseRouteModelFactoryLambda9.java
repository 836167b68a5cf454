/*
 * A Consumer bound to a factory and one route section: each List it accepts is forwarded, together
 * with both, to BaseRouteModelFactory.access$4600.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import com.annimon.stream.function.Consumer;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

final class BaseRouteModelFactoryLambda9 implements Consumer {
    private final BaseRouteModelFactory factory;
    private final RouteModel.RouteSection section;

    /**
     * Only create calls this private constructor, so both references are captured at creation and
     * never change.
     */
    private BaseRouteModelFactoryLambda9(BaseRouteModelFactory baseRouteModelFactory, RouteModel.RouteSection routeSection) {
        this.factory = baseRouteModelFactory;
        this.section = routeSection;
    }

    public static Consumer create(BaseRouteModelFactory baseRouteModelFactory, RouteModel.RouteSection routeSection) {
        return new BaseRouteModelFactoryLambda9(baseRouteModelFactory, routeSection);
    }

    @Override
    public void accept(Object obj) {
        // The argument is cast to a raw List, so its element type is not checked here.
        BaseRouteModelFactory.access$4600(this.factory, this.section, (List) obj);
    }
}
