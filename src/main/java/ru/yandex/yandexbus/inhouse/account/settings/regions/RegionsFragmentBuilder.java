/*
 * Holds the fragment's argument Bundle and copies the "screen" argument back into a
 * RegionsFragment.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RegionsFragmentBuilder {
  final Bundle mArguments = new Bundle();

  public static final void bindArguments(RegionsFragment fragment) {
    Bundle args = fragment.getArguments();
    // With no arguments or no "screen" key, fragment.screen keeps its current value.
    if (args != null) {
      if (args.containsKey("screen")) {
        fragment.screen = (Screen) args.getSerializable("screen");
      }
    }
  }
}
