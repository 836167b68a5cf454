/*
 * Puts a GeoProductPromoArgs into a Bundle under "args", attaches it to a new
 * GeoProductPromoFragment, and later copies the values back into the fragment's fields through
 * injectArguments. Writer and reader share the key strings "args" and "screen", so they must
 * change together.
 */
package ru.yandex.yandexbus.inhouse.organization.card.promo;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class GeoProductPromoFragmentBuilder {
  /**
   * Filled once in the constructor and handed to every fragment that build creates.
   */
  final Bundle mArguments = new Bundle();


  public GeoProductPromoFragmentBuilder(GeoProductPromoArgs args) {
    mArguments.putParcelable("args", args);
  }

  public GeoProductPromoFragment build() {
    GeoProductPromoFragment fragment = new GeoProductPromoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or lacks "args". "screen" is
   * optional: this builder never writes it, so target.screen is set only when other code has added
   * that key.
   */
  public static final void injectArguments(GeoProductPromoFragment target) {
    Bundle extras = target.getArguments();
    if (extras == null) {
      throw new IllegalStateException("No arguments set. "
          + "Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!extras.containsKey("args")) {
      throw new IllegalStateException("required argument args is not set");
    }
    target.args = (GeoProductPromoArgs) extras.getParcelable("args");
    if (extras != null && extras.containsKey("screen")) {
      target.screen = (Screen) extras.getSerializable("screen");
    }
  }
}
