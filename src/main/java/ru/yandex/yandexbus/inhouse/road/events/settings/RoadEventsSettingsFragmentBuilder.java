/*
 * Holds the argument bundle filled by RoadEventsSettingsFragment.newInstance and copies the stored
 * Screen back onto a fragment's screen field.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Builder for {@link ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment}.
 */
public final class RoadEventsSettingsFragmentBuilder {
  final Bundle mArguments = new Bundle();

  public static final void injectArguments(RoadEventsSettingsFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without arguments keeps its current screen value.
    if (args == null) return;
    if (args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
