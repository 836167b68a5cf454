/*
 * Carries the argument Bundle for a new FavoritesFragment and copies the "screen" value from a
 * fragment's arguments back into its screen field.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class FavoritesFragmentBuilder {
    final Bundle arguments;

    public FavoritesFragmentBuilder() {
        this.arguments = new Bundle();
    }

    public static final void restoreArguments(FavoritesFragment target) {
        Bundle arguments = target.getArguments();
        // If the arguments or the key are missing, target.screen is left as it was.
        if (arguments != null && arguments.containsKey("screen")) {
            target.screen = (Screen) arguments.getSerializable("screen");
        }
    }
}
