package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Carries fragment arguments: newInstance fills mArguments, and injectArguments copies the
 * "screen" value back onto a fragment, leaving the field as it was when there is no bundle or no
 * such key.
 */
public final class VehicleFiltersFragmentBuilder {
    final Bundle mArguments;

    public VehicleFiltersFragmentBuilder() {
        mArguments = new Bundle();
    }

    public static void injectArguments(VehicleFiltersFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("screen")) {
                fragment.screen = (Screen) bundle.getSerializable("screen");
            }
        }
    }
}
