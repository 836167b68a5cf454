/*
 * Builds a `BlockedFragment` with its screen stored in an arguments `Bundle`, and later copies
 * that screen back into the fragment's field. The key "screen" written in `screen` must match the
 * one read in `injectArguments`.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class BlockedFragmentBuilder {

    final Bundle arguments = new Bundle();

    public BlockedFragmentBuilder screen(Screen screen) {
        arguments.putSerializable("screen", screen);
        return this;
    }

    public BlockedFragment build() {
        BlockedFragment fragment = new BlockedFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static final void injectArguments(BlockedFragment fragment) {
        Bundle args = fragment.getArguments();
        // Without arguments, or without the key, `fragment.screen` keeps whatever value it already
        // had.
        if (args != null) {
            if (args.containsKey("screen")) {
                fragment.screen = (Screen) args.getSerializable("screen");
            }
        }
    }
}
