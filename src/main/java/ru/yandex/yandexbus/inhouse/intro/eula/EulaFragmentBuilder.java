/*
 * Carries the fragment's argument Bundle and reads the Screen back; with no arguments or no
 * "screen" key, the fragment's screen field keeps its current value.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class EulaFragmentBuilder {

    final Bundle arguments = new Bundle();

    public static final void readArguments(EulaFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null && arguments.containsKey("screen")) {
            fragment.screen = (Screen) arguments.getSerializable("screen");
        }
    }
}
