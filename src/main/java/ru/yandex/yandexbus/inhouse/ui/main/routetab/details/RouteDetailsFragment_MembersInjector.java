/*
 * Static setters that write injected dependencies straight into RouteDetailsFragment fields, so
 * those fields must be visible from this package.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;

public final class RouteDetailsFragment_MembersInjector {
    public static void injectMapProxy(RouteDetailsFragment instance, MapProxy mapProxy) {
        instance.mapProxy = mapProxy;
    }

    public static void injectArrivalViewAppearanceProvider(RouteDetailsFragment instance, ArrivalViewAppearanceProvider arrivalViewAppearanceProvider) {
        // The setter and field names differ: the arrival view appearance provider goes into
        // appearanceProvider.
        instance.appearanceProvider = arrivalViewAppearanceProvider;
    }

    public static void injectRootNavigator(RouteDetailsFragment instance, RootNavigator rootNavigator) {
        instance.rootNavigator = rootNavigator;
    }
}
