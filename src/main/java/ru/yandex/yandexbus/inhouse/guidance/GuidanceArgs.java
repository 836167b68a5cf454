package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.Args;

/**
 * Navigation arguments carrying the route to guide along.
 */
public class GuidanceArgs implements Args {
    public final RouteModel route;

    public GuidanceArgs(RouteModel route) {
        this.route = route;
    }
}
