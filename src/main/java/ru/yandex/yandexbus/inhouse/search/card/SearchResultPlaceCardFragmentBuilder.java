/*
 * Builds a SearchResultPlaceCardFragment whose arguments are packed into a Bundle, and later
 * unpacks them into the fragment's fields. The constructor stores the required "args" entry,
 * screen() adds an optional entry, and build() attaches the Bundle to a new fragment.
 * injectArguments reads the entries back under the same string keys, so both sides must keep those
 * keys in step.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Builder for the {@link SearchResultPlaceCardFragment}.
 */
public final class SearchResultPlaceCardFragmentBuilder {
  /**
   * build() hands this same Bundle instance to every fragment it creates rather than a copy.
   */
  final android.os.Bundle mArguments = new android.os.Bundle();

  public SearchResultPlaceCardFragmentBuilder(SearchResultPlaceCardArgs args) {
    mArguments.putParcelable("args", args);
  }

  public SearchResultPlaceCardFragmentBuilder screen(Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  public SearchResultPlaceCardFragment build() {
    SearchResultPlaceCardFragment fragment = new SearchResultPlaceCardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects the fields defined in the builder.
   */
  public static final void injectArguments(SearchResultPlaceCardFragment target) {
    // Throws IllegalStateException if the fragment was given no Bundle or the Bundle lacks "args".
    // The "screen" entry is optional, and when its key is absent the target's field is left
    // untouched.
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!((args.containsKey("args")))) {
      throw new IllegalStateException("required argument args is not set");
    }
    target.args = (SearchResultPlaceCardArgs) args.getParcelable("args");
    if(args != null) {
      if (args.containsKey("screen")) {
        target.screen = (Screen) args.getSerializable("screen");
      }
    }
  }

}
