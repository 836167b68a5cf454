package ru.yandex.yandexbus.inhouse.road.events.add;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Holds the fragment's argument bundle; newInstance fills it directly through mArguments.
 */
public final class RoadEventAddFragmentBuilder {
  final Bundle mArguments = new Bundle();

  /**
   * Copies the "screen" argument, if present, into the supplied {@code fragment}.
   */
  public static final void injectArguments(RoadEventAddFragment fragment) {
    Bundle args = fragment.getArguments();
    // With no arguments or no "screen" key, the fragment's screen field is left unchanged.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
