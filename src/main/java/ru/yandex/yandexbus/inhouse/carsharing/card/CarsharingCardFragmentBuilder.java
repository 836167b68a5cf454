/*
 * Packs a CarData into a Bundle under the key carData and attaches it to a new
 * CarsharingCardFragment. readArguments later unpacks that Bundle into the fragment's fields, so
 * it must run after build has set the arguments.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class CarsharingCardFragmentBuilder {
  final Bundle mArguments;

  public CarsharingCardFragmentBuilder(CarData carData) {
    mArguments = new Bundle();
    mArguments.putParcelable("carData", carData);
  }

  public CarsharingCardFragment build() {
    CarsharingCardFragment fragment = new CarsharingCardFragment();
    // Every fragment this builder builds receives the same Bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void readArguments(CarsharingCardFragment target) {
    Bundle arguments = target.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional: screen is set only if the Bundle holds a screen entry, which this builder never
    // writes.
    if (arguments != null && arguments.containsKey("screen")) {
      target.screen = (Screen) arguments.getSerializable("screen");
    }
    // A missing carData fails here rather than surfacing later as a null.
    if (!arguments.containsKey("carData")) {
      throw new IllegalStateException("required argument carData is not set");
    }
    target.carData = (CarData) arguments.getParcelable("carData");
  }
}
