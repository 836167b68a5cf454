/*
 * Builds a SearchCardFragment with its arguments stored in a Bundle, and later copies them back
 * onto the fragment's fields. The constructor stores the required GeoModel under "geoModel", and
 * withScreen can add a Screen under "screen". build attaches the Bundle. injectArguments must run
 * after the fragment has its arguments, and it reads the same keys.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class SearchCardFragmentBuilder {
  /**
   * The key names written into this Bundle must match the ones read in injectArguments.
   */
  private final Bundle mArguments = new Bundle();

  public SearchCardFragmentBuilder(@android.support.annotation.NonNull GeoModel geoModel) {
    mArguments.putParcelable("geoModel", geoModel);
  }

  public final SearchCardFragmentBuilder withScreen(@android.support.annotation.NonNull Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  @NonNull
  public final SearchCardFragment build() {
    SearchCardFragment fragment = new SearchCardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(@android.support.annotation.NonNull SearchCardFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // geoModel is mandatory and its absence throws IllegalStateException. screen is optional: when
    // it is missing, the fragment's field keeps its current value.
    if (!args.containsKey("geoModel")) { throw new IllegalStateException("required argument geoModel is not set"); }
      fragment.geoModel = (GeoModel) args.getParcelable("geoModel");
      if (args != null && args.containsKey("screen")) {
        fragment.screen = (Screen) args.getSerializable("screen");
      }
  }
}
