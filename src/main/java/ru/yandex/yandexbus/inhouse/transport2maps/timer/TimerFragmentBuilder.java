/*
 * Packs the timer fragment's arguments into a Bundle and later unpacks them onto the fragment. The
 * args parcelable is required, and the screen is optional.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class TimerFragmentBuilder {
    final Bundle args;

    public TimerFragmentBuilder(TimerScreenArgs args) {
        this.args = new Bundle();
        // The key "args" must match the one injectArguments reads; a different key would make
        // injection throw "required argument args is not set".
        this.args.putParcelable("args", args);
    }

    public TimerFragmentBuilder screen(Screen screen) {
        args.putSerializable("screen", screen);
        return this;
    }

    public TimerFragment build() {
        TimerFragment fragment = new TimerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs against a fragment already built; it throws if there is no bundle at all or if "args"
     * is absent, and sets the screen only when that key is present.
     */
    public static final void injectArguments(TimerFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else if (args.containsKey("args")) {
            fragment.args = (TimerScreenArgs) args.getParcelable("args");
            if (args != null && args.containsKey("screen")) {
                fragment.screen = (Screen) args.getSerializable("screen");
            }
        } else {
            throw new IllegalStateException("required argument args is not set");
        }
    }
}
