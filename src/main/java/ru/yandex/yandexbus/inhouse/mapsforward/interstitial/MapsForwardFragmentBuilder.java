/*
 * Keeps the fragment arguments bundle and copies the stored Screen back into a
 * MapsForwardFragment.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class MapsForwardFragmentBuilder {
    public static final void injectArguments(MapsForwardFragment fragment) {
        Bundle args = fragment.getArguments();
        // Missing arguments or a missing "screen" key leave the fragment's screen field as it was,
        // with no exception.
        if (args != null && args.containsKey("screen")) {
            fragment.screen = (Screen) args.getSerializable("screen");
        }
    }

    final Bundle arguments = new Bundle();

}
