/*
 * Collects fragment arguments in a Bundle and creates FavoriteTransportFragment with them;
 * injectArguments later copies the stored screen back into the fragment's field.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class FavoriteTransportFragmentBuilder {
  final Bundle arguments = new Bundle();

  public FavoriteTransportFragmentBuilder screen(Screen screen) {
    arguments.putSerializable("screen", screen);
    return this;
  }

  public FavoriteTransportFragment build() {
    FavoriteTransportFragment fragment = new FavoriteTransportFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Leaves the screen field untouched when the fragment has no arguments or no "screen" key; the
   * key must match the one screen() writes.
   */
  public static final void injectArguments(FavoriteTransportFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
