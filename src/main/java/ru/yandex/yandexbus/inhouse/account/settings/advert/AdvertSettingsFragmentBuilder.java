/*
 * Holds the argument Bundle for AdvertSettingsFragment and restores the fragment's screen field
 * from its arguments, skipping when the arguments or the "screen" key are missing.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class AdvertSettingsFragmentBuilder {
  final Bundle arguments = new Bundle();

  public static final void injectArguments(AdvertSettingsFragment target) {
    Bundle args = target.getArguments();
    if (args != null) {
      if (args.containsKey("screen")) {
        target.screen = (Screen) args.getSerializable("screen");
      }
    }
  }
}
