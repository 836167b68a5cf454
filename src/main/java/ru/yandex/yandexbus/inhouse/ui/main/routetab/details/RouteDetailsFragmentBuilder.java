/*
 * Moves an optional Screen into a RouteDetailsFragment through its argument Bundle: screen writes
 * it under the screen key, build attaches the bundle, and readArguments copies it back into the
 * fragment.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteDetailsFragmentBuilder {
    final Bundle arguments;

    public static final void readArguments(RouteDetailsFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // Screen is optional: missing arguments or a missing key leave fragment.screen
            // untouched rather than throwing.
            if (arguments.containsKey("screen")) {
                fragment.screen = (Screen) arguments.getSerializable("screen");
            }
        }
    }

    public RouteDetailsFragmentBuilder() {
        this.arguments = new Bundle();
    }

    public RouteDetailsFragmentBuilder screen(Screen screen) {
        arguments.putSerializable("screen", screen);
        return this;
    }

    public RouteDetailsFragment build() {
        RouteDetailsFragment fragment = new RouteDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
