/*
 * Packs the rotation fragment's arguments into a Bundle and reads them back onto its fields. The
 * step enum is stored as a Serializable, unlike the Parcelable step of the emergency builder, and
 * screen is optional. injectArguments must read each key with the type it was written with.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStep;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class Transport2MapsRotationFragmentBuilder {
    final Bundle bundle;

    public Transport2MapsRotationFragmentBuilder(Transport2MapsRotationStep step) {
        this.bundle = new Bundle();
        this.bundle.putSerializable("step", step);
    }

    public Transport2MapsRotationFragmentBuilder screen(Screen screen) {
        bundle.putSerializable("screen", screen);
        return this;
    }

    public Transport2MapsRotationFragment build() {
        Transport2MapsRotationFragment fragment = new Transport2MapsRotationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final void injectArguments(Transport2MapsRotationFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // A missing "screen" key leaves the field unchanged; this runs before the step check, so
        // screen may be set even when the call then throws.
        if (args != null && args.containsKey("screen")) {
            target.screen = (Screen) args.getSerializable("screen");
        }
        if (!args.containsKey("step")) {
            throw new IllegalStateException("required argument step is not set");
        }
        target.step = (Transport2MapsRotationStep) args.getSerializable("step");
    }
}
