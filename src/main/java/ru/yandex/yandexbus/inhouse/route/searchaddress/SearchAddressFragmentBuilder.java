/*
 * Builds a SearchAddressFragment with its arguments packed in a Bundle and reads them back into
 * the fragment's fields. The constructor stores the required args parcelable, screen optionally
 * adds a serializable Screen, and build attaches the bundle to a new fragment. restoreArguments
 * expects a fragment set up this way.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class SearchAddressFragmentBuilder {
    final Bundle arguments;

    public SearchAddressFragmentBuilder(SearchAddressArgs args) {
        arguments = new Bundle();
        arguments.putParcelable("args", args);
    }

    public SearchAddressFragmentBuilder screen(Screen screen) {
        arguments.putSerializable("screen", screen);
        return this;
    }

    public SearchAddressFragment build() {
        SearchAddressFragment fragment = new SearchAddressFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Throws if the fragment has no bundle or the bundle has no args key. The screen value is
     * copied only when present, so a missing one leaves target.screen unchanged.
     */
    public static final void restoreArguments(SearchAddressFragment target) {
        Bundle bundle = target.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!bundle.containsKey("args")) {
            throw new IllegalStateException("required argument args is not set");
        }
        target.args = (SearchAddressArgs) bundle.getParcelable("args");
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("screen")) {
            target.screen = (Screen) bundle.getSerializable("screen");
        }
    }
}
