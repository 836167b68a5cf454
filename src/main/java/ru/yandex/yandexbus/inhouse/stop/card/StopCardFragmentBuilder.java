/*
 * Puts a stop card's analytics source and StopModel into a Bundle under fixed string keys and
 * builds a StopCardFragment that carries them. injectArguments later copies them back into the
 * fragment's fields. The keys written in the constructor must match the keys read there.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class StopCardFragmentBuilder {
  final Bundle arguments = new Bundle();

  public StopCardFragmentBuilder(GenaAppAnalytics.MapShowStopCardSource source, StopModel stopModel) {
    arguments.putSerializable("source", source);
    arguments.putParcelable("stopModel", stopModel);
  }

  public StopCardFragment build() {
    StopCardFragment fragment = new StopCardFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks source or stopModel.
   * The screen field is optional.
   */
  public static final void injectArguments(StopCardFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException(
          "No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The builder never writes the screen key, so this field stays unset unless some other caller
    // put that key into the Bundle.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("source")) {
      throw new IllegalStateException("required argument source is not set");
    }
    fragment.source = (GenaAppAnalytics.MapShowStopCardSource) args.getSerializable("source");
    if (!args.containsKey("stopModel")) {
      throw new IllegalStateException("required argument stopModel is not set");
    }
    fragment.stopModel = (StopModel) args.getParcelable("stopModel");
  }
}
