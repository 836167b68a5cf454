/*
 * Builds a SearchSuggestFragment with a serialized Screen argument, and later copies that argument
 * back into the fragment's screen field.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class SearchSuggestFragmentBuilder {
    final Bundle arguments = new Bundle();

    public SearchSuggestFragmentBuilder screen(Screen screen) {
        arguments.putSerializable("screen", screen);
        return this;
    }

    public SearchSuggestFragment build() {
        SearchSuggestFragment fragment = new SearchSuggestFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Leaves screen unchanged when there are no arguments or the key is missing, for example when
     * a fragment was built without calling screen().
     */
    public static final void injectArguments(SearchSuggestFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("screen")) {
            fragment.screen = (Screen) args.getSerializable("screen");
        }
    }
}
