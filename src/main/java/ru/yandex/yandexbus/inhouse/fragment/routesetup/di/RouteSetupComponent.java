/*
 * Declares the injection point that fills a RouteFragment's dependencies for the route setup
 * screen.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import ru.yandex.yandexbus.inhouse.fragment.routeSetup.RouteFragment;

public interface RouteSetupComponent {
    void inject(RouteFragment fragment);
}
