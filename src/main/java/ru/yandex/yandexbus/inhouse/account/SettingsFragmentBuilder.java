/*
 * Holds the arguments Bundle for a SettingsFragment and, when present, copies the screen entry
 * back into its screen field; absent arguments leave the field unchanged.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class SettingsFragmentBuilder {
  final Bundle args;

  public SettingsFragmentBuilder() {
    args = new Bundle();
  }

  public static final void injectArguments(SettingsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      return;
    }

    if (args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
