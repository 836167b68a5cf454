/*
 * Packs the emergency fragment's arguments into a Bundle and reads them back onto its fields. The
 * constructor stores the required step as a Parcelable, screen optionally adds a Serializable
 * screen, and build attaches the bundle. injectArguments reads the same keys with the same types.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class Transport2MapsEmergencyFragmentBuilder {
    final Bundle bundle;

    public Transport2MapsEmergencyFragmentBuilder(Transport2MapsEmergencyScreenArgs step) {
        this.bundle = new Bundle();
        this.bundle.putParcelable("step", step);
    }

    public Transport2MapsEmergencyFragmentBuilder screen(Screen screen) {
        bundle.putSerializable("screen", screen);
        return this;
    }

    public Transport2MapsEmergencyFragment build() {
        Transport2MapsEmergencyFragment fragment = new Transport2MapsEmergencyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final void injectArguments(Transport2MapsEmergencyFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Without a "screen" key the field keeps its current value; it is assigned before the step
        // check, so it can be set even if the call then throws.
        if (args != null && args.containsKey("screen")) {
            target.screen = (Screen) args.getSerializable("screen");
        }
        if (!args.containsKey("step")) {
            throw new IllegalStateException("required argument step is not set");
        }
        target.step = (Transport2MapsEmergencyScreenArgs) args.getParcelable("step");
    }
}
