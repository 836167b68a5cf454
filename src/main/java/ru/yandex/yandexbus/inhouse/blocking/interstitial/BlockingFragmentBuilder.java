package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Holds the fragment's argument bundle and copies its "screen" entry back into the fragment's
 * field.
 */
public final class BlockingFragmentBuilder {
    final Bundle arguments = new Bundle();

    /**
     * Injects bundle arguments into fragment fields.
     */
    public static final void injectArguments(BlockingFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // A missing bundle or a missing key leaves the screen field untouched.
        if (arguments != null && arguments.containsKey("screen")) {
            fragment.screen = (Screen) arguments.getSerializable("screen");
        }
    }
}
