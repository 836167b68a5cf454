/*
 * Writes time selection arguments into a Bundle and reads them back into a TimeSelectionFragment's
 * fields.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class TimeSelectionFragmentBuilder {
  final Bundle mArguments = new Bundle();

  public TimeSelectionFragmentBuilder(TimeItem initialTime, int requestID) {
    mArguments.putSerializable("initialTime", initialTime);
    mArguments.putInt("requestID", requestID);
  }

  public static final void injectArguments(TimeSelectionFragment fragment) {
    Bundle args = fragment.getArguments();
    // initialTime and requestID are required, and a missing one throws IllegalStateException;
    // screen is optional and the field is left unchanged when absent.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("initialTime")) {
      throw new IllegalStateException("required argument initialTime is not set");
    }
    // Only the key is checked, so a stored null initialTime passes here and fails later in the
    // initial-time factory's non-null check.
    fragment.initialTime = (TimeItem) args.getSerializable("initialTime");
    if (!args.containsKey("requestID")) {
      throw new IllegalStateException("required argument requestID is not set");
    }
    fragment.requestId = args.getInt("requestID");
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
