/*
 * Carries fragment arguments: newInstance fills the Bundle, and injectArguments copies its
 * "screen" entry back onto the fragment, leaving the field untouched when arguments are null or
 * lack that key.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Fragment argument builders.
 */
public final class RouteVehicleFiltersFragmentBuilder {
    final Bundle args = new Bundle();

    public static final void injectArguments(RouteVehicleFiltersFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("screen")) {
            fragment.screen = (Screen) args.getSerializable("screen");
        }
    }
}
