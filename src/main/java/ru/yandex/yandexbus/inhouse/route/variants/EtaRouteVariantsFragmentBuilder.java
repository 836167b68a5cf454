/*
 * Creates the fragment with an arguments Bundle, and copies the optional screen value back out of
 * it.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class EtaRouteVariantsFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public static final void injectArguments(@NonNull EtaRouteVariantsFragment fragment) {
    Bundle args = fragment.getArguments();
    // Leaves screen untouched when there are no arguments or no screen key.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }

  @NonNull
  public EtaRouteVariantsFragment build() {
    EtaRouteVariantsFragment fragment = new EtaRouteVariantsFragment();
    // Attaches the builder's own Bundle.
    fragment.setArguments(arguments);
    return fragment;
  }
}
