/*
 * Builds a point-picker fragment whose Bundle carries a required select-point argument and an
 * optional screen value. injectArguments reads the same keys back into the fragment's fields, so
 * the builder and the reader must keep the keys "args" and "screen" the same.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class SelectMapPointFragmentBuilder {
    final Bundle arguments = new Bundle();

    /**
     * The select-point argument is required, so the constructor takes it and stores it under
     * "args" right away.
     */
    public SelectMapPointFragmentBuilder(SelectPointArgs args) {
        arguments.putParcelable("args", args);
    }

    /**
     * Optional. If this is never called, no "screen" key is written, and injectArguments leaves
     * the fragment's screen field as it is.
     */
    public SelectMapPointFragmentBuilder screen(Screen screen) {
        arguments.putSerializable("screen", screen);
        return this;
    }

    public SelectMapPointFragment build() {
        SelectMapPointFragment fragment = new SelectMapPointFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Restores the fragment's fields from its Bundle and fails fast with an IllegalStateException
     * when the Bundle is missing or has no "args" key.
     */
    public static final void injectArguments(SelectMapPointFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("args")) {
            throw new IllegalStateException("required argument args is not set");
        }
        fragment.args = (SelectPointArgs) args.getParcelable("args");
        if (args != null && args.containsKey("screen")) {
            fragment.screen = (Screen) args.getSerializable("screen");
        }
    }
}
