package ru.yandex.yandexbus.inhouse.fragment.factory;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragmentBuilder;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Makes the details screen of one of the route variants (fragment.route.RouteDetailsFragment).
 * The screen shows that one route; its place among the variants is not shown there.
 */
public final class RouteDetailsFragmentFactory {

    private RouteDetailsFragmentFactory() {
    }

    public static Fragment newInstance(RouteModel route, int position) {
        return new RouteDetailsFragmentBuilder(Screen.ROUTE_VARIANTS, route).build();
    }
}
