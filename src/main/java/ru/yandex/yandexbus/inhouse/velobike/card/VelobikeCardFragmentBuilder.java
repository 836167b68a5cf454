/*
 * Stores a station card's arguments in a Bundle and copies them back into VelobikeCardFragment
 * fields.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class VelobikeCardFragmentBuilder {
  final Bundle bundle = new Bundle();

  public VelobikeCardFragmentBuilder(GeoModel geoModel) {
    bundle.putParcelable("geoModel", geoModel);
  }

  /**
   * Missing arguments, or a missing "geoModel" entry, throw IllegalStateException. "screen" is
   * optional and is set only when present; otherwise the fragment's screen field is left as it
   * was.
   */
  public static final void injectArguments(VelobikeCardFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("geoModel")) {
      throw new IllegalStateException("required argument geoModel is not set");
    }
    fragment.geoModel = (GeoModel) args.getParcelable("geoModel");

    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
