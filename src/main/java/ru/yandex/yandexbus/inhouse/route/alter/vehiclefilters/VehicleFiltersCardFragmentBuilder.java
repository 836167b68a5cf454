/*
 * Builds a VehicleFiltersCardFragment with an arguments Bundle and reads that Bundle back into a
 * fragment. The key "screen" links withScreen and readArguments.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class VehicleFiltersCardFragmentBuilder {

    private final Bundle args = new Bundle();

    public VehicleFiltersCardFragmentBuilder withScreen(@NonNull Screen screen) {
        // The screen is stored as a Serializable under the same key that readArguments checks.
        args.putSerializable("screen", screen);
        return this;
    }

    public static final void readArguments(@NonNull VehicleFiltersCardFragment receiver) {
        Bundle args = receiver.getArguments();
        // A fragment without arguments keeps its current screen value unchanged.
        if (args == null) {
            return;
        }
        if (args.containsKey("screen")) {
            receiver.screen = (Screen) args.getSerializable("screen");
        }
    }

    @NonNull
    public VehicleFiltersCardFragment build() {
        VehicleFiltersCardFragment fragment = new VehicleFiltersCardFragment();
        // The fragment receives this builder's bundle as its arguments.
        fragment.setArguments(args);
        return fragment;
    }
}
