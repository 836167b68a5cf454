/*
 * Stores a required Place and an optional Screen in a Bundle and attaches it to a new
 * UserPlacesCardFragment. injectArguments reads the same "place" and "screen" keys back into the
 * fragment's fields, so the key strings on both sides must match.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class UserPlacesCardFragmentBuilder {

  /**
   * One Bundle per builder, so fragments from repeated build() calls share the same instance.
   */
  final Bundle args = new Bundle();

  public UserPlacesCardFragmentBuilder(Place place) {
    args.putParcelable("place", place);
  }

  public UserPlacesCardFragmentBuilder screen(Screen screen) {
    args.putSerializable("screen", screen);
    return this;
  }

  public UserPlacesCardFragment build() {
    UserPlacesCardFragment fragment = new UserPlacesCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static final void injectArguments(UserPlacesCardFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this "
          + "Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The screen argument is optional: if its key is absent, the field keeps its existing value. A
    // missing place, by contrast, throws below.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("place")) {
      throw new IllegalStateException("required argument place is not set");
    }
    fragment.place = args.getParcelable("place");
  }
}
