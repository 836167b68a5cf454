/*
 * Holds the arguments bundle for TopUpTravelCardsFragment and copies its optional screen value
 * back onto the fragment.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class TopUpTravelCardsFragmentBuilder {
    final Bundle arguments = new Bundle();

    public static final void injectArguments(TopUpTravelCardsFragment fragment) {
        Bundle args = fragment.getArguments();
        // With no bundle or no "screen" key, nothing is set and nothing is thrown, unlike the
        // other builders' required keys.
        if (args != null && args.containsKey("screen")) {
            fragment.screen = (Screen) args.getSerializable("screen");
        }
    }
}
