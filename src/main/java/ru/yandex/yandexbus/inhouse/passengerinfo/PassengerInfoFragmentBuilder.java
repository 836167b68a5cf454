/*
 * Holds an argument Bundle for PassengerInfoFragment, and copies a serialized Screen from a
 * fragment's arguments back onto that fragment.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class PassengerInfoFragmentBuilder {

    final Bundle arguments = new Bundle();

    public static final void injectArguments(PassengerInfoFragment target) {
        Bundle args = target.getArguments();
        // Leaves the screen untouched when the fragment has no arguments or the "screen" key is
        // absent.
        if (args != null && args.containsKey("screen")) {
            target.screen = (Screen) args.getSerializable("screen");
        }
    }
}
