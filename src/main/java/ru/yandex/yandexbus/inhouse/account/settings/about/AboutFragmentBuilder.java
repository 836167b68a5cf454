/*
 * Builds AboutFragment instances that carry a Screen argument in a Bundle under the key "screen",
 * and later copies that argument back onto the fragment's screen field.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class AboutFragmentBuilder {
  /**
   * build() reuses this one Bundle, so building twice from the same builder gives both fragments
   * the same arguments object.
   */
  final Bundle arguments = new Bundle();

  public AboutFragmentBuilder screen(Screen screen) {
    arguments.putSerializable("screen", screen);
    return this;
  }

  public AboutFragment build() {
    AboutFragment fragment = new AboutFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Leaves screen untouched when there are no arguments or the key is absent; a key stored with
   * null yields a null screen.
   */
  public static final void injectArguments(AboutFragment target) {
    Bundle args = target.getArguments();
    if (args != null) {
      if (args.containsKey("screen")) {
        target.screen = (Screen) args.getSerializable("screen");
      }
    }
  }
}
