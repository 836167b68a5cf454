package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.Args;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Navigation arguments for the route details screen: the route and the screen it was opened from.
 */
public class RouteDetailsArgs implements Args {

    @NonNull
    public final RouteModel route;

    @NonNull
    public final Screen fromScreen;

    public RouteDetailsArgs(@NonNull Screen fromScreen, @NonNull RouteModel routeModel) {
        route = routeModel;
        this.fromScreen = fromScreen;
    }
}
