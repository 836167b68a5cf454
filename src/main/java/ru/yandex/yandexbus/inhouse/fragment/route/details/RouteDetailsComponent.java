package ru.yandex.yandexbus.inhouse.fragment.route.details;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragment;

/**
 * Injection entry point that fills the dependencies of a RouteDetailsFragment.
 */
public interface RouteDetailsComponent {
    void inject(RouteDetailsFragment fragment);
}
