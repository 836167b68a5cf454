/*
 * Builds a PlaceCardFragment whose argument Bundle holds a required Place under the key "place"
 * and an optional Screen under the key "screen". injectArguments later copies those entries back
 * into the fragment's fields. A fragment therefore has to get its arguments from build() before
 * injectArguments runs, or injection throws.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class PlaceCardFragmentBuilder {
  private final Bundle args = new Bundle();

  public PlaceCardFragmentBuilder(@NonNull Place place) {
    args.putParcelable("place", place);
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or has no "place" entry. When
   * "screen" is absent, target.screen keeps whatever value it already had.
   */
  public static final void injectArguments(@NonNull PlaceCardFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("screen")) {
      target.screen = (ru.yandex.yandexbus.inhouse.utils.Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("place")) {
      throw new IllegalStateException("required argument place is not set");
    }
    target.place = (Place) args.getParcelable("place");
  }

  @NonNull
  public final PlaceCardFragment build() {
    PlaceCardFragment fragment = new PlaceCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Optional argument, stored as a Serializable. It returns this so calls can be chained before
   * build().
   */
  public final PlaceCardFragmentBuilder setScreen(@NonNull Screen screen) {
    args.putSerializable("screen", screen);
    return this;
  }
}
