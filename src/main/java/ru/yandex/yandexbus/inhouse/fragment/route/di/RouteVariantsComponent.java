/*
 * Declares the one injection entry point, which fills in a RouteVariantsFragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsFragment;

public interface RouteVariantsComponent {

    void inject(RouteVariantsFragment fragment);
}
