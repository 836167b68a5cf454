/*
 * Carries fragment arguments. Callers fill the arguments bundle, and injectArguments copies the
 * serialized Screen back into the fragment's screen field.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class CarshareSettingsFragmentBuilder {
    final Bundle arguments;

    public CarshareSettingsFragmentBuilder() { this.arguments = new Bundle(); }

    public static final void injectArguments(CarshareSettingsFragment target) {
        Bundle args = target.getArguments();
        // With no arguments, or no "screen" key, the fragment keeps its current screen value.
        if (args != null) {
            if (args.containsKey("screen")) {
                target.screen = (Screen) args.getSerializable("screen");
            }
        }
    }
}
