/*
 * Packs the card fragment's arguments into a Bundle and reads them back into its fields. The
 * constructor stores the required geoModel, withScreen adds an optional screen, build attaches the
 * Bundle to a new fragment, and injectArguments later copies "geoModel" and "screen" into the
 * fragment using the same keys.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class EdadealCardFragmentBuilder {
  private final Bundle mArguments;
  /**
   * Creates the builder for the {@link EdadealCardFragment} class.
   */
  public EdadealCardFragmentBuilder(@NonNull GeoModel geoModel) {
    mArguments = new Bundle();
    // This key must match the one injectArguments checks and reads.
    mArguments.putParcelable("geoModel", geoModel);
  }

  /**
   * Injects the arguments into the fields of {@link EdadealCardFragment}.
   */
  public static final void injectArguments(@NonNull EdadealCardFragment fragment) {
    Bundle args = fragment.getArguments();
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // geoModel is required, so a Bundle without it fails at once instead of leaving the field
    // null.
    if(!args.containsKey("geoModel")) {
      throw new IllegalStateException("required argument geoModel is not set");
    }
    fragment.geoModel = (GeoModel)  args.getParcelable("geoModel");
    // screen is optional; when its key is absent the fragment's screen field keeps whatever value
    // it had.
    if(args == null || !args.containsKey("screen")) {
      return;
    }
    fragment.screen = (Screen)  args.getSerializable("screen");
  }

  public EdadealCardFragmentBuilder withScreen(@NonNull Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  @NonNull
  public EdadealCardFragment build() {
    EdadealCardFragment fragment = new EdadealCardFragment();
    // Each call to build hands this same Bundle instance to its new fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
